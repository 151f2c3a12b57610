/*
 * Dagger Factory for SettlementPresenter. Each get() builds a new presenter through newInstance,
 * which passes the model to the constructor and then injects the user session, the context, three
 * lists and four adapters from their providers. create() returns a presenter with only the model
 * set. The presenter refills legendTitles, rankingData and displayList in place, so whether any
 * adapter sees those changes depends on the providers handing it the same list instances.
 */
package com.zalvemex.datarepo.ui.market.settlement;

import android.content.Context;

import com.zalvemex.datarepo.base.presenter.PresenterMembersInjector;
import com.zalvemex.datarepo.bean.MarketRankingBean;
import com.zalvemex.datarepo.common.UserSession;
import com.zalvemex.datarepo.ui.market.adapter.ChargedListAdapter;
import com.zalvemex.datarepo.ui.market.adapter.ClassifyTitleAdapter;
import com.zalvemex.datarepo.ui.market.adapter.RankingAdapter;
import com.zalvemex.datarepo.ui.market.adapter.TextSelectAdapter;

import java.util.List;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettlementPresenterFactory implements Factory<SettlementPresenter> {

    private Provider<TrendModel> modelProvider;
    private Provider<UserSession> userManagerProvider;
    private Provider<Context> contextProvider;
    private Provider<List<String>> legendTitlesProvider;
    private Provider<ClassifyTitleAdapter> trendAdapterProvider;
    /**
     * rankingData and displayList have the same element type but come from separate providers;
     * newInstance keeps them apart only by argument position.
     */
    private Provider<List<MarketRankingBean.MarketRankingData>> rankingDataProvider;
    private Provider<ChargedListAdapter> chargedAdapterProvider;
    private Provider<TextSelectAdapter> tabAdapterProvider;
    private Provider<List<MarketRankingBean.MarketRankingData>> displayListProvider;
    private Provider<RankingAdapter> rankingAdapterProvider;

    public SettlementPresenterFactory(Provider<TrendModel> modelProvider,
                                      Provider<UserSession> userManagerProvider,
                                      Provider<Context> contextProvider,
                                      Provider<List<String>> legendTitlesProvider,
                                      Provider<ClassifyTitleAdapter> trendAdapterProvider,
                                      Provider<List<MarketRankingBean.MarketRankingData>> rankingDataProvider,
                                      Provider<ChargedListAdapter> chargedAdapterProvider,
                                      Provider<TextSelectAdapter> tabAdapterProvider,
                                      Provider<List<MarketRankingBean.MarketRankingData>> displayListProvider,
                                      Provider<RankingAdapter> rankingAdapterProvider) {
        // Providers are stored, not called, so nothing is built until get() runs.
        this.modelProvider = modelProvider;
        this.userManagerProvider = userManagerProvider;
        this.contextProvider = contextProvider;
        this.legendTitlesProvider = legendTitlesProvider;
        this.trendAdapterProvider = trendAdapterProvider;
        this.rankingDataProvider = rankingDataProvider;
        this.chargedAdapterProvider = chargedAdapterProvider;
        this.tabAdapterProvider = tabAdapterProvider;
        this.displayListProvider = displayListProvider;
        this.rankingAdapterProvider = rankingAdapterProvider;
    }

    /**
     * No instance is kept between calls: each call queries all ten providers again, and the
     * session provider twice.
     */
    @Override
    public SettlementPresenter get() {
        return newInstance(modelProvider, userManagerProvider, contextProvider, legendTitlesProvider,
                trendAdapterProvider, rankingDataProvider, chargedAdapterProvider, tabAdapterProvider, displayListProvider,
                rankingAdapterProvider);
    }

    public static SettlementPresenter newInstance(Provider<TrendModel> modelProvider,
                                                  Provider<UserSession> userManagerProvider,
                                                  Provider<Context> contextProvider,
                                                  Provider<List<String>> legendTitlesProvider,
                                                  Provider<ClassifyTitleAdapter> trendAdapterProvider,
                                                  Provider<List<MarketRankingBean.MarketRankingData>> rankingDataProvider,
                                                  Provider<ChargedListAdapter> chargedAdapterProvider,
                                                  Provider<TextSelectAdapter> tabAdapterProvider,
                                                  Provider<List<MarketRankingBean.MarketRankingData>> displayListProvider,
                                                  Provider<RankingAdapter> rankingAdapterProvider) {
        // The model is read first because the constructor needs it; everything after this is field
        // injection on the new instance.
        SettlementPresenter instance = new SettlementPresenter(modelProvider.get());
        // The session provider is queried twice, here for the base presenter's user store and
        // again below for the userManager field, so a provider that builds a fresh object per call
        // would supply two separate sessions.
        PresenterMembersInjector.injectUserStore(instance, userManagerProvider.get());
        SettlementPresenterInjector.injectContext(instance, contextProvider.get());
        SettlementPresenterInjector.injectLegendTitles(instance, legendTitlesProvider.get());
        SettlementPresenterInjector.injectTrendAdapter(instance, trendAdapterProvider.get());
        // rankingData receives the settlement fee rows and displayList the visible ranking page;
        // because their types match, swapping these two providers would still compile.
        SettlementPresenterInjector.injectRankingData(instance, rankingDataProvider.get());
        SettlementPresenterInjector.injectChargedAdapter(instance, chargedAdapterProvider.get());
        SettlementPresenterInjector.injectTabAdapter(instance, tabAdapterProvider.get());
        SettlementPresenterInjector.injectDisplayList(instance, displayListProvider.get());
        SettlementPresenterInjector.injectRankingAdapter(instance, rankingAdapterProvider.get());
        SettlementPresenterInjector.injectUserManager(instance, userManagerProvider.get());
        return instance;
    }

    /**
     * Sets only the model; the session, context, lists and adapters must be set through
     * SettlementPresenterInjector before attachView, which reads them at once.
     */
    public static SettlementPresenter create(TrendModel model) {
        return new SettlementPresenter(model);
    }
}
