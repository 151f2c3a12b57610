/*
 * Writes MarketTrendPresenter's package-private fields directly through static setters. This works
 * only because both classes share a package. MarketTrendPresenterFactory calls these setters after
 * construction and before the presenter is returned; each setter stores the reference as is and
 * does no checking, so a null argument leaves the field null.
 */
package com.zalvemex.datarepo.ui.market.mvp.trend2;

import android.content.Context;

import com.zalvemex.datarepo.bean.MarketRankingBean;
import com.zalvemex.datarepo.bean.TypeRateData;
import com.zalvemex.datarepo.common.UserSession;
import com.zalvemex.datarepo.ui.market.adapter.ClassifyTitleAdapter;
import com.zalvemex.datarepo.ui.market.adapter.RankingAdapter;
import com.zalvemex.datarepo.ui.market.adapter.TextSelectAdapter;
import com.zalvemex.datarepo.ui.market.adapter.TypeRateAdapterBackup;

import java.util.List;

/**
 * Holds only static members and is final, so it is never instantiated.
 */
public final class MarketTrendPresenterInjector {
    public static void injectContext(
            MarketTrendPresenter instance, Context context) {
        instance.context = context;
    }

    public static void injectTitles(
            MarketTrendPresenter instance, List<String> titles) {
        // mapTrend later clears this list and refills it in place, so anything else holding the
        // same list sees those changes.
        instance.titles = titles;
    }

    public static void injectClassifyAdapter(
            MarketTrendPresenter instance, ClassifyTitleAdapter classifyAdapter) {
        instance.classifyAdapter = classifyAdapter;
    }

    public static void injectTextSelectAdapter(
            MarketTrendPresenter instance, TextSelectAdapter textSelectAdapter) {
        instance.textSelectAdapter = textSelectAdapter;
    }

    public static void injectRankingList(
            MarketTrendPresenter instance, List<MarketRankingBean.MarketRankingData> rankingList) {
        // showRanking and loadRanking replace this list's contents in place rather than
        // reassigning the field.
        instance.rankingList = rankingList;
    }

    public static void injectRankingAdapter(
            MarketTrendPresenter instance, RankingAdapter rankingAdapter) {
        instance.rankingAdapter = rankingAdapter;
    }

    public static void injectTypeRateList(
            MarketTrendPresenter instance, List<TypeRateData> typeRateList) {
        // showVehicle clears and refills this list in place on every vehicle load.
        instance.typeRateList = typeRateList;
    }

    public static void injectTypeRateAdapter(
            MarketTrendPresenter instance, TypeRateAdapterBackup typeRateAdapter) {
        instance.typeRateAdapter = typeRateAdapter;
    }

    public static void injectSecondClassifyAdapter(
            MarketTrendPresenter instance, ClassifyTitleAdapter secondClassifyAdapter) {
        instance.secondClassifyAdapter = secondClassifyAdapter;
    }

    public static void injectUserSession(
            MarketTrendPresenter instance, UserSession userSession) {
        // init reads this field immediately in attachView, so it must be set before the presenter
        // is attached.
        instance.userSession = userSession;
    }
}
