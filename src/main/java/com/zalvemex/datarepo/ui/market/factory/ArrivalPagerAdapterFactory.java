/*
 * Builds a FragmentListPagerAdapter from a provided FragmentManager and a provided list of
 * Fragments by calling ArrivalGoodsModule.provideArrivalPagerAdapter. get() forwards both stored
 * providers to the static get(...), which resolves the manager first and then the fragment list,
 * and passes them to provideArrivalPager. A null adapter from the module is rejected with
 * NullPointerException. Each call resolves the providers again, so a new adapter may be paired
 * with newly created fragments.
 */
package com.zalvemex.datarepo.ui.market.factory;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalvemex.datarepo.common.FragmentListPagerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ArrivalPagerAdapterFactory implements Factory<FragmentListPagerAdapter> {

  // fragment 管理器
  private final Provider<FragmentManager> fragmentManagerProvider;

  // Fragment 集合
  private final Provider<List<Fragment>> fragmentsProvider;

  public ArrivalPagerAdapterFactory(
      Provider<FragmentManager> fragmentManagerProvider, Provider<List<Fragment>> fragmentsProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.fragmentsProvider = fragmentsProvider;
  }

  @Override
  public FragmentListPagerAdapter get() {
    return get(fragmentManagerProvider, fragmentsProvider);
  }

  public static FragmentListPagerAdapter get(Provider<FragmentManager> fragmentManagerProvider, Provider<List<Fragment>> fragmentsProvider) {
    // The manager is fetched before the list. If the list provider builds fragments on each call,
    // every adapter gets its own pages.
    return provideArrivalPager(fragmentManagerProvider.get(), fragmentsProvider.get());
  }

  public static ArrivalPagerAdapterFactory create(Provider<FragmentManager> fragmentManagerProvider, Provider<List<Fragment>> fragmentsProvider) {
    return new ArrivalPagerAdapterFactory(fragmentManagerProvider, fragmentsProvider);
  }

  public static FragmentListPagerAdapter provideArrivalPager(FragmentManager fm, List<Fragment> fragmentList) {
    // Null is rejected here so a missing adapter fails at provision time rather than when the
    // pager is bound.
    return Preconditions.checkNotNull(
        ArrivalGoodsModule.provideArrivalPagerAdapter(fm, fragmentList), "Cannot return null from a non-@Nullable @Provides method");
  }
}
