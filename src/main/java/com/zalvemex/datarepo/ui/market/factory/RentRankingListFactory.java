/*
 * Supplies an empty, mutable list of MarketRankingData from RentModule.provideRentRankingList.
 * get() and the static getList() both go through the null-checking provideRentRankingListValue.
 */
package com.zalvemex.datarepo.ui.market.factory;

import com.zalvemex.datarepo.bean.MarketRankingBean.MarketRankingData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class RentRankingListFactory implements Factory<List<MarketRankingData>> {
  /**
   * Stateless, so one shared instance is enough.
   */
  private static final RentRankingListFactory INSTANCE = new RentRankingListFactory();

  @Override
  public List<MarketRankingData> get() {
    return getList();
  }

  public static List<MarketRankingData> getList() {
    return provideRentRankingListValue();
  }

  public static RentRankingListFactory getInstance() {
    return INSTANCE;
  }

  public static List<MarketRankingData> provideRentRankingListValue() {
    // The module builds a new ArrayList each time, so two get() calls never return the same list.
    return Preconditions.checkNotNull(
        RentModule.provideRentRankingList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
