/*
 * Supplies a FragmentListPagerAdapter to Dagger by combining a FragmentManager and a list of
 * Fragment objects taken from its two providers when get() is called. get() goes through
 * provideInstance to providePager. providePager hands both values to
 * MerchantRankingModule.provideFragmentPagerAdapter and throws if that returns null.
 */
package com.zalvemex.datarepo.ui.market.factory;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalvemex.datarepo.common.FragmentListPagerAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FragmentPagerFactory implements Factory<FragmentListPagerAdapter> {
  /**
   * Yields a FragmentManager, not an activity. providePager receives it as its first argument,
   * under the parameter name fragmentActivity.
   */
  private final Provider<FragmentManager> fragmentActivityProvider;

  private final Provider<List<Fragment>> fragmentsProvider;

  public FragmentPagerFactory(Provider<FragmentManager> fragmentActivityProvider,
      Provider<List<Fragment>> fragmentsProvider) {
    this.fragmentActivityProvider = fragmentActivityProvider;
    this.fragmentsProvider = fragmentsProvider;
  }

  @Override
  public FragmentListPagerAdapter get() {
    return provideInstance(fragmentActivityProvider, fragmentsProvider);
  }

  public static FragmentListPagerAdapter provideInstance(Provider<FragmentManager> fragmentActivityProvider,
      Provider<List<Fragment>> fragmentsProvider) {
    return providePager(fragmentActivityProvider.get(), fragmentsProvider.get());
  }

  public static FragmentPagerFactory create(Provider<FragmentManager> fragmentActivityProvider,
      Provider<List<Fragment>> fragmentsProvider) {
    return new FragmentPagerFactory(fragmentActivityProvider, fragmentsProvider);
  }

  public static FragmentListPagerAdapter providePager(FragmentManager fragmentActivity,
      List<Fragment> fragments) {
    // A null result makes checkNotNull throw a NullPointerException with this message, so a null
    // pager adapter is never returned.
    return Preconditions.checkNotNull(MerchantRankingModule.provideFragmentPagerAdapter(fragmentActivity, fragments), "Cannot return null from a non-@Nullable @Provides method");
  }
}
