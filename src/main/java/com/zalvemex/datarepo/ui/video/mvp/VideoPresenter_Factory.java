/*
 * Creates VideoPresenter instances, either bare or with a UserSession from a provider passed
 * through PresenterMembersInjector.injectUserStore.
 */
package com.zalvemex.datarepo.ui.video.mvp;

import com.zalvemex.datarepo.base.presenter.PresenterMembersInjector;
import com.zalvemex.datarepo.common.UserSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoPresenter_Factory
        implements Factory<VideoPresenter> {
    private Provider<UserSession> provider;

    /**
     * Leaves provider null, so get() then calls provider.get() on null and throws
     * NullPointerException.
     */
    public VideoPresenter_Factory() {
    }

    public VideoPresenter_Factory(Provider<UserSession> provider) {
        this.provider = provider;
    }

    @Override
    public VideoPresenter get() {
        return createPresenter();
    }

    public VideoPresenter createPresenter() {
        return newInstance(provider);
    }

    public static VideoPresenter newInstance(Provider<UserSession> provider) {
        VideoPresenter instance = new VideoPresenter();

        // Each get() asks the provider again, so a new session may be injected per presenter.
        PresenterMembersInjector.injectUserStore(instance, provider.get());

        return instance;
    }

    /**
     * Skips injectUserStore, so the user store is never set on this instance.
     */
    public static VideoPresenter create() {
        return new VideoPresenter();
    }
}
