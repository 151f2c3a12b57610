/*
 * Builds ChangePasswordPresenter instances for Dagger. It keeps four providers; each get() builds
 * a new presenter from a model, then sets its session, context and preferences in a fixed order.
 */
package com.zalvemex.datarepo.ui.setting.inject;

import android.content.Context;

import com.zalvemex.datarepo.base.presenter.PresenterMembersInjector;
import com.zalvemex.datarepo.common.PrefsStore;
import com.zalvemex.datarepo.common.UserSession;

import dagger.internal.Factory;

public final class ChangePasswordPresenterFactory implements Factory<ChangePasswordPresenter> {
    /**
     * Providers are read only inside newInstance, once for each presenter built, so each presenter
     * gets what the providers return at that time.
     */
    private final javax.inject.Provider<ChangePasswordModel> modelProvider;
    private final javax.inject.Provider<UserSession> userSessionProvider;
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<PrefsStore> preferencesProvider;

    public ChangePasswordPresenterFactory(javax.inject.Provider<ChangePasswordModel> modelProvider
            , javax.inject.Provider<UserSession> userSessionProvider
            , javax.inject.Provider<Context> contextProvider
            , javax.inject.Provider<PrefsStore> preferencesProvider) {
        this.modelProvider = modelProvider;
        this.userSessionProvider = userSessionProvider;
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public ChangePasswordPresenter get() {
        return newInstance(modelProvider, userSessionProvider, contextProvider, preferencesProvider);
    }

    public static ChangePasswordPresenterFactory create(javax.inject.Provider<ChangePasswordModel> modelProvider
            , javax.inject.Provider<UserSession> userSessionProvider
            , javax.inject.Provider<Context> contextProvider
            , javax.inject.Provider<PrefsStore> preferencesProvider) {
        return new ChangePasswordPresenterFactory(modelProvider, userSessionProvider, contextProvider, preferencesProvider);
    }

    public static ChangePasswordPresenter newInstance(javax.inject.Provider<ChangePasswordModel> modelProvider
            , javax.inject.Provider<UserSession> userSessionProvider
            , javax.inject.Provider<Context> contextProvider
            , javax.inject.Provider<PrefsStore> preferencesProvider) {
        // The model is the only constructor argument; the other dependencies are assigned to
        // fields after the constructor returns, so they are null during construction.
        ChangePasswordPresenter instance = new ChangePasswordPresenter(modelProvider.get());
        // The session provider is read twice, once for the base presenter's store and once for
        // userManager; whether both calls return the same object depends on the provider's scope.
        PresenterMembersInjector.injectUserStore(instance, userSessionProvider.get());
        ChangePasswordInjector.injectContext(instance, contextProvider.get());
        ChangePasswordInjector.injectUserManager(instance, userSessionProvider.get());
        ChangePasswordInjector.injectPreferences(instance, preferencesProvider.get());
        return instance;
    }
}
