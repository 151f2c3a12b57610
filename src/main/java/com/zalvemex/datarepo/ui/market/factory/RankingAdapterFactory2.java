/*
 * Creates a RankingAdapter for Dagger from a Context and a list of
 * MarketRankingBean.MarketRankingData supplied by two providers. Nothing is resolved at
 * construction or in create(). get() calls provideInstance, which pulls both values and passes
 * them to provideRankingAdapter. There RankingModule.provideRankingAdapter builds the adapter, and
 * a null result is rejected.
 */
package com.zalvemex.datarepo.ui.market.factory;

import android.content.Context;

import com.zalvemex.datarepo.bean.MarketRankingBean;
import com.zalvemex.datarepo.ui.market.adapter.RankingAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RankingAdapterFactory2 implements Factory<RankingAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<List<MarketRankingBean.MarketRankingData>> ranksProvider;

  public RankingAdapterFactory2(Provider<Context> contextProvider,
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
    return provideRankingAdapter(contextProvider.get(), ranksProvider.get());
  }

  public static RankingAdapterFactory2 create(Provider<Context> contextProvider,
      Provider<List<MarketRankingBean.MarketRankingData>> ranksProvider) {
    return new RankingAdapterFactory2(contextProvider, ranksProvider);
  }

  public static RankingAdapter provideRankingAdapter(Context context,
      List<MarketRankingBean.MarketRankingData> ranks) {
    // Goes through RankingModule rather than the same-named methods in CommonTypeModule or
    // SettlementModule. checkNotNull throws a NullPointerException with this message on a null
    // result.
    return Preconditions.checkNotNull(RankingModule.provideRankingAdapter(context, ranks), "Cannot return null from a non-@Nullable @Provides method");
  }
}
