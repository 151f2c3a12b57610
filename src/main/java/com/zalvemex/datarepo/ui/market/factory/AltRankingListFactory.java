/*
 * Supplies a list of MarketRankingData from RankingModule.provideRankingList, with no inputs
 * needed. get() and the static getList() both end in provideAltRankingList, which rejects a null
 * list.
 */
package com.zalvemex.datarepo.ui.market.factory;

import com.zalvemex.datarepo.bean.MarketRankingBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class AltRankingListFactory implements Factory<List<MarketRankingBean.MarketRankingData>> {
  /**
   * The factory has no fields, so one shared instance serves every caller, and getInstance always
   * returns this one.
   */
  private static final AltRankingListFactory INSTANCE = new AltRankingListFactory();

  @Override
  public List<MarketRankingBean.MarketRankingData> get() {
    return getList();
  }
  
  public static List<MarketRankingBean.MarketRankingData> getList() {
    return provideAltRankingList();
  }

  public static AltRankingListFactory getInstance() {
    return INSTANCE;
  }

  public static List<MarketRankingBean.MarketRankingData> provideAltRankingList() {
    return Preconditions.checkNotNull(
        RankingModule.provideRankingList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
