/*
 * Builds a TrendPresenter through Dagger's Factory interface. It holds one Provider per
 * dependency, and each call to get constructs a new presenter from the model. The presenter's
 * package-private fields are then filled through PresenterMembersInjector and
 * TrendPresenterInjector. Because injection happens after construction, the presenter is ready for
 * attachView only once create returns.
 */
package com.zalvemex.datarepo.ui.market.trend.presenter;

import android.content.Context;

import com.zalvemex.datarepo.base.presenter.PresenterMembersInjector;
import com.zalvemex.datarepo.bean.MarketRankingBean;
import com.zalvemex.datarepo.common.UserSession;
import com.zalvemex.datarepo.ui.market.adapter.ClassifyTitleAdapter;
import com.zalvemex.datarepo.ui.market.adapter.RankingAdapter;

import java.util.List;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TrendPresenterFactory implements Factory<TrendPresenter> {
    private Provider<TrendModel> modelProvider;
    private Provider<Context> contextProvider;
    private Provider<UserSession> settingsProvider;
    private Provider<List<String>> titlesProvider;
    private Provider<ClassifyTitleAdapter> dateSelectorProvider;
    private Provider<List<MarketRankingBean.MarketRankingData>> rankingsProvider;
    private Provider<RankingAdapter> rankingAdapterProvider;

    /**
     * The providers are only stored here; none is resolved until get is called.
     */
    public TrendPresenterFactory(Provider<TrendModel> modelProvider,
                                 Provider<UserSession> settingsProvider,
                                 Provider<Context> contextProvider,
                                 Provider<List<String>> titlesProvider,
                                 Provider<ClassifyTitleAdapter> dateSelectorProvider,
                                 Provider<List<MarketRankingBean.MarketRankingData>> rankingsProvider,
                                 Provider<RankingAdapter> rankingAdapterProvider) {
        this.modelProvider = modelProvider;
        this.settingsProvider = settingsProvider;
        this.contextProvider = contextProvider;
        this.titlesProvider = titlesProvider;
        this.dateSelectorProvider = dateSelectorProvider;
        this.rankingsProvider = rankingsProvider;
        this.rankingAdapterProvider = rankingAdapterProvider;
    }

    @Override
    public TrendPresenter get() {
        return createPresenter();
    }

    public TrendPresenter createPresenter() {
        // Arguments are passed in create's parameter order, which puts settings before context,
        // unlike the field declarations.
        return create(modelProvider, settingsProvider, contextProvider, titlesProvider, dateSelectorProvider, rankingsProvider, rankingAdapterProvider);
    }

    public static TrendPresenter create(Provider<TrendModel> modelProvider,
                                        Provider<UserSession> settingsProvider,
                                        Provider<Context> contextProvider,
                                        Provider<List<String>> titlesProvider,
                                        Provider<ClassifyTitleAdapter> dateSelectorProvider,
                                        Provider<List<MarketRankingBean.MarketRankingData>> rankingsProvider,
                                        Provider<RankingAdapter> rankingAdapterProvider) {
        // Only the model goes through the constructor; every other dependency is set afterwards.
        TrendPresenter instance = newInstance(modelProvider.get());
        // settingsProvider.get is called twice, once for the base user store and once for the
        // settings field; whether both receive the same object depends on the provider.
        PresenterMembersInjector.injectUserStore(instance, settingsProvider.get());
        TrendPresenterInjector.setContext(instance, contextProvider.get());
        TrendPresenterInjector.setSettings(instance, settingsProvider.get());
        TrendPresenterInjector.setTitles(instance, titlesProvider.get());
        TrendPresenterInjector.setDateSelector(instance, dateSelectorProvider.get());
        TrendPresenterInjector.setRankings(instance, rankingsProvider.get());
        TrendPresenterInjector.setRankingAdapter(instance, rankingAdapterProvider.get());
        return instance;
    }

    /**
     * Plain construction with nothing injected; a presenter made only this way has null context,
     * settings, lists and adapters.
     */
    public static TrendPresenter newInstance(TrendModel model) {
        return new TrendPresenter(model
        );
    }
}
