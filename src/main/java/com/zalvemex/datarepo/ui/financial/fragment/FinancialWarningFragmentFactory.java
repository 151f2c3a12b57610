/*
 * Creates FinancialWarningFragment objects with their Android injector, FinancialWarningPresenter
 * and loading dialog already in place. Dagger calls get(), which goes through createFragment()
 * into the static injectFragment(), where the fragment is constructed and then filled in step by
 * step. The three providers are stored once in the constructor and read on every build. create()
 * is a static shortcut for the constructor.
 */
package com.zalvemex.datarepo.ui.financial.fragment;

import androidx.fragment.app.Fragment;

import com.zalvemex.datarepo.base.FragmentInjector;
import com.zalvemex.datarepo.common.dialog.LoadingDialog;
import com.zalvemex.datarepo.ui.financial.warning.FinancialWarningPresenter;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinancialWarningFragmentFactory implements Factory<FinancialWarningFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  /**
   * Supplies the FinancialWarningPresenter; its get() runs once per fragment built.
   */
  private final Provider<FinancialWarningPresenter> viewModelProvider;

  private final Provider<LoadingDialog> loadingDialogProvider;

  public FinancialWarningFragmentFactory(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<FinancialWarningPresenter> viewModelProvider,
      Provider<LoadingDialog> loadingDialogProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.loadingDialogProvider = loadingDialogProvider;
  }

  public FinancialWarningFragment createFragment() {
    // Both get() and createFragment() end here, so a change to the wiring belongs in
    // injectFragment only.
    return injectFragment(fragmentInjectorProvider, viewModelProvider, loadingDialogProvider);
  }

  public static FinancialWarningFragment injectFragment(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<FinancialWarningPresenter> viewModelProvider,
      Provider<LoadingDialog> loadingDialogProvider) {
    FinancialWarningFragment financialWarningFragment = new FinancialWarningFragment();
    DaggerFragment_MembersInjector.injectAndroidInjector(financialWarningFragment, fragmentInjectorProvider.get());
    FragmentInjector.setPresenter(financialWarningFragment, viewModelProvider.get());
    // The fragment receives a Lazy rather than a LoadingDialog, so no dialog exists until the
    // fragment first calls get() on it; after that the same dialog is returned.
    FragmentInjector.setLoadingDialogProvider(financialWarningFragment, DoubleCheck.lazy(loadingDialogProvider));
    return financialWarningFragment;
  }

  public static FinancialWarningFragmentFactory create(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<FinancialWarningPresenter> viewModelProvider,
      Provider<LoadingDialog> loadingDialogProvider) {
    return new FinancialWarningFragmentFactory(fragmentInjectorProvider, viewModelProvider, loadingDialogProvider);
  }

  @Override
  public FinancialWarningFragment get() {
    return createFragment();
  }
}
