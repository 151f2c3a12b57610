/*
 * What the login presenter needs from its screen: submit clicks and the typed username and
 * password.
 */
package com.zalvemex.datarepo.ui.setting.inject;

import com.zalvemex.datarepo.base.presenter.BaseView;

import io.reactivex.Observable;

public interface LoginContract {

    interface LoginView extends BaseView {

        Observable<kotlin.Unit> observeSubmitClicks();

        String getUsername();

        String getPassword();
    }
}
