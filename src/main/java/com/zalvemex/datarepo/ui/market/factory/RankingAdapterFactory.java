/*
 * Creates a RankingAdapter from a Context provider and a ranking data list provider. get resolves
 * both, and RankingAdapterModule builds the adapter from them. A null result becomes a
 * NullPointerException.
 */
package com.zalvemex.datarepo.ui.market.factory;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.zalvemex.datarepo.bean.MarketRankingBean;
import com.zalvemex.datarepo.ui.market.adapter.RankingAdapter;

import java.util.List;

public final class RankingAdapterFactory implements Factory<RankingAdapter> {
    private final Provider<Context> contextProvider;
    private final Provider<List<MarketRankingBean.MarketRankingData>> rankingDataProvider;

    public RankingAdapterFactory(Provider<Context> contextProvider, Provider<List<MarketRankingBean.MarketRankingData>> rankingDataProvider) {
        this.contextProvider = contextProvider;
        this.rankingDataProvider = rankingDataProvider;
    }

    @Override
    public RankingAdapter get() {
        return getFromProviders(contextProvider, rankingDataProvider);
    }

    public static RankingAdapter getFromProviders(Provider<Context> contextProvider, Provider<List<MarketRankingBean.MarketRankingData>> rankingDataProvider) {
        // Both providers are asked again on each get, so every call yields a new adapter, and a
        // new list as well where the list provider creates one per call.
        return provideRankingAdapter(contextProvider.get(), rankingDataProvider.get());
    }

    public static RankingAdapterFactory create(Provider<Context> contextProvider, Provider<List<MarketRankingBean.MarketRankingData>> rankingDataProvider) {
        return new RankingAdapterFactory(contextProvider, rankingDataProvider);
    }

    /**
     * Static form taking values that are already resolved; neither argument is checked here, only
     * the adapter that comes back.
     */
    public static RankingAdapter provideRankingAdapter(Context context, List<MarketRankingBean.MarketRankingData> data) {
        return Preconditions.checkNotNull(RankingAdapterModule.provideRankingAdapter(context, data),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
