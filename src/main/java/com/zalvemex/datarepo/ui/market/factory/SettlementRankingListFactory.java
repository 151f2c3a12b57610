/*
 * Supplies a MarketRankingBean.MarketRankingData list to Dagger from
 * SettlementModule.provideMarketData and takes no inputs.
 */
package com.zalvemex.datarepo.ui.market.factory;

import com.zalvemex.datarepo.bean.MarketRankingBean;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettlementRankingListFactory implements Factory<List<MarketRankingBean.MarketRankingData>> {
  /**
   * Every create() call returns this single shared INSTANCE. The class keeps no per-call state,
   * and each get() still yields a new empty ArrayList.
   */
  private static final SettlementRankingListFactory INSTANCE = new SettlementRankingListFactory();

  @Override
  public List<MarketRankingBean.MarketRankingData> get() {
    return provideInstance();
  }

  public static List<MarketRankingBean.MarketRankingData> provideInstance() {
    return proxyProvideMarketData();
  }

  public static SettlementRankingListFactory create() {
    return INSTANCE;
  }

  public static List<MarketRankingBean.MarketRankingData> proxyProvideMarketData() {
    return Preconditions.checkNotNull(SettlementModule.provideMarketData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
