/*
 * Presenter that hands its injected option list, converted to an array, and its pager adapter
 * callback to the picker view as soon as a view attaches.
 */
package com.zalvemex.datarepo.ui.market.ranking2;

import com.zalvemex.datarepo.base.presenter.BasePresenter;
import com.zalvemex.datarepo.base.presenter.PresenterModel;
import com.zalvemex.datarepo.common.FragmentListPagerAdapter;

import java.util.List;

public class PickerPresenter extends BasePresenter<PickerContract.PickerView, PresenterModel>{

    List<String> options;
    FragmentListPagerAdapter callback;

    @Override
    public void attachView(PickerContract.PickerView pickerView) {
        super.attachView(pickerView);
        // This runs after super.attachView so that view is set, and options must already be
        // non-null at this point.
        showOptions();
    }

    private void showOptions() {
        view.showPicker(options.toArray(new String[0]), callback);
    }

}
