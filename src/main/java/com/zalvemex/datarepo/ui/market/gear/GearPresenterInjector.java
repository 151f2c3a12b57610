/*
 * Static setters that write GearPresenter's package-private fields, which is only possible because
 * this class shares its package. Each stores the given reference as is, so lists and adapters stay
 * shared with anything else holding them. GearPresenterFactory.newInstance calls them right after
 * construction.
 */
package com.zalvemex.datarepo.ui.market.gear;

import android.content.Context;

import com.zalvemex.datarepo.bean.MarketRankingBean;
import com.zalvemex.datarepo.bean.TypeRateData;
import com.zalvemex.datarepo.common.UserSession;
import com.zalvemex.datarepo.ui.market.adapter.ClassifyTitleAdapter;
import com.zalvemex.datarepo.ui.market.adapter.GearRankingAdapter;
import com.zalvemex.datarepo.ui.market.adapter.TextSelectAdapter;
import com.zalvemex.datarepo.ui.market.adapter.TypeRateAdapterBackup;

import java.util.List;

public final class GearPresenterInjector {
  public static void injectContext(GearPresenter instance, Context context) {
    // Must be set before attachView, since updateDate reads string resources from it during
    // attach.
    instance.context = context;
  }

  public static void injectTitles(GearPresenter instance, List<String> list) {
    instance.titles = list;
  }

  public static void injectTrendAdapter(
      GearPresenter instance, ClassifyTitleAdapter classifyTitleAdapter) {
    instance.trendAdapter = classifyTitleAdapter;
  }

  public static void injectLeaseRateAdapter(
      GearPresenter instance, ClassifyTitleAdapter classifyTitleAdapter) {
    instance.leaseRateAdapter = classifyTitleAdapter;
  }

  public static void injectRankTabAdapter(GearPresenter instance, TextSelectAdapter textSelectAdapter) {
    instance.rankTabAdapter = textSelectAdapter;
  }

  public static void injectRankingList(
      GearPresenter instance, List<MarketRankingBean.MarketRankingData> marketRankingDataList) {
    // The presenter clears and refills this exact list rather than replacing it.
    instance.rankingList = marketRankingDataList;
  }

  public static void injectRankingAdapter(GearPresenter instance, GearRankingAdapter gearRankingAdapter) {
    instance.rankingAdapter = gearRankingAdapter;
  }

  public static void injectRateTitles(GearPresenter instance, List<String> list) {
    instance.rateTitles = list;
  }

  public static void injectTypeRateList(GearPresenter instance, List<TypeRateData> list) {
    instance.typeRateList = list;
  }

  public static void injectTypeRateAdapter(
      GearPresenter instance, TypeRateAdapterBackup typeRateAdapterBackup) {
    instance.typeRateAdapter = typeRateAdapterBackup;
  }

  public static void injectUserManager(GearPresenter instance, UserSession userSession) {
    // Must be set before attachView, because initData reads the market id from it.
    instance.userManager = userSession;
  }
}
