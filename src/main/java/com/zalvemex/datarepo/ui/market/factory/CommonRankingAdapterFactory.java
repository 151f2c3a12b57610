/*
 * Produces a RankingAdapter for Dagger from a Context and a MarketRankingBean.MarketRankingData
 * list, both fetched from providers at get() time. get() forwards to provideInstance, which
 * resolves the context first and the items second and passes them to proxyProvideRankingAdapter.
 * That method asks CommonTypeModule.provideRankingAdapter for the adapter and rejects a null
 * result.
 */
package com.zalvemex.datarepo.ui.market.factory;

import android.content.Context;

import com.zalvemex.datarepo.bean.MarketRankingBean;
import com.zalvemex.datarepo.ui.market.adapter.RankingAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommonRankingAdapterFactory implements Factory<RankingAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<List<MarketRankingBean.MarketRankingData>> itemsProvider;

  public CommonRankingAdapterFactory(Provider<Context> contextProvider,
      Provider<List<MarketRankingBean.MarketRankingData>> itemsProvider) {
    this.contextProvider = contextProvider;
    this.itemsProvider = itemsProvider;
  }

  @Override
  public RankingAdapter get() {
    return provideInstance(contextProvider, itemsProvider);
  }

  public static RankingAdapter provideInstance(Provider<Context> contextProvider,
      Provider<List<MarketRankingBean.MarketRankingData>> itemsProvider) {
    return proxyProvideRankingAdapter(contextProvider.get(), itemsProvider.get());
  }

  public static CommonRankingAdapterFactory create(Provider<Context> contextProvider,
      Provider<List<MarketRankingBean.MarketRankingData>> itemsProvider) {
    return new CommonRankingAdapterFactory(contextProvider, itemsProvider);
  }

  public static RankingAdapter proxyProvideRankingAdapter(Context context,
      List<MarketRankingBean.MarketRankingData> items) {
    // Uses CommonTypeModule. RankingAdapterFactory2 and SettlementRankingAdapterFactory build the
    // same adapter type through RankingModule and SettlementModule, so the factory that is bound
    // decides which module method runs.
    return Preconditions.checkNotNull(CommonTypeModule.provideRankingAdapter(context, items), "Cannot return null from a non-@Nullable @Provides method");
  }
}
