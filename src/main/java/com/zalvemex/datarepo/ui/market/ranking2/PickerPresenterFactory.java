/*
 * Dagger Factory for PickerPresenter. Each get() call builds a new presenter through newInstance,
 * which constructs it and then injects the user session, the option list and the pager adapter
 * callback taken from the providers. create() returns a bare presenter with none of those fields
 * set.
 */
package com.zalvemex.datarepo.ui.market.ranking2;

import com.zalvemex.datarepo.base.presenter.PresenterMembersInjector;
import com.zalvemex.datarepo.common.FragmentListPagerAdapter;
import com.zalvemex.datarepo.common.UserSession;

import java.util.List;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PickerPresenterFactory implements Factory<PickerPresenter> {

    private Provider<UserSession> userManagerProvider;
    private Provider<List<String>> optionsProvider;
    private Provider<FragmentListPagerAdapter> callbackProvider;

    public PickerPresenterFactory(Provider<UserSession> userManagerProvider,
                                  Provider<List<String>> optionsProvider,
                                  Provider<FragmentListPagerAdapter> callbackProvider) {
        this.userManagerProvider = userManagerProvider;
        this.optionsProvider = optionsProvider;
        this.callbackProvider = callbackProvider;
    }

    @Override
    public PickerPresenter get() {
        return newInstance(userManagerProvider, optionsProvider, callbackProvider);
    }

    public static PickerPresenter newInstance(Provider<UserSession> userManagerProvider,
                                              Provider<List<String>> optionsProvider,
                                              Provider<FragmentListPagerAdapter> callbackProvider) {
        PickerPresenter instance = new PickerPresenter();
        // Each provider's get() is called once per instance, in this order: session, options,
        // callback.
        PresenterMembersInjector.injectUserStore(instance, userManagerProvider.get());
        PickerPresenterInjector.injectOptions(instance, optionsProvider.get());
        PickerPresenterInjector.injectCallback(instance, callbackProvider.get());
        return instance;
    }

    /**
     * Returns a presenter whose options and callback stay null until they are set through
     * PickerPresenterInjector.
     */
    public static PickerPresenter create() {
        return new PickerPresenter();
    }
}
