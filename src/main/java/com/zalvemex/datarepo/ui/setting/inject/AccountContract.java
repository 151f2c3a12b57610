/*
 * Declares the account settings screen's contract: an empty model type, and a view that exposes
 * three click streams and displays the username.
 */
package com.zalvemex.datarepo.ui.setting.inject;

import io.reactivex.Observable;

import com.zalvemex.datarepo.base.presenter.BaseView;
import com.zalvemex.datarepo.base.presenter.PresenterModel;

public interface AccountContract {

    interface Model extends PresenterModel {
    }

    /**
     * Clicks are exposed as Observables of kotlin Unit, so each emission only marks that a click
     * happened.
     */
    interface View2 extends BaseView {
        Observable<kotlin.Unit> changePasswordClicks();

        Observable<kotlin.Unit> aboutClicks();

        Observable<kotlin.Unit> logoutClicks();

        void setUsername(String username);
    }
}
