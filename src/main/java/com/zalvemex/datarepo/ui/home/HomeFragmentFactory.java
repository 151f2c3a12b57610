/*
 * Builds a HomeFragment and fills in its dependencies behind Dagger's Factory interface. get
 * delegates to createFragment, which passes the five stored providers to the static
 * injectFragment. injectFragment constructs the fragment, resolves each provider and hands the
 * result to a setter helper. The loading dialog is the exception: it is wrapped lazily, so it is
 * created only on first use. create is a static shortcut for the constructor, and each get call
 * yields a new fragment.
 */
package com.zalvemex.datarepo.ui.home;

import com.zalvemex.datarepo.base.FragmentInjector;
import com.zalvemex.datarepo.common.AmountFormatter;
import com.zalvemex.datarepo.common.dialog.LoadingDialog;
import com.zalvemex.datarepo.ui.home.dialog.MarketListDialog;
import com.zalvemex.datarepo.ui.home.mvp.HomePresenter;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeFragmentFactory implements Factory<HomeFragment> {
    /**
     * Providers are stored unresolved, so nothing is created until get runs. Each get resolves
     * them again; whether instances are shared depends on how each provider is scoped.
     */
    private final Provider<DispatchingAndroidInjector<Object>> androidInjector;
    private final Provider<HomePresenter> presenterProvider;
    private final Provider<LoadingDialog> loadingDialogProvider;
    private final Provider<MarketListDialog> marketListDialogProvider;
    private final Provider<AmountFormatter> messageHelperProvider;

    public HomeFragmentFactory(
            Provider<DispatchingAndroidInjector<Object>> androidInjector,
            Provider<HomePresenter> presenterProvider,
            Provider<LoadingDialog> loadingDialogProvider,
            Provider<MarketListDialog> marketListDialogProvider,
            Provider<AmountFormatter> messageHelperProvider) {
        this.androidInjector = androidInjector;
        this.presenterProvider = presenterProvider;
        this.loadingDialogProvider = loadingDialogProvider;
        this.marketListDialogProvider = marketListDialogProvider;
        this.messageHelperProvider = messageHelperProvider;
    }

    @Override
    public HomeFragment get() {
        return createFragment();
    }

    public HomeFragment createFragment() {
        return injectFragment(
                androidInjector,
                presenterProvider,
                loadingDialogProvider,
                marketListDialogProvider,
                messageHelperProvider);
    }

    public static HomeFragment injectFragment(
            Provider<DispatchingAndroidInjector<Object>> androidInjector,
            Provider<HomePresenter> presenterProvider,
            Provider<LoadingDialog> loadingDialogProvider,
           Provider<MarketListDialog> marketListDialogProvider,
           Provider<AmountFormatter> messageHelperProvider) {
        HomeFragment instance = new HomeFragment();
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector.get());
        FragmentInjector.setPresenter(instance, presenterProvider.get());
        // DoubleCheck.lazy gives the fragment a Lazy that calls loadingDialogProvider at most
        // once, on its first get, and returns that same dialog on later calls.
        FragmentInjector.setLoadingDialogProvider(instance, DoubleCheck.lazy(loadingDialogProvider));
        // These two fields are written through HomeFragmentInjector, which assigns package-visible
        // fields directly. The AmountFormatter from messageHelperProvider ends up in the
        // fragment's numberFormatter field.
        HomeFragmentInjector.injectMarketListDialog(instance, marketListDialogProvider.get());
        HomeFragmentInjector.injectMessageHelper(instance, messageHelperProvider.get());
        return instance;
    }

    /**
     * Does the same as the constructor and resolves nothing; providers are only read when get is
     * called.
     */
    public static HomeFragmentFactory create(
            Provider<DispatchingAndroidInjector<Object>> androidInjector,
            Provider<HomePresenter> presenterProvider,
            Provider<LoadingDialog> loadingDialogProvider,
            Provider<MarketListDialog> marketListDialogProvider,
            Provider<AmountFormatter> messageHelperProvider) {
        return new HomeFragmentFactory(
                androidInjector,
                presenterProvider,
                loadingDialogProvider,
                marketListDialogProvider,
                messageHelperProvider);
    }
}
