/*
 * Supplies a ChargedListAdapter to Dagger by taking a Context and a list of
 * MarketRankingBean.MarketRankingData from the two held providers and passing them to
 * SettlementModule.provideChargedListAdapter. The instance get() delegates to the static
 * provideInstance, which calls provideChargedListAdapter, so every path ends at the same null
 * check. create() only wraps the providers, and nothing is fetched until get() runs.
 */
package com.zalvemex.datarepo.ui.market.factory;

import android.content.Context;

import com.zalvemex.datarepo.bean.MarketRankingBean;
import com.zalvemex.datarepo.ui.market.adapter.ChargedListAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChargedListAdapterFactory implements Factory<ChargedListAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<List<MarketRankingBean.MarketRankingData>> dataProvider;

  public ChargedListAdapterFactory(Provider<Context> contextProvider,
      Provider<List<MarketRankingBean.MarketRankingData>> dataProvider) {
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public ChargedListAdapter get() {
    // Each call builds a new adapter, because SettlementModule constructs one per call; the
    // factory keeps no earlier result.
    return provideInstance(contextProvider, dataProvider);
  }

  public static ChargedListAdapter provideInstance(Provider<Context> contextProvider,
      Provider<List<MarketRankingBean.MarketRankingData>> dataProvider) {
    return provideChargedListAdapter(contextProvider.get(), dataProvider.get());
  }

  public static ChargedListAdapterFactory create(Provider<Context> contextProvider,
      Provider<List<MarketRankingBean.MarketRankingData>> dataProvider) {
    return new ChargedListAdapterFactory(contextProvider, dataProvider);
  }

  public static ChargedListAdapter provideChargedListAdapter(Context context,
      List<MarketRankingBean.MarketRankingData> data) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, so callers never receive a null adapter.
    return Preconditions.checkNotNull(SettlementModule.provideChargedListAdapter(context, data), "Cannot return null from a non-@Nullable @Provides method");
  }
}
