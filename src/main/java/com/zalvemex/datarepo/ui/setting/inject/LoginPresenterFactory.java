/*
 * Dagger factory that builds a fresh LoginPresenter on every get call. It constructs the presenter
 * with the LoginModel from its first provider, then writes the user store, context, cache manager
 * and user manager into the presenter's fields. Field injection happens after construction, so
 * those fields cannot be used in the presenter's constructor.
 */
package com.zalvemex.datarepo.ui.setting.inject;

import android.content.Context;

import com.zalvemex.datarepo.base.presenter.PresenterMembersInjector;
import com.zalvemex.datarepo.common.PrefsStore;
import com.zalvemex.datarepo.common.UserSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
    /**
     * Despite its name, this provider supplies the LoginModel that is passed to the presenter's
     * constructor.
     */
    private final Provider<LoginModel> presenterProvider;
    private final Provider<UserSession> userManagerProvider;
    private final Provider<Context> contextProvider;
    private final Provider<PrefsStore> cacheManagerProvider;

    public LoginPresenterFactory(Provider<LoginModel> presenterProvider, Provider<UserSession> userManagerProvider, Provider<Context> contextProvider, Provider<PrefsStore> cacheManagerProvider) {
        this.presenterProvider = presenterProvider;
        this.userManagerProvider = userManagerProvider;
        this.contextProvider = contextProvider;
        this.cacheManagerProvider = cacheManagerProvider;
    }

    @Override
    public LoginPresenter get() {
        return injectPresenter(presenterProvider, userManagerProvider, contextProvider, cacheManagerProvider);
    }

    /**
     * Injection order: the user store is set through PresenterMembersInjector, then context, cache
     * manager and user manager through LoginPresenterInjector. userManagerProvider.get() is called
     * once per injector, so each field holds whatever its own call returned.
     */
    public static LoginPresenter injectPresenter(Provider<LoginModel> presenterProvider, Provider<UserSession> userManagerProvider, Provider<Context> contextProvider, Provider<PrefsStore> cacheManagerProvider) {
        LoginPresenter presenterMembersInjector = new LoginPresenter(presenterProvider.get());
        PresenterMembersInjector.injectUserStore(presenterMembersInjector, userManagerProvider.get());
        LoginPresenterInjector.setContext(presenterMembersInjector, contextProvider.get());
        LoginPresenterInjector.setCacheManager(presenterMembersInjector, cacheManagerProvider.get());
        LoginPresenterInjector.setUserManager(presenterMembersInjector, userManagerProvider.get());
        return presenterMembersInjector;
    }

    public static LoginPresenterFactory create(Provider<LoginModel> presenterProvider, Provider<UserSession> userManagerProvider, Provider<Context> contextProvider, Provider<PrefsStore> cacheManagerProvider) {
        return new LoginPresenterFactory(presenterProvider, userManagerProvider, contextProvider, cacheManagerProvider);
    }
}
