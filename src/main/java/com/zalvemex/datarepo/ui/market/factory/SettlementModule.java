/*
 * Static builders for settlement types. They produce a five-entry title list from string
 * resources, adapters that each wrap a Context and a list, and fresh empty ranking lists. The
 * class and its methods are package-private, so only code in this package can call them. The
 * factories here wrap each result in a null check.
 */
package com.zalvemex.datarepo.ui.market.factory;

import android.content.Context;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.bean.MarketRankingBean;
import com.zalvemex.datarepo.ui.market.adapter.ChargedListAdapter;
import com.zalvemex.datarepo.ui.market.adapter.ClassifyTitleAdapter;
import com.zalvemex.datarepo.ui.market.adapter.RankingAdapter;
import com.zalvemex.datarepo.ui.market.adapter.TextSelectAdapter;

import java.util.ArrayList;
import java.util.List;

abstract class SettlementModule {

    /**
     * Anything that indexes this list depends on its order. Index 0 is text_settlement_all,
     * followed by text_settlement_gear, text_settlement_parking, text_enter_door and
     * text_settlement_electronic, for five entries in total. The list is newly built on each call.
     */
    static List<String> provideSettlementTitleList(Context context) {
        List<String> titles = new ArrayList<>();
        titles.add(context.getString(R.string.text_settlement_all));
        titles.add(context.getString(R.string.text_settlement_gear));
        titles.add(context.getString(R.string.text_settlement_parking));
        titles.add(context.getString(R.string.text_enter_door));
        titles.add(context.getString(R.string.text_settlement_electronic));
        return titles;
    }

    static ClassifyTitleAdapter provideSettlementAdapter(Context context, List<String> items) {
        return new ClassifyTitleAdapter(context, items);
    }

    static List<MarketRankingBean.MarketRankingData> provideMarketData() {
        return new ArrayList<>();
    }

    static ChargedListAdapter provideChargedListAdapter(Context context, List<MarketRankingBean.MarketRankingData> data) {
        return new ChargedListAdapter(context, data);
    }

    static TextSelectAdapter provideSettlementStringAdapter(Context context, List<String> items) {
        return new TextSelectAdapter(context, items);
    }

    /**
     * Behaves the same as provideMarketData and returns a new empty ArrayList on each call.
     * RankingListFactory uses this method, and SettlementRankingListFactory uses
     * provideMarketData.
     */
    static List<MarketRankingBean.MarketRankingData> provideRankings() {
        return new ArrayList<>();
    }

    static RankingAdapter provideRankingAdapter(Context context, List<MarketRankingBean.MarketRankingData> data) {
        return new RankingAdapter(context, data);
    }

}
