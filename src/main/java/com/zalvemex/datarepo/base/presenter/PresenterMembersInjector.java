/*
 * Sets BasePresenter's package-private userStore from outside its constructors. This must happen
 * before any token refresh reads or saves the session.
 */
package com.zalvemex.datarepo.base.presenter;

import com.zalvemex.datarepo.common.UserSession;

public final class PresenterMembersInjector<V extends BaseView, M extends PresenterModel> {


    public static <V extends BaseView, M extends PresenterModel> void injectUserStore(BasePresenter<V, M> instance,
                                                                                     UserSession store) {
        instance.userStore = store;
    }

}
