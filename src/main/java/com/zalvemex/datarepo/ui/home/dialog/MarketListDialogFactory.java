/*
 * Builds fully injected MarketListDialog instances for Dagger. get delegates to createDialog,
 * which calls newInstance with the stored providers. newInstance constructs the dialog, sets its
 * Android injector, then sets its HomeModel and UserSession through MarketListDialogInjector. Each
 * call reads the providers again, so each new dialog holds whatever they return on that call.
 */
package com.zalvemex.datarepo.ui.home.dialog;

import com.zalvemex.datarepo.common.UserSession;
import com.zalvemex.datarepo.ui.home.mvp.HomeModel;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketListDialogFactory implements Factory<MarketListDialog> {
    private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

    private final Provider<HomeModel> marketListServiceProvider;

    private final Provider<UserSession> userPrefsProvider;

    public MarketListDialogFactory(Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider, Provider<HomeModel> marketListServiceProvider, Provider<UserSession> userPrefsProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.marketListServiceProvider = marketListServiceProvider;
        this.userPrefsProvider = userPrefsProvider;
    }

    @Override
    public MarketListDialog get() {
        return createDialog();
    }

    public MarketListDialog createDialog() {
        return newInstance(fragmentInjectorProvider, marketListServiceProvider, userPrefsProvider);
    }

    public static MarketListDialog newInstance(Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider, Provider<HomeModel> marketListServiceProvider, Provider<UserSession> userPrefsProvider) {
        // Sets the fragment injector first, then the two fields that the dialog reads in
        // initViews.
        MarketListDialog marketListDialog = new MarketListDialog();DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(marketListDialog, fragmentInjectorProvider.get());MarketListDialogInjector.injectMarketListService(marketListDialog, marketListServiceProvider.get());MarketListDialogInjector.injectUserPrefs(marketListDialog, userPrefsProvider.get());return marketListDialog;
    }

    public static MarketListDialogFactory create(Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider, Provider<HomeModel> marketListServiceProvider, Provider<UserSession> userPrefsProvider) {
        return new MarketListDialogFactory(fragmentInjectorProvider, marketListServiceProvider, userPrefsProvider);
    }

    /**
     * Skips all three injections, so marketListService and userPrefs stay null here. Because
     * initViews reads userPrefs, such a dialog must receive them before its view is created.
     */
    public static MarketListDialog newEmptyDialog() {
        return new MarketListDialog();
    }
}
