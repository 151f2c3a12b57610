/*
 * Supplies the empty, mutable ranking list from SettlementModule2.provideEmptyRankingList. get()
 * and the static getList() both end in the null-checking provideSettlementRankingList.
 */
package com.zalvemex.datarepo.ui.market.factory;

import com.zalvemex.datarepo.bean.MarketRankingBean.MarketRankingData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class SettlementRankingListFactory2 implements Factory<List<MarketRankingData>> {
  /**
   * The factory has no fields, so one shared instance serves all callers.
   */
  private static final SettlementRankingListFactory2 INSTANCE = new SettlementRankingListFactory2();

  @Override
  public List<MarketRankingData> get() {
    return getList();
  }
  
  public static List<MarketRankingData> getList() {
    return provideSettlementRankingList();
  }

  public static SettlementRankingListFactory2 getInstance() {
    return INSTANCE;
  }

  public static List<MarketRankingData> provideSettlementRankingList() {
    // The module returns a new ArrayList on each call, so separate get() calls yield separate
    // lists.
    return Preconditions.checkNotNull(
        SettlementModule2.provideEmptyRankingList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
