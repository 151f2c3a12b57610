/*
 * Supplies the ranking data list from RankingAdapterModule, a new empty ArrayList on every get. A
 * null result would throw a NullPointerException.
 */
package com.zalvemex.datarepo.ui.market.factory;

import com.zalvemex.datarepo.bean.MarketRankingBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class RankingDataFactory implements Factory<List<MarketRankingBean.MarketRankingData>> {
    /**
     * One instance serves every caller, since the factory has no dependencies.
     */
    private static final RankingDataFactory INSTANCE = new RankingDataFactory();

    @Override
    public List<MarketRankingBean.MarketRankingData> get() {
        return getRankingList();
    }

    public static List<MarketRankingBean.MarketRankingData> getRankingList() {
        return provideRankingList();
    }

    public static RankingDataFactory create() {
        return INSTANCE;
    }

    public static List<MarketRankingBean.MarketRankingData> provideRankingList() {
        return Preconditions.checkNotNull(RankingAdapterModule.provideRankingList(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
