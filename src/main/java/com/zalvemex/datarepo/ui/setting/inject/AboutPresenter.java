/*
 * Presenter for a screen with no model of its own; attaching a view runs only the BasePresenter
 * attach step.
 */
package com.zalvemex.datarepo.ui.setting.inject;

import com.zalvemex.datarepo.base.presenter.BasePresenter;
import com.zalvemex.datarepo.base.presenter.BaseView;
import com.zalvemex.datarepo.base.presenter.PresenterModel;

public class AboutPresenter extends BasePresenter<BaseView, PresenterModel> {

    @Override
    public void attachView(BaseView view) {
        super.attachView(view);

    }
}
