/*
 * Dagger factory that builds a fresh AccountPresenter on every get call. It constructs the
 * presenter with the model from its first provider, then writes the remaining dependencies into
 * the presenter's fields. Because field injection happens after construction, none of these fields
 * can be used inside the presenter's constructor.
 */
package com.zalvemex.datarepo.ui.setting.inject;

import android.content.Context;

import com.zalvemex.datarepo.base.presenter.PresenterMembersInjector;
import com.zalvemex.datarepo.common.PrefsStore;
import com.zalvemex.datarepo.common.UserSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountPresenterFactory implements Factory<AccountPresenter> {
    /**
     * Despite its name, this provider supplies the AccountContract.Model that is passed to the
     * presenter's constructor.
     */
    private final Provider<AccountContract.Model> viewProvider;
    private final Provider<UserSession> userManagerProvider;
    private final Provider<Context> contextProvider;
    private final Provider<PrefsStore> cacheManagerProvider;

    public AccountPresenterFactory(Provider<AccountContract.Model> viewProvider, Provider<UserSession> userManagerProvider, Provider<Context> contextProvider, Provider<PrefsStore> cacheManagerProvider) {
        this.viewProvider = viewProvider;
        this.userManagerProvider = userManagerProvider;
        this.contextProvider = contextProvider;
        this.cacheManagerProvider = cacheManagerProvider;
    }

    @Override
    public AccountPresenter get() {
        return injectPresenter(viewProvider, userManagerProvider, contextProvider, cacheManagerProvider);
    }

    /**
     * Injection order: the user store is set through PresenterMembersInjector, then context, user
     * manager and cache manager through AccountPresenterInjector. userManagerProvider.get() is
     * called once per injector, so each of the two fields holds whatever its own call returned.
     */
    public static AccountPresenter injectPresenter(Provider<AccountContract.Model> viewProvider, Provider<UserSession> userManagerProvider, Provider<Context> contextProvider, Provider<PrefsStore> cacheManagerProvider) {
        AccountPresenter presenterMembersInjector = new AccountPresenter(viewProvider.get());
        PresenterMembersInjector.injectUserStore(presenterMembersInjector, userManagerProvider.get());
        AccountPresenterInjector.setContext(presenterMembersInjector, contextProvider.get());
        AccountPresenterInjector.setUserManager(presenterMembersInjector, userManagerProvider.get());
        AccountPresenterInjector.setCacheManager(presenterMembersInjector, cacheManagerProvider.get());
        return presenterMembersInjector;
    }

    public static AccountPresenterFactory create(Provider<AccountContract.Model> viewProvider, Provider<UserSession> userManagerProvider, Provider<Context> contextProvider, Provider<PrefsStore> cacheManagerProvider) {
        return new AccountPresenterFactory(viewProvider, userManagerProvider, contextProvider, cacheManagerProvider);
    }
}
