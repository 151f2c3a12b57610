/*
 * Contract for a view that displays an array of picker options together with a
 * FragmentListPagerAdapter callback.
 */
package com.zalvemex.datarepo.ui.market.ranking2;

import com.zalvemex.datarepo.base.presenter.BaseView;
import com.zalvemex.datarepo.common.FragmentListPagerAdapter;

/**
 * 排名picker
 */

public interface PickerContract {

    interface PickerView extends BaseView {

        void showPicker(String[] options, FragmentListPagerAdapter callback);

    }
}
