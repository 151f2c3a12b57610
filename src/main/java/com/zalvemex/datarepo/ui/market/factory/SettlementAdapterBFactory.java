/*
 * Builds a RankingAdapter from a provided Context and a provided list of MarketRankingData by
 * calling SettlementModule2.provideSettlementAdapterB, which constructs the adapter directly.
 * get() passes its two stored providers to the static get(...), which resolves the context, then
 * the list, and calls provideSettlementAdapterB. A null adapter would end in NullPointerException.
 */
package com.zalvemex.datarepo.ui.market.factory;

import android.content.Context;

import com.zalvemex.datarepo.bean.MarketRankingBean.MarketRankingData;
import com.zalvemex.datarepo.ui.market.adapter.RankingAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class SettlementAdapterBFactory implements Factory<RankingAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<List<MarketRankingData>> rankingListProvider;

  public SettlementAdapterBFactory(Provider<Context> contextProvider, Provider<List<MarketRankingData>> rankingListProvider) {
    this.contextProvider = contextProvider;
    this.rankingListProvider = rankingListProvider;
  }

  @Override
  public RankingAdapter get() {
    return get(contextProvider, rankingListProvider);
  }

  public static RankingAdapter get(Provider<Context> contextProvider, Provider<List<MarketRankingData>> rankingListProvider) {
    // The list is not copied on the way through, so an adapter built over
    // SettlementRankingListFactory2's empty list stays empty until that same list is filled.
    return provideSettlementAdapterB(contextProvider.get(), rankingListProvider.get());
  }

  public static SettlementAdapterBFactory create(Provider<Context> contextProvider, Provider<List<MarketRankingData>> rankingListProvider) {
    return new SettlementAdapterBFactory(contextProvider, rankingListProvider);
  }

  public static RankingAdapter provideSettlementAdapterB(Context context, List<MarketRankingData> rankingList) {
    // Because the module always calls a constructor, this check only matters if that method
    // changes.
    return Preconditions.checkNotNull(SettlementModule2.provideSettlementAdapterB(context, rankingList), "Cannot return null from a non-@Nullable @Provides method");
  }
}
