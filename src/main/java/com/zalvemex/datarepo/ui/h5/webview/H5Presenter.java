/*
 * Presenter that, on attach, hands the view to BasePresenter and then runs buildRefreshParams. Its
 * context field is assigned from outside by H5Presenter_Injector.
 */
package com.zalvemex.datarepo.ui.h5.webview;

import android.content.Context;

import com.zalvemex.datarepo.base.presenter.BasePresenter;
import com.zalvemex.datarepo.base.presenter.BaseView;
import com.zalvemex.datarepo.base.presenter.PresenterModel;

public class H5Presenter extends BasePresenter<BaseView, PresenterModel> {

    Context context;

    @Override
    public void attachView(BaseView view) {
        // Runs first so the base class holds the view before the refresh step.
        super.attachView(view);

        buildRefreshParams();
    }

    private void buildRefreshParams() {

    }
}
