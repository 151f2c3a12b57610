/*
 * Builds GroupMergeFragment instances for Dagger, wiring the same base dependencies as the other
 * fragment factories plus an AmountFormatter. get() delegates to createFragment(), which hands the
 * four stored providers to the static injectFragment(). There the fragment is constructed, given
 * its Android injector, presenter and lazy loading dialog through the shared helpers, and finally
 * given the formatter through GroupMergeFragmentInjector. create() simply forwards to the
 * constructor.
 */
package com.zalvemex.datarepo.ui.financial.fragment;

import androidx.fragment.app.Fragment;

import com.zalvemex.datarepo.base.FragmentInjector;
import com.zalvemex.datarepo.common.AmountFormatter;
import com.zalvemex.datarepo.common.dialog.LoadingDialog;
import com.zalvemex.datarepo.ui.financial.groupmerge.GroupMergePresenter;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupMergeFragmentFactory implements Factory<GroupMergeFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  private final Provider<GroupMergePresenter> presenterProvider;

  private final Provider<LoadingDialog> loadingDialogProvider;

  /**
   * Supplies the AmountFormatter that ends up in the fragment's formatter field; get() is called
   * once per fragment built.
   */
  private final Provider<AmountFormatter> helperProvider;

  public GroupMergeFragmentFactory(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider, Provider<GroupMergePresenter> presenterProvider,
      Provider<LoadingDialog> loadingDialogProvider, Provider<AmountFormatter> helperProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.loadingDialogProvider = loadingDialogProvider;
    this.helperProvider = helperProvider;
  }

  public GroupMergeFragment createFragment() {
    return injectFragment(fragmentInjectorProvider, presenterProvider, loadingDialogProvider, helperProvider);
  }

  public static GroupMergeFragment injectFragment(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider, Provider<GroupMergePresenter> presenterProvider,
      Provider<LoadingDialog> loadingDialogProvider, Provider<AmountFormatter> helperProvider) {
    GroupMergeFragment groupMergeFragment = new GroupMergeFragment();
    DaggerFragment_MembersInjector.injectAndroidInjector(groupMergeFragment, fragmentInjectorProvider.get());
    FragmentInjector.setPresenter(groupMergeFragment, presenterProvider.get());
    // DoubleCheck.lazy holds off creating the LoadingDialog until the fragment first uses the
    // Lazy, then reuses that dialog.
    FragmentInjector.setLoadingDialogProvider(groupMergeFragment, DoubleCheck.lazy(loadingDialogProvider));
    // The formatter is not set through FragmentInjector because it belongs only to
    // GroupMergeFragment; this helper writes the fragment field directly.
    GroupMergeFragmentInjector.injectHelper(groupMergeFragment, helperProvider.get());
    return groupMergeFragment;
  }

  public static GroupMergeFragmentFactory create(Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider, Provider<GroupMergePresenter> presenterProvider, Provider<LoadingDialog> loadingDialogProvider, Provider<AmountFormatter> helperProvider) {
    return new GroupMergeFragmentFactory(fragmentInjectorProvider, presenterProvider, loadingDialogProvider, helperProvider);
  }

  @Override
  public GroupMergeFragment get() {
    return createFragment();
  }
}
