/*
 * Assigns RankingPresenter fields directly, one per method. Java only allows this if those fields
 * are visible within this package. Each method overwrites the field with the given value, null
 * included.
 */
package com.zalvemex.datarepo.ui.market.ranking;

import android.content.Context;

import com.zalvemex.datarepo.bean.MarketRankingBean;
import com.zalvemex.datarepo.common.UserSession;
import com.zalvemex.datarepo.ui.market.adapter.ClassifyTitleAdapter;
import com.zalvemex.datarepo.ui.market.adapter.RankingAdapter;
import com.zalvemex.datarepo.ui.market.adapter.TextSelectAdapter;

import java.util.List;

public final class RankingPresenterMembersInjector {

  public static void injectContext(RankingPresenter instance, Context context) {
    instance.context = context;
  }

  /**
   * The UserSession passed here is stored under the name settings.
   */
  public static void injectSettings(RankingPresenter instance, UserSession settings) {
    instance.settings = settings;
  }

  public static void injectTitles(RankingPresenter instance, List<String> titles) {
    instance.titles = titles;
  }

  public static void injectTitleAdapter(
      RankingPresenter instance, ClassifyTitleAdapter titleAdapter) {
    instance.titleAdapter = titleAdapter;
  }

  public static void injectTrendAdapter(
      RankingPresenter instance, TextSelectAdapter trendAdapter) {
    instance.trendAdapter = trendAdapter;
  }

  /**
   * Stores the given list reference itself rather than a filled copy.
   */
  public static void injectRankingList(
      RankingPresenter instance, List<MarketRankingBean.MarketRankingData> rankingList) {
    instance.rankingList = rankingList;
  }

  public static void injectRankingAdapter(
      RankingPresenter instance, RankingAdapter rankingAdapter) {
    instance.rankingAdapter = rankingAdapter;
  }
}
