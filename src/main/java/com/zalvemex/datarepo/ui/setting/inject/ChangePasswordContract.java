/*
 * Declares what the change-password presenter needs from its screen: the three typed passwords, a
 * stream of submit clicks and a way to switch the submit button on or off.
 */
package com.zalvemex.datarepo.ui.setting.inject;

import com.zalvemex.datarepo.base.presenter.BaseView;

import io.reactivex.Observable;

public interface ChangePasswordContract {

    interface ChangePasswordView extends BaseView {

        void setSubmitEnabled(boolean enabled);

        Observable<kotlin.Unit> observeSubmitClicks();

        String getOldPassword();

        String getNewPassword();

        String getConfirmPassword();
    }
}
