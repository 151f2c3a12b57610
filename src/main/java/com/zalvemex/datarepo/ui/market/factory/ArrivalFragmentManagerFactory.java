/*
 * Supplies the FragmentManager of an ArrivalGoodsRankingActivity. The activity comes from the
 * stored provider, and get() passes it through the static get(...) into provideFragmentManager,
 * which asks ArrivalGoodsModule for the activity's support FragmentManager. A null manager fails
 * with NullPointerException.
 */
package com.zalvemex.datarepo.ui.market.factory;

import androidx.fragment.app.FragmentManager;

import com.zalvemex.datarepo.ui.market.activity.ArrivalGoodsRankingActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArrivalFragmentManagerFactory implements Factory<FragmentManager> {
  private final Provider<ArrivalGoodsRankingActivity> activityProvider;

  public ArrivalFragmentManagerFactory(Provider<ArrivalGoodsRankingActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    return get(activityProvider);
  }

  public static FragmentManager get(Provider<ArrivalGoodsRankingActivity> activityProvider) {
    // The activity is resolved per call. The manager is the activity's own, so it is only valid
    // while that activity is alive.
    return provideFragmentManager(activityProvider.get());
  }

  public static ArrivalFragmentManagerFactory create(Provider<ArrivalGoodsRankingActivity> activityProvider) {
    return new ArrivalFragmentManagerFactory(activityProvider);
  }

  public static FragmentManager provideFragmentManager(ArrivalGoodsRankingActivity activity) {
    return Preconditions.checkNotNull(ArrivalGoodsModule.provideArrivalFragmentManager(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
