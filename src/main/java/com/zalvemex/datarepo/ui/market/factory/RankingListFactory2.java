/*
 * Supplies a list of MarketRankingData taken from CommonTypeModule.provideRankingList, with no
 * inputs needed. get() and the static getList() both end in provideRankingList, which throws
 * NullPointerException if the module returns null.
 */
package com.zalvemex.datarepo.ui.market.factory;

import com.zalvemex.datarepo.bean.MarketRankingBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class RankingListFactory2 implements Factory<List<MarketRankingBean.MarketRankingData>> {
  /**
   * The factory carries no state, so a single shared instance is returned by getInstance.
   */
  private static final RankingListFactory2 INSTANCE = new RankingListFactory2();

  @Override
  public List<MarketRankingBean.MarketRankingData> get() {
    return getList();
  }
  
  public static List<MarketRankingBean.MarketRankingData> getList() {
    return provideRankingList();
  }

  public static RankingListFactory2 getInstance() {
    return INSTANCE;
  }

  public static List<MarketRankingBean.MarketRankingData> provideRankingList() {
    return Preconditions.checkNotNull(
        CommonTypeModule.provideRankingList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
