/*
 * Provides a list of MarketRankingBean.MarketRankingData to Dagger by calling
 * SettlementModule.provideRankings; it takes no inputs and so holds no providers.
 */
package com.zalvemex.datarepo.ui.market.factory;

import com.zalvemex.datarepo.bean.MarketRankingBean;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RankingListFactory implements Factory<List<MarketRankingBean.MarketRankingData>> {
  /**
   * One shared factory serves every create() call and holds no state. Each get() still returns a
   * new empty ArrayList from SettlementModule.provideRankings.
   */
  private static final RankingListFactory INSTANCE = new RankingListFactory();

  @Override
  public List<MarketRankingBean.MarketRankingData> get() {
    return provideInstance();
  }

  public static List<MarketRankingBean.MarketRankingData> provideInstance() {
    return proxyProvideRankings();
  }

  public static RankingListFactory create() {
    return INSTANCE;
  }

  public static List<MarketRankingBean.MarketRankingData> proxyProvideRankings() {
    return Preconditions.checkNotNull(SettlementModule.provideRankings(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
