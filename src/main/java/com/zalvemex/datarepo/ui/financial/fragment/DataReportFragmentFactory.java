/*
 * Builds a fully wired DataReportFragment each time Dagger asks for one. get() calls
 * createFragment(), which passes the three stored providers to the static injectFragment(). That
 * method creates the fragment with its no-argument constructor, then fills in the Android
 * injector, the presenter and a lazy loading dialog before returning it. Instances come from
 * create(), which only forwards its arguments to the constructor.
 */
package com.zalvemex.datarepo.ui.financial.fragment;

import androidx.fragment.app.Fragment;

import com.zalvemex.datarepo.base.FragmentInjector;
import com.zalvemex.datarepo.common.dialog.LoadingDialog;
import com.zalvemex.datarepo.ui.financial.datareport.DataReportPresenter;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataReportFragmentFactory implements Factory<DataReportFragment> {
  /**
   * Supplies the DispatchingAndroidInjector that DaggerFragment_MembersInjector writes into the
   * fragment on every build.
   */
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  /**
   * Yields the DataReportPresenter handed to the fragment through FragmentInjector.setPresenter.
   */
  private final Provider<DataReportPresenter> viewModelProvider;

  private final Provider<LoadingDialog> loadingDialogProvider;

  public DataReportFragmentFactory(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<DataReportPresenter> viewModelProvider,
      Provider<LoadingDialog> loadingDialogProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.loadingDialogProvider = loadingDialogProvider;
  }

  public DataReportFragment createFragment() {
    return injectFragment(fragmentInjectorProvider, viewModelProvider, loadingDialogProvider);
  }

  public static DataReportFragment injectFragment(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<DataReportPresenter> viewModelProvider,
      Provider<LoadingDialog> loadingDialogProvider) {
    DataReportFragment dataReportFragment = new DataReportFragment();
    DaggerFragment_MembersInjector.injectAndroidInjector(dataReportFragment, fragmentInjectorProvider.get());
    FragmentInjector.setPresenter(dataReportFragment, viewModelProvider.get());
    // DoubleCheck.lazy does not call the dialog provider here; the LoadingDialog is created when
    // the fragment first calls get() on the Lazy, and later calls return that same instance.
    FragmentInjector.setLoadingDialogProvider(dataReportFragment, DoubleCheck.lazy(loadingDialogProvider));
    return dataReportFragment;
  }

  public static DataReportFragmentFactory create(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<DataReportPresenter> viewModelProvider,
      Provider<LoadingDialog> loadingDialogProvider) {
    return new DataReportFragmentFactory(fragmentInjectorProvider, viewModelProvider, loadingDialogProvider);
  }

  @Override
  public DataReportFragment get() {
    return createFragment();
  }
}
