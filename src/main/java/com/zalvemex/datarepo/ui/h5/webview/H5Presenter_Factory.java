/*
 * Builds H5Presenter objects for the Dagger graph. get() goes through createPresenter() to the
 * static createPresenterInstance, which constructs the presenter and then injects a UserSession
 * and a Context taken from the two stored providers.
 */
package com.zalvemex.datarepo.ui.h5.webview;

import android.content.Context;

import com.zalvemex.datarepo.base.presenter.PresenterMembersInjector;
import com.zalvemex.datarepo.common.UserSession;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class H5Presenter_Factory implements Factory<H5Presenter> {

    private Provider<UserSession> repositoryProvider;
    private Provider<Context> contextProvider;

    public H5Presenter_Factory(
            Provider<UserSession> repositoryProvider,
            Provider<Context> contextProvider) {
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public H5Presenter get() {
        return createPresenter();
    }

    public H5Presenter createPresenter() {
        return createPresenterInstance(repositoryProvider, contextProvider);
    }

    public static H5Presenter createPresenterInstance(
            Provider<UserSession> repositoryProvider,
            Provider<Context> contextProvider) {

        // Fields are set after construction, so the presenter's constructor cannot rely on them;
        // the providers are asked again for each presenter built.
        H5Presenter presenter = new H5Presenter();
        PresenterMembersInjector.injectUserStore(presenter, repositoryProvider.get());
        H5Presenter_Injector.injectContext(presenter, contextProvider.get());
        return presenter;
    }

    /**
     * Plain construction with nothing injected by this factory, so the context field stays null.
     */
    public static H5Presenter create() {
        return new H5Presenter();
    }
}
