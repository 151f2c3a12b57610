/*
 * Builds GearPresenter instances for dependency injection. Each get call runs newInstance, which
 * constructs the presenter with the model and then writes its remaining fields through
 * PresenterMembersInjector and GearPresenterInjector. Every provider is read once per instance,
 * except userProvider, which is read twice. The presenter must be fully injected before
 * attachView, because initData reads userManager, context and the adapters at once. Providers are
 * stored as passed and read only when a presenter is built.
 */
package com.zalvemex.datarepo.ui.market.gear;

import android.content.Context;

import com.zalvemex.datarepo.bean.MarketRankingBean;
import com.zalvemex.datarepo.bean.TypeRateData;
import com.zalvemex.datarepo.base.presenter.PresenterMembersInjector;
import com.zalvemex.datarepo.common.UserSession;
import com.zalvemex.datarepo.ui.market.adapter.ClassifyTitleAdapter;
import com.zalvemex.datarepo.ui.market.adapter.GearRankingAdapter;
import com.zalvemex.datarepo.ui.market.adapter.TextSelectAdapter;
import com.zalvemex.datarepo.ui.market.adapter.TypeRateAdapterBackup;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class GearPresenterFactory implements Factory<GearPresenter> {
  private Provider<GearModel> modelProvider;

  private Provider<UserSession> userProvider;

  private Provider<Context> contextProvider;

  private Provider<List<String>> titlesProvider;

  private Provider<ClassifyTitleAdapter> trendAdapterProvider;

  private Provider<ClassifyTitleAdapter> leaseAdapterProvider;

  private Provider<TextSelectAdapter> tabAdapterProvider;

  private Provider<List<MarketRankingBean.MarketRankingData>> rankingDataProvider;

  private Provider<GearRankingAdapter> rankingAdapterProvider;

  private Provider<List<String>> rateTitlesProvider;

  private Provider<List<TypeRateData>> typeRateListProvider;

  private Provider<TypeRateAdapterBackup> typeRateAdapterProvider;

  /**
   * Argument order matters: trendAdapterProvider and leaseAdapterProvider share one type, as do
   * titlesProvider and rateTitlesProvider, so swapping either pair at the call site still compiles
   * but wires the wrong object.
   */
  public GearPresenterFactory(
      Provider<GearModel> modelProvider,
      Provider<UserSession> userProvider,
      Provider<Context> contextProvider,
      Provider<List<String>> titlesProvider,
      Provider<ClassifyTitleAdapter> trendAdapterProvider,
      Provider<ClassifyTitleAdapter> leaseAdapterProvider,
      Provider<TextSelectAdapter> tabAdapterProvider,
      Provider<List<MarketRankingBean.MarketRankingData>> rankingDataProvider,
      Provider<GearRankingAdapter> rankingAdapterProvider,
      Provider<List<String>> rateTitlesProvider,
      Provider<List<TypeRateData>> typeRateListProvider,
      Provider<TypeRateAdapterBackup> typeRateAdapterProvider) {
    this.modelProvider = modelProvider;
    this.userProvider = userProvider;
    this.contextProvider = contextProvider;
    this.titlesProvider = titlesProvider;
    this.trendAdapterProvider = trendAdapterProvider;
    this.leaseAdapterProvider = leaseAdapterProvider;
    this.tabAdapterProvider = tabAdapterProvider;
    this.rankingDataProvider = rankingDataProvider;
    this.rankingAdapterProvider = rankingAdapterProvider;
    this.rateTitlesProvider = rateTitlesProvider;
    this.typeRateListProvider = typeRateListProvider;
    this.typeRateAdapterProvider = typeRateAdapterProvider;
  }

  @Override
  public GearPresenter get() {
    // Each call builds a new presenter from fresh provider values; whether shared objects repeat
    // between presenters depends on how each provider is scoped.
    return newInstance(
        modelProvider,
        userProvider,
        contextProvider,
        titlesProvider,
        trendAdapterProvider,
        leaseAdapterProvider,
        tabAdapterProvider,
        rankingDataProvider,
        rankingAdapterProvider,
        rateTitlesProvider,
        typeRateListProvider,
        typeRateAdapterProvider);
  }

  public static GearPresenter newInstance(
      Provider<GearModel> modelProvider,
      Provider<UserSession> userProvider,
      Provider<Context> contextProvider,
      Provider<List<String>> titlesProvider,
      Provider<ClassifyTitleAdapter> trendAdapterProvider,
      Provider<ClassifyTitleAdapter> leaseAdapterProvider,
      Provider<TextSelectAdapter> tabAdapterProvider,
      Provider<List<MarketRankingBean.MarketRankingData>> rankingDataProvider,
      Provider<GearRankingAdapter> rankingAdapterProvider,
      Provider<List<String>> rateTitlesProvider,
      Provider<List<TypeRateData>> typeRateListProvider,
      Provider<TypeRateAdapterBackup> typeRateAdapterProvider) {
    GearPresenter instance = new GearPresenter(modelProvider.get());
    // The user session is written here through the base-class injector and again below into
    // userManager, which initData reads; each write uses its own userProvider.get() result.
    PresenterMembersInjector.injectUserStore(instance, userProvider.get());
    GearPresenterInjector.injectContext(instance, contextProvider.get());
    GearPresenterInjector.injectTitles(instance, titlesProvider.get());
    GearPresenterInjector.injectTrendAdapter(instance, trendAdapterProvider.get());
    GearPresenterInjector.injectLeaseRateAdapter(instance, leaseAdapterProvider.get());
    GearPresenterInjector.injectRankTabAdapter(instance, tabAdapterProvider.get());
    // rankingList and typeRateList become the presenter's shared lists, which it later changes in
    // place.
    GearPresenterInjector.injectRankingList(instance, rankingDataProvider.get());
    GearPresenterInjector.injectRankingAdapter(instance, rankingAdapterProvider.get());
    GearPresenterInjector.injectRateTitles(instance, rateTitlesProvider.get());
    GearPresenterInjector.injectTypeRateList(instance, typeRateListProvider.get());
    GearPresenterInjector.injectTypeRateAdapter(instance, typeRateAdapterProvider.get());
    GearPresenterInjector.injectUserManager(instance, userProvider.get());
    return instance;
  }

  /**
   * Constructs a presenter without injecting any field, so the caller must set context, the lists,
   * the adapters and userManager before attachView.
   */
  public static GearPresenter newGearPresenter(GearModel model) {
    return new GearPresenter(model);
  }
}
