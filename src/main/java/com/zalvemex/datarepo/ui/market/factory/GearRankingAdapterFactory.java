/*
 * Builds a GearRankingAdapter from a provided Context and a provided list of MarketRankingData by
 * calling RentModule.provideGearRankingAdapter, which constructs the adapter directly. get()
 * forwards both stored providers to the static get(...), which resolves them, context first, and
 * calls provideGearRankingAdapter. A null adapter would raise NullPointerException with the fixed
 * message.
 */
package com.zalvemex.datarepo.ui.market.factory;

import android.content.Context;

import com.zalvemex.datarepo.bean.MarketRankingBean.MarketRankingData;
import com.zalvemex.datarepo.ui.market.adapter.GearRankingAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class GearRankingAdapterFactory implements Factory<GearRankingAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<List<MarketRankingData>> rankingListProvider;

  public GearRankingAdapterFactory(Provider<Context> contextProvider, Provider<List<MarketRankingData>> rankingListProvider) {
    this.contextProvider = contextProvider;
    this.rankingListProvider = rankingListProvider;
  }

  @Override
  public GearRankingAdapter get() {
    return get(contextProvider, rankingListProvider);
  }

  public static GearRankingAdapter get(Provider<Context> contextProvider, Provider<List<MarketRankingData>> rankingListProvider) {
    // The list reference from the provider is handed to the adapter constructor unchanged, so the
    // adapter and any other holder of that list see the same object.
    return provideGearRankingAdapter(contextProvider.get(), rankingListProvider.get());
  }

  public static GearRankingAdapterFactory create(Provider<Context> contextProvider, Provider<List<MarketRankingData>> rankingListProvider) {
    return new GearRankingAdapterFactory(contextProvider, rankingListProvider);
  }

  public static GearRankingAdapter provideGearRankingAdapter(Context context, List<MarketRankingData> rankingList) {
    // RentModule always returns a new adapter here, so the null check only guards against changes
    // in that method.
    return Preconditions.checkNotNull(
        RentModule.provideGearRankingAdapter(context, rankingList), "Cannot return null from a non-@Nullable @Provides method");
  }
}
