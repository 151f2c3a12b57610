/*
 * Builds LauncherPresenter instances for Dagger. It keeps five providers; each get() builds a
 * presenter from a new UpdateModel, then assigns the session, context, permissions and preferences
 * after construction.
 */
package com.zalvemex.datarepo.ui.setting.inject;

import android.content.Context;

import com.zalvemex.datarepo.base.presenter.PresenterMembersInjector;
import com.zalvemex.datarepo.common.PrefsStore;
import com.zalvemex.datarepo.common.UserSession;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;

public final class UpdatePresenterFactory implements Factory<LauncherPresenter> {
    private final javax.inject.Provider<UpdateModel> modelProvider;
    private final javax.inject.Provider<UserSession> userSessionProvider;
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<RxPermissions> permissionsProvider;
    private final javax.inject.Provider<PrefsStore> preferencesProvider;

    public UpdatePresenterFactory(javax.inject.Provider<UpdateModel> modelProvider
            , javax.inject.Provider<UserSession> userSessionProvider
            , javax.inject.Provider<Context> contextProvider, javax.inject.Provider<RxPermissions> permissionsProvider
            , javax.inject.Provider<PrefsStore> preferencesProvider) {
        this.modelProvider = modelProvider;
        this.userSessionProvider = userSessionProvider;
        this.contextProvider = contextProvider;
        this.permissionsProvider = permissionsProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public LauncherPresenter get() {
        // Each call builds a new presenter; nothing is cached here.
        return newInstance(modelProvider, userSessionProvider, contextProvider, permissionsProvider, preferencesProvider);
    }

    public static UpdatePresenterFactory create(javax.inject.Provider<UpdateModel> modelProvider
            , javax.inject.Provider<UserSession> userSessionProvider
            , javax.inject.Provider<Context> contextProvider, javax.inject.Provider<RxPermissions> permissionsProvider
            , javax.inject.Provider<PrefsStore> preferencesProvider) {
        return new UpdatePresenterFactory(modelProvider, userSessionProvider, contextProvider, permissionsProvider, preferencesProvider);
    }

    public static LauncherPresenter newInstance(javax.inject.Provider<UpdateModel> modelProvider
            , javax.inject.Provider<UserSession> userSessionProvider
            , javax.inject.Provider<Context> contextProvider, javax.inject.Provider<RxPermissions> permissionsProvider
            , javax.inject.Provider<PrefsStore> preferencesProvider) {
        // Only the model goes through the constructor; everything else is assigned afterwards, so
        // none of it is available while LauncherPresenter is being constructed.
        LauncherPresenter instance = new LauncherPresenter(modelProvider.get());
        // The session provider is read twice, for the base presenter's store and for userManager;
        // whether these are one object depends on the provider's scope.
        PresenterMembersInjector.injectUserStore(instance, userSessionProvider.get());
        UpdatePresenterInjector.injectContext(instance, contextProvider.get());
        UpdatePresenterInjector.injectUserManager(instance, userSessionProvider.get());
        // permissions is read only by LauncherPresenter.requestPermissions, so it must be set
        // before that call.
        UpdatePresenterInjector.injectPermissions(instance, permissionsProvider.get());
        UpdatePresenterInjector.injectPreferences(instance, preferencesProvider.get());
        return instance;
    }
}
