/*
 * Builds TrendPresenter instances for Dagger through the Factory interface. The constructor keeps
 * seven Providers, and get delegates to createInstance. createInstance pulls one value from each
 * provider, constructs the presenter with the model and then injects the user session and the five
 * presenter fields. Each get call asks every provider again and returns a new presenter.
 * newInstance only constructs, so its caller must inject the fields before init is used.
 */
package com.zalvemex.datarepo.ui.market.mvp.trend;

import android.content.Context;

import com.zalvemex.datarepo.base.presenter.PresenterMembersInjector;
import com.zalvemex.datarepo.bean.MarketRankingBean;
import com.zalvemex.datarepo.common.UserSession;
import com.zalvemex.datarepo.ui.market.adapter.ClassifyTitleAdapter;
import com.zalvemex.datarepo.ui.market.adapter.RankingAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class TrendPresenterFactory implements Factory<TrendPresenter> {
  /**
   * Supplies the TrendModelImpl handed to the presenter constructor.
   */
  private Provider<TrendModelImpl> presenterProvider;

  /**
   * Its value goes to the base-class injector through PresenterMembersInjector.injectUserStore.
   */
  private Provider<UserSession> dataManagerProvider;

  private Provider<Context> contextProvider;

  private Provider<List<String>> titlesProvider;

  private Provider<ClassifyTitleAdapter> titleAdapterProvider;

  private Provider<List<MarketRankingBean.MarketRankingData>> rankingListProvider;

  private Provider<RankingAdapter> listAdapterProvider;

  public TrendPresenterFactory(
      Provider<TrendModelImpl> presenterProvider,
      Provider<UserSession> dataManagerProvider,
      Provider<Context> contextProvider,
      Provider<List<String>> titlesProvider,
      Provider<ClassifyTitleAdapter> titleAdapterProvider,
      Provider<List<MarketRankingBean.MarketRankingData>> rankingListProvider,
      Provider<RankingAdapter> listAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.contextProvider = contextProvider;
    this.titlesProvider = titlesProvider;
    this.titleAdapterProvider = titleAdapterProvider;
    this.rankingListProvider = rankingListProvider;
    this.listAdapterProvider = listAdapterProvider;
  }

  @Override
  public TrendPresenter get() {
    return createInstance(
        presenterProvider,
        dataManagerProvider,
        contextProvider,
        titlesProvider,
        titleAdapterProvider,
        rankingListProvider,
        listAdapterProvider);
  }

  public static TrendPresenter createInstance(
      Provider<TrendModelImpl> presenterProvider,
      Provider<UserSession> dataManagerProvider,
      Provider<Context> contextProvider,
      Provider<List<String>> titlesProvider,
      Provider<ClassifyTitleAdapter> titleAdapterProvider,
      Provider<List<MarketRankingBean.MarketRankingData>> rankingListProvider,
      Provider<RankingAdapter> listAdapterProvider) {
    // Construction must come first because every injector writes into the built instance. The five
    // TrendPresenterMembersInjector calls each set a separate field, so their order among
    // themselves is free.
    TrendPresenter instance = new TrendPresenter(presenterProvider.get());
    PresenterMembersInjector.injectUserStore(instance, dataManagerProvider.get());
    TrendPresenterMembersInjector.injectContext(instance, contextProvider.get());
    TrendPresenterMembersInjector.injectTitles(instance, titlesProvider.get());
    TrendPresenterMembersInjector.injectTitleAdapter(
        instance, titleAdapterProvider.get());
    TrendPresenterMembersInjector.injectRankingList(
        instance, rankingListProvider.get());
    TrendPresenterMembersInjector.injectListAdapter(
        instance, listAdapterProvider.get());
    return instance;
  }

  /**
   * Leaves context, titles, both adapters and rankingList null; TrendPresenterMembersInjector must
   * set them before init or parseTrend runs.
   */
  public static TrendPresenter newInstance(TrendModelImpl presenter) {
    return new TrendPresenter(presenter);
  }
}
