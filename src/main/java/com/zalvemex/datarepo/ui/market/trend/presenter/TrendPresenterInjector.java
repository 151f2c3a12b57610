/*
 * Static setters that write the presenter's package-private fields directly, which is why this
 * class sits in the same package. Each one assigns exactly one field with no checks, and
 * TrendPresenterFactory.create calls all six after construction.
 */
package com.zalvemex.datarepo.ui.market.trend.presenter;

import android.content.Context;

import com.zalvemex.datarepo.bean.MarketRankingBean;
import com.zalvemex.datarepo.common.UserSession;
import com.zalvemex.datarepo.ui.market.adapter.ClassifyTitleAdapter;
import com.zalvemex.datarepo.ui.market.adapter.RankingAdapter;

import java.util.List;

public final class TrendPresenterInjector {
    public static void setContext(TrendPresenter instance, Context context) {
        instance.context = context;
    }

    public static void setSettings(TrendPresenter instance, UserSession settings) {
        instance.settings = settings;
    }

    public static void setTitles(TrendPresenter instance, List<String> titles) {
        // The same list object is kept, so the clear and add calls in parseTrend change the list
        // the caller supplied.
        instance.titles = titles;
    }

    public static void setDateSelector(TrendPresenter instance, ClassifyTitleAdapter dateSelector) {
        instance.dateSelector = dateSelector;
    }

    public static void setRankings(TrendPresenter instance, List<MarketRankingBean.MarketRankingData> rankings) {
        // Also kept by reference; showRanking and setRankingType change it in place.
        instance.rankings = rankings;
    }

    public static void setRankingAdapter(TrendPresenter instance, RankingAdapter rankingAdapter) {
        instance.rankingAdapter = rankingAdapter;
    }
}
