/*
 * Produces a RankingAdapter for Dagger by reading a Context and a
 * MarketRankingBean.MarketRankingData list from its providers when get() is called, then passing
 * them to SettlementModule.provideRankingAdapter. get() delegates to the static provideInstance,
 * which resolves the context before the list and calls proxyProvideRankingAdapter, where a null
 * adapter is rejected.
 */
package com.zalvemex.datarepo.ui.market.factory;

import android.content.Context;

import com.zalvemex.datarepo.bean.MarketRankingBean;
import com.zalvemex.datarepo.ui.market.adapter.RankingAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettlementRankingAdapterFactory implements Factory<RankingAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<List<MarketRankingBean.MarketRankingData>> ranksProvider;

  public SettlementRankingAdapterFactory(Provider<Context> contextProvider,
      Provider<List<MarketRankingBean.MarketRankingData>> ranksProvider) {
    this.contextProvider = contextProvider;
    this.ranksProvider = ranksProvider;
  }

  @Override
  public RankingAdapter get() {
    return provideInstance(contextProvider, ranksProvider);
  }

  public static RankingAdapter provideInstance(Provider<Context> contextProvider,
      Provider<List<MarketRankingBean.MarketRankingData>> ranksProvider) {
    return proxyProvideRankingAdapter(contextProvider.get(), ranksProvider.get());
  }

  public static SettlementRankingAdapterFactory create(Provider<Context> contextProvider,
      Provider<List<MarketRankingBean.MarketRankingData>> ranksProvider) {
    return new SettlementRankingAdapterFactory(contextProvider, ranksProvider);
  }

  public static RankingAdapter proxyProvideRankingAdapter(Context context,
      List<MarketRankingBean.MarketRankingData> ranks) {
    // SettlementModule.provideRankingAdapter constructs a new RankingAdapter on each call, so each
    // get() yields a distinct adapter. checkNotNull throws with this message only if that method
    // returns null.
    return Preconditions.checkNotNull(SettlementModule.provideRankingAdapter(context, ranks), "Cannot return null from a non-@Nullable @Provides method");
  }
}
