/*
 * Builds a fully injected MarketTrendPresenter from eleven javax.inject Providers, in the shape of
 * a Dagger Factory. The constructor only stores the providers. Each create call constructs a new
 * presenter from the model, then sets every injected field through PresenterMembersInjector and
 * MarketTrendPresenterInjector. The returned presenter therefore has all the fields that init and
 * its loaders dereference, and is ready for attachView.
 */
package com.zalvemex.datarepo.ui.market.mvp.trend2;

import android.content.Context;

import com.zalvemex.datarepo.bean.MarketRankingBean;
import com.zalvemex.datarepo.bean.TypeRateData;
import com.zalvemex.datarepo.base.presenter.PresenterMembersInjector;
import com.zalvemex.datarepo.common.UserSession;
import com.zalvemex.datarepo.ui.market.adapter.ClassifyTitleAdapter;
import com.zalvemex.datarepo.ui.market.adapter.RankingAdapter;
import com.zalvemex.datarepo.ui.market.adapter.TextSelectAdapter;
import com.zalvemex.datarepo.ui.market.adapter.TypeRateAdapterBackup;

import java.util.List;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get is declared to return Object.
 */
public final class MarketTrendPresenterFactory implements Factory {
    /**
     * Each provider is queried only in create, once per call, so a new presenter is made from
     * fresh get results each time.
     */
    private Provider<MarketTrendModel> modelProvider;
    private Provider<UserSession> userSessionProvider;
    private Provider<Context> contextProvider;
    private Provider<List<String>> titlesProvider;
    private Provider<ClassifyTitleAdapter> classifyAdapterProvider;
    private Provider<TextSelectAdapter> textSelectAdapterProvider;
    private Provider<List<MarketRankingBean.MarketRankingData>> rankingListProvider;
    private Provider<RankingAdapter> rankingAdapterProvider;
    private Provider<List<TypeRateData>> typeRateListProvider;
    private Provider<TypeRateAdapterBackup> typeRateAdapterProvider;
    /**
     * A second provider of the same adapter type as classifyAdapterProvider; it fills the
     * peak-monitoring tab field.
     */
    private Provider<ClassifyTitleAdapter> secondClassifyAdapterProvider;

    public MarketTrendPresenterFactory(
            Provider<MarketTrendModel> modelProvider,
            Provider<UserSession> userSessionProvider,
            Provider<Context> contextProvider,
            Provider<List<String>> titlesProvider,
            Provider<ClassifyTitleAdapter> classifyAdapterProvider,
            Provider<TextSelectAdapter> textSelectAdapterProvider,
            Provider<List<MarketRankingBean.MarketRankingData>> rankingListProvider,
            Provider<RankingAdapter> rankingAdapterProvider,
            Provider<List<TypeRateData>> typeRateListProvider,
            Provider<TypeRateAdapterBackup> typeRateAdapterProvider,
            Provider<ClassifyTitleAdapter> secondClassifyAdapterProvider) {
        this.modelProvider = modelProvider;
        this.userSessionProvider = userSessionProvider;
        this.contextProvider = contextProvider;
        this.titlesProvider = titlesProvider;
        this.classifyAdapterProvider = classifyAdapterProvider;
        this.textSelectAdapterProvider = textSelectAdapterProvider;
        this.rankingListProvider = rankingListProvider;
        this.rankingAdapterProvider = rankingAdapterProvider;
        this.typeRateListProvider = typeRateListProvider;
        this.typeRateAdapterProvider = typeRateAdapterProvider;
        this.secondClassifyAdapterProvider = secondClassifyAdapterProvider;
    }

    /**
     * Returns a new presenter on every call; callers receive it as Object and must cast.
     */
    @Override
    public Object get() {
        return create();
    }

    /**
     * Delegates to the static overload with the stored providers.
     */
    public MarketTrendPresenter create() {
        return create(modelProvider, userSessionProvider, contextProvider,
                titlesProvider, classifyAdapterProvider, textSelectAdapterProvider,
                rankingListProvider, rankingAdapterProvider, typeRateListProvider,
                typeRateAdapterProvider, secondClassifyAdapterProvider);
    }

    /**
     * Usable without a factory instance. The order is fixed: the model is needed for the
     * constructor, and the field injections follow on the constructed instance.
     */
    public static MarketTrendPresenter create(
            Provider<MarketTrendModel> modelProvider,
            Provider<UserSession> userSessionProvider,
            Provider<Context> contextProvider,
            Provider<List<String>> titlesProvider,
            Provider<ClassifyTitleAdapter> classifyAdapterProvider,
            Provider<TextSelectAdapter> textSelectAdapterProvider,
            Provider<List<MarketRankingBean.MarketRankingData>> rankingListProvider,
            Provider<RankingAdapter> rankingAdapterProvider,
            Provider<List<TypeRateData>> typeRateListProvider,
            Provider<TypeRateAdapterBackup> typeRateAdapterProvider,
            Provider<ClassifyTitleAdapter> secondClassifyAdapterProvider) {
        // The model comes first because MarketTrendPresenter receives it only through its
        // constructor.
        MarketTrendPresenter instance = newMarketTrendPresenter(modelProvider.get());
        // userSessionProvider is read here and again for the presenter's own userSession field.
        // Whether both calls return the same object depends on the provider's scope.
        PresenterMembersInjector.injectUserStore(instance, userSessionProvider.get());
        MarketTrendPresenterInjector.injectContext(instance, contextProvider.get());
        MarketTrendPresenterInjector.injectTitles(instance, titlesProvider.get());
        MarketTrendPresenterInjector.injectClassifyAdapter(instance, classifyAdapterProvider.get());
        MarketTrendPresenterInjector.injectTextSelectAdapter(instance, textSelectAdapterProvider.get());
        MarketTrendPresenterInjector.injectRankingList(instance, rankingListProvider.get());
        MarketTrendPresenterInjector.injectRankingAdapter(instance, rankingAdapterProvider.get());
        MarketTrendPresenterInjector.injectTypeRateList(instance, typeRateListProvider.get());
        MarketTrendPresenterInjector.injectTypeRateAdapter(instance, typeRateAdapterProvider.get());
        MarketTrendPresenterInjector.injectSecondClassifyAdapter(instance, secondClassifyAdapterProvider.get());
        // This sets the userSession field that init reads to obtain the current market id.
        MarketTrendPresenterInjector.injectUserSession(instance, userSessionProvider.get());
        return instance;
    }

    /**
     * Plain constructor call, kept separate so the model can be supplied directly.
     */
    public static MarketTrendPresenter newMarketTrendPresenter(MarketTrendModel model) {
        return new MarketTrendPresenter(model);
    }
}
