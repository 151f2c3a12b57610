/*
 * Dagger factory that builds a FinancialFragment and injects its Android injector, its presenter,
 * a lazily created loading dialog and its year dialog.
 */
package com.zalvemex.datarepo.ui.financial;

import androidx.fragment.app.Fragment;

import com.zalvemex.datarepo.base.FragmentInjector;
import com.zalvemex.datarepo.common.dialog.LoadingDialog;
import com.zalvemex.datarepo.ui.financial.overview.OverviewPresenter;
import com.zalvemex.datarepo.view.selection.SelectYearDialog;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FinancialFragment_Factory implements Factory<FinancialFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<OverviewPresenter> presenterProvider;

  private final Provider<LoadingDialog> loadingDialogProvider;

  private final Provider<SelectYearDialog> yearDialogProvider;

  public FinancialFragment_Factory(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<OverviewPresenter> presenterProvider,
      Provider<LoadingDialog> loadingDialogProvider, Provider<SelectYearDialog> yearDialogProvider) {
    this.injectorProvider = injectorProvider;
    this.presenterProvider = presenterProvider;
    this.loadingDialogProvider = loadingDialogProvider;
    this.yearDialogProvider = yearDialogProvider;
  }

  @Override
  public FinancialFragment get() {
    // Each get() runs newInstance, so every call yields a new fragment and reads every provider
    // again.
    return newInstance(injectorProvider, presenterProvider, loadingDialogProvider, yearDialogProvider);
  }

  /**
   * create only stores the providers; none of them is read until get() is called.
   */
  public static FinancialFragment_Factory create(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<OverviewPresenter> presenterProvider,
      Provider<LoadingDialog> loadingDialogProvider, Provider<SelectYearDialog> yearDialogProvider) {
    return new FinancialFragment_Factory(injectorProvider, presenterProvider, loadingDialogProvider, yearDialogProvider);
  }

  public static FinancialFragment newInstance(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<OverviewPresenter> presenterProvider,
      Provider<LoadingDialog> loadingDialogProvider, Provider<SelectYearDialog> yearDialogProvider) {
    // The fragment is created with its no-arg constructor and filled in afterwards, so its
    // injected fields are unset until newInstance returns.
    FinancialFragment instance = new FinancialFragment();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, injectorProvider.get());
    FragmentInjector.setPresenter(instance, presenterProvider.get());
    // DoubleCheck.lazy waits to build the loading dialog until its first get() and returns that
    // same dialog on later calls.
    FragmentInjector.setLoadingDialogProvider(instance, DoubleCheck.lazy(loadingDialogProvider));
    // The year dialog comes from its own provider; lazyLoad later makes this fragment the dialog's
    // target.
    FinancialFragment_MembersInjector.injectYearDialog(instance, yearDialogProvider.get());
    return instance;
  }
}
