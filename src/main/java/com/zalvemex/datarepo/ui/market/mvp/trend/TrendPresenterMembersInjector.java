/*
 * Static setters that write TrendPresenter's five package-private dependencies. The factory calls
 * them right after construction, and in this code they are the only writers of those fields.
 */
package com.zalvemex.datarepo.ui.market.mvp.trend;

import android.content.Context;

import com.zalvemex.datarepo.bean.MarketRankingBean;
import com.zalvemex.datarepo.ui.market.adapter.ClassifyTitleAdapter;
import com.zalvemex.datarepo.ui.market.adapter.RankingAdapter;

import java.util.List;

public final class TrendPresenterMembersInjector {
  public static void injectContext(TrendPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectTitles(TrendPresenter instance, List<String> titles) {
    instance.titles = titles;
  }

  public static void injectTitleAdapter(
      TrendPresenter instance, ClassifyTitleAdapter titleAdapter) {
    instance.titleAdapter = titleAdapter;
  }

  public static void injectRankingList(
      TrendPresenter instance, List<MarketRankingBean.MarketRankingData> rankingList) {
    // Stores the caller's list reference itself, so the presenter's clear and addAll calls change
    // that same object.
    instance.rankingList = rankingList;
  }

  public static void injectListAdapter(TrendPresenter instance, RankingAdapter listAdapter) {
    instance.listAdapter = listAdapter;
  }
}
