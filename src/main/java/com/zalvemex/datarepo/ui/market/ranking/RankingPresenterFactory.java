/*
 * Builds RankingPresenter instances for dagger. Each get or create call constructs a new presenter
 * from the model provider, then sets the user store and each field through the members injectors.
 * The user session provider is queried twice per presenter, once for the user store and once for
 * settings, so whether both get the same session depends on that provider's scope.
 */
package com.zalvemex.datarepo.ui.market.ranking;

import android.content.Context;

import com.zalvemex.datarepo.base.presenter.PresenterMembersInjector;
import com.zalvemex.datarepo.bean.MarketRankingBean;
import com.zalvemex.datarepo.common.UserSession;
import com.zalvemex.datarepo.ui.market.adapter.ClassifyTitleAdapter;
import com.zalvemex.datarepo.ui.market.adapter.RankingAdapter;
import com.zalvemex.datarepo.ui.market.adapter.TextSelectAdapter;

import java.util.List;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RankingPresenterFactory implements Factory<RankingPresenter> {
  /**
   * Each provider is queried once per presenter, except userSessionProvider, which is queried
   * twice.
   */
  private Provider<RankingModelImpl> modelProvider;

  private Provider<UserSession> userSessionProvider;

  private Provider<Context> contextProvider;

  private Provider<List<String>> titlesProvider;

  private Provider<ClassifyTitleAdapter> classifyAdapterProvider;

  private Provider<TextSelectAdapter> trendAdapterProvider;

  private Provider<List<MarketRankingBean.MarketRankingData>> rankingListProvider;

  private Provider<RankingAdapter> rankingAdapterProvider;

  public RankingPresenterFactory(
      Provider<RankingModelImpl> modelProvider,
      Provider<UserSession> userSessionProvider,
      Provider<Context> contextProvider,
      Provider<List<String>> titlesProvider,
      Provider<ClassifyTitleAdapter> classifyAdapterProvider,
      Provider<TextSelectAdapter> trendAdapterProvider,
      Provider<List<MarketRankingBean.MarketRankingData>> rankingListProvider,
      Provider<RankingAdapter> rankingAdapterProvider) {
    this.modelProvider = modelProvider;
    this.userSessionProvider = userSessionProvider;
    this.contextProvider = contextProvider;
    this.titlesProvider = titlesProvider;
    this.classifyAdapterProvider = classifyAdapterProvider;
    this.trendAdapterProvider = trendAdapterProvider;
    this.rankingListProvider = rankingListProvider;
    this.rankingAdapterProvider = rankingAdapterProvider;
  }

  @Override
  public RankingPresenter get() {
    return create();
  }

  /**
   * Delegates to provideInstance with the stored providers, so each call constructs and injects a
   * fresh presenter.
   */
  public RankingPresenter create() {
    return provideInstance(
        modelProvider,
        userSessionProvider,
        contextProvider,
        titlesProvider,
        classifyAdapterProvider,
        trendAdapterProvider,
        rankingListProvider,
        rankingAdapterProvider);
  }

  /**
   * Constructor-only path. Context, settings, titles, adapters and rankingList are left unset
   * until injected elsewhere.
   */
  public static RankingPresenter newInstance(RankingModelImpl model) {
    return new RankingPresenter(model);
  }

  public static RankingPresenter provideInstance(
      Provider<RankingModelImpl> modelProvider,
      Provider<UserSession> userSessionProvider,
      Provider<Context> contextProvider,
      Provider<List<String>> titlesProvider,
      Provider<ClassifyTitleAdapter> classifyAdapterProvider,
      Provider<TextSelectAdapter> trendAdapterProvider,
      Provider<List<MarketRankingBean.MarketRankingData>> rankingListProvider,
      Provider<RankingAdapter> rankingAdapterProvider) {
    // The model is passed to the constructor. All other dependencies are assigned after it
    // returns, so the constructor cannot rely on them.
    RankingPresenter instance = new RankingPresenter(modelProvider.get());
    PresenterMembersInjector.injectUserStore(instance, userSessionProvider.get());
    RankingPresenterMembersInjector.injectContext(instance, contextProvider.get());
    // A second get on the same session provider sets settings. It may be a different object from
    // the user store set just above unless the provider is scoped.
    RankingPresenterMembersInjector.injectSettings(instance, userSessionProvider.get());
    RankingPresenterMembersInjector.injectTitles(instance, titlesProvider.get());
    // The classify adapter provider feeds titleAdapter, and the TextSelectAdapter provider feeds
    // trendAdapter, so the names on the two sides differ.
    RankingPresenterMembersInjector.injectTitleAdapter(instance, classifyAdapterProvider.get());
    RankingPresenterMembersInjector.injectTrendAdapter(instance, trendAdapterProvider.get());
    RankingPresenterMembersInjector.injectRankingList(instance, rankingListProvider.get());
    RankingPresenterMembersInjector.injectRankingAdapter(instance, rankingAdapterProvider.get());
    return instance;
  }
}
