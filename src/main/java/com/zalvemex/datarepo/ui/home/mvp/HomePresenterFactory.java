/*
 * Dagger factory for HomePresenter. get calls createPresenter, which hands the stored providers to
 * the static newPresenter. newPresenter builds the presenter around a resolved model. It then sets
 * the base user store through PresenterMembersInjector, and context and userDataStore through
 * HomePresenterInjector. providePresenter builds a presenter without setting any of those fields.
 */
package com.zalvemex.datarepo.ui.home.mvp;

import android.content.Context;

import com.zalvemex.datarepo.base.presenter.PresenterMembersInjector;
import com.zalvemex.datarepo.common.UserSession;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<HomePresenter> {
    private final Provider<HomeModel> modelProvider;
    private final Provider<UserSession> userDataStoreProvider;
    private final Provider<Context> contextProvider;

    public HomePresenterFactory(
            Provider<HomeModel> modelProvider,
            Provider<UserSession> userDataStoreProvider,
            Provider<Context> contextProvider) {
        this.modelProvider = modelProvider;
        this.userDataStoreProvider = userDataStoreProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public HomePresenter get() {
        return createPresenter();
    }

    public HomePresenter createPresenter() {
        return newPresenter(modelProvider, userDataStoreProvider, contextProvider);
    }

    public static HomePresenter newPresenter(
            Provider<HomeModel> modelProvider,
            Provider<UserSession> userDataStoreProvider,
            Provider<Context> contextProvider) {
        HomePresenter instance = new HomePresenter(modelProvider.get());
        // userDataStoreProvider is resolved here and again two lines below; whether both calls
        // return the same UserSession depends on how the provider is scoped.
        PresenterMembersInjector.injectUserStore(instance, userDataStoreProvider.get());
        HomePresenterInjector.injectContext(instance, contextProvider.get());
        HomePresenterInjector.injectUserDataStore(instance, userDataStoreProvider.get());
        return instance;
    }

    /**
     * context and userDataStore stay null here, and both must be set before attachView, which
     * reads them.
     */
    public static HomePresenter providePresenter(HomeModel model) {
        return new HomePresenter(model);
    }

    public static HomePresenterFactory create(
            Provider<HomeModel> modelProvider,
            Provider<UserSession> userDataStoreProvider,
            Provider<Context> contextProvider) {
        return new HomePresenterFactory(
                modelProvider,
                userDataStoreProvider,
                contextProvider);
    }
}
