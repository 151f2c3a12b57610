/*
 * Static setters that assign SettlementPresenter's package-private fields, one setter per field,
 * used by SettlementPresenterFactory.newInstance right after construction. They store only
 * references, so each list passed in is the same object the presenter later clears and refills.
 */
package com.zalvemex.datarepo.ui.market.settlement;

import android.content.Context;

import com.zalvemex.datarepo.bean.MarketRankingBean;
import com.zalvemex.datarepo.common.UserSession;
import com.zalvemex.datarepo.ui.market.adapter.ChargedListAdapter;
import com.zalvemex.datarepo.ui.market.adapter.ClassifyTitleAdapter;
import com.zalvemex.datarepo.ui.market.adapter.RankingAdapter;
import com.zalvemex.datarepo.ui.market.adapter.TextSelectAdapter;

import java.util.List;

public final class SettlementPresenterInjector {

    public static void injectContext(SettlementPresenter instance, Context context) {
        instance.context = context;
    }

    public static void injectLegendTitles(SettlementPresenter instance, List<String> legendTitles) {
        instance.legendTitles = legendTitles;
    }

    public static void injectTrendAdapter(SettlementPresenter instance, ClassifyTitleAdapter trendAdapter) {
        instance.trendAdapter = trendAdapter;
    }

    /**
     * Target for the settlement fee rows; SettlementPresenter clears and refills this list on each
     * settlement load.
     */
    public static void injectRankingData(SettlementPresenter instance, List<MarketRankingBean.MarketRankingData> rankingData) {
        instance.rankingData = rankingData;
    }

    public static void injectChargedAdapter(SettlementPresenter instance, ChargedListAdapter chargedAdapter) {
        instance.chargedAdapter = chargedAdapter;
    }

    public static void injectTabAdapter(SettlementPresenter instance, TextSelectAdapter tabAdapter) {
        instance.tabAdapter = tabAdapter;
    }

    /**
     * The presenter replaces this list's contents on tab switches and ranking loads.
     */
    public static void injectDisplayList(SettlementPresenter instance, List<MarketRankingBean.MarketRankingData> displayList) {
        instance.displayList = displayList;
    }

    public static void injectRankingAdapter(SettlementPresenter instance, RankingAdapter rankingAdapter) {
        instance.rankingAdapter = rankingAdapter;
    }

    /**
     * Sets the session read at attach for the current market id, separate from the base user store
     * set by PresenterMembersInjector.
     */
    public static void injectUserManager(SettlementPresenter instance, UserSession userManager) {
        instance.userManager = userManager;
    }
}
