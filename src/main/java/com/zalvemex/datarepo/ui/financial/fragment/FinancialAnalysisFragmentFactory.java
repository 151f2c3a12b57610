/*
 * Produces FinancialAnalysisFragment instances for Dagger with their dependencies already set.
 * get() calls createFragment(), which forwards the stored providers to the static
 * injectFragment(), so both routes build the fragment the same way. Each build calls get() on the
 * injector and presenter providers once, while the loading dialog provider is only wrapped.
 * Callers obtain the factory through create().
 */
package com.zalvemex.datarepo.ui.financial.fragment;

import androidx.fragment.app.Fragment;

import com.zalvemex.datarepo.base.FragmentInjector;
import com.zalvemex.datarepo.common.dialog.LoadingDialog;
import com.zalvemex.datarepo.ui.financial.overview.analysis.AnalysisPresenter;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinancialAnalysisFragmentFactory implements Factory<FinancialAnalysisFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  /**
   * Yields an AnalysisPresenter, not a view model; it reaches the fragment through
   * FragmentInjector.setPresenter.
   */
  private final Provider<AnalysisPresenter> viewModelProvider;

  private final Provider<LoadingDialog> loadingDialogProvider;

  public FinancialAnalysisFragmentFactory(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<AnalysisPresenter> viewModelProvider,
      Provider<LoadingDialog> loadingDialogProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.loadingDialogProvider = loadingDialogProvider;
  }

  public FinancialAnalysisFragment createFragment() {
    return injectFragment(fragmentInjectorProvider, viewModelProvider, loadingDialogProvider);
  }

  public static FinancialAnalysisFragment injectFragment(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<AnalysisPresenter> viewModelProvider,
      Provider<LoadingDialog> loadingDialogProvider) {
    FinancialAnalysisFragment financialAnalysisFragment = new FinancialAnalysisFragment();
    // The injector is assigned first, before the presenter and dialog, so the fragment has every
    // field set by the time injectFragment returns it.
    DaggerFragment_MembersInjector.injectAndroidInjector(financialAnalysisFragment, fragmentInjectorProvider.get());
    FragmentInjector.setPresenter(financialAnalysisFragment, viewModelProvider.get());
    // Wrapping with DoubleCheck.lazy postpones creating the LoadingDialog until the fragment asks
    // for it, then caches the result for this fragment.
    FragmentInjector.setLoadingDialogProvider(financialAnalysisFragment, DoubleCheck.lazy(loadingDialogProvider));
    return financialAnalysisFragment;
  }

  public static FinancialAnalysisFragmentFactory create(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<AnalysisPresenter> viewModelProvider,
      Provider<LoadingDialog> loadingDialogProvider) {
    return new FinancialAnalysisFragmentFactory(fragmentInjectorProvider, viewModelProvider, loadingDialogProvider);
  }

  @Override
  public FinancialAnalysisFragment get() {
    return createFragment();
  }
}
