/*
 * Binding methods for ranking screens: two localized title lists, the adapters that display them,
 * an empty ranking data list and a RankingAdapter over such a list.
 */
package com.zalvemex.datarepo.ui.market.factory;

import android.content.Context;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.bean.MarketRankingBean;
import com.zalvemex.datarepo.ui.market.adapter.ClassifyTitleAdapter;
import com.zalvemex.datarepo.ui.market.adapter.RankingAdapter;
import com.zalvemex.datarepo.ui.market.adapter.TextSelectAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class RankingAdapterModule {
    /**
     * Four titles, in this order: amount, weight, number and average price.
     */
    static List<String> provideTradeTitles(Context context) {
        List<String> tabList = new ArrayList<>();
        tabList.add(context.getString(R.string.text_trade_amount));
        tabList.add(context.getString(R.string.text_trade_weight));
        tabList.add(context.getString(R.string.text_trade_number));
        tabList.add(context.getString(R.string.text_trade_average_price));
        return tabList;
    }

    static ClassifyTitleAdapter provideTradeAdapter(Context context, List<String> tabList) {
        return new ClassifyTitleAdapter(context, tabList);
    }

    /**
     * The trade titles without the number entry, so there are three, and average price sits at
     * index 2 here instead of index 3.
     */
    static List<String> provideAmountTitles(Context context) {
        List<String> tabList = new ArrayList<>();
        tabList.add(context.getString(R.string.text_trade_amount));
        tabList.add(context.getString(R.string.text_trade_weight));
        tabList.add(context.getString(R.string.text_trade_average_price));
        return tabList;
    }

    static TextSelectAdapter provideAmountAdapter(Context context, List<String> tabList) {
        return new TextSelectAdapter(context, tabList);
    }

    /**
     * A new empty list on each call, so every adapter built from it starts with no entries of its
     * own.
     */
    static List<MarketRankingBean.MarketRankingData> provideRankingList() {
        return new ArrayList<>();
    }

    static RankingAdapter provideRankingAdapter(Context context, List<MarketRankingBean.MarketRankingData> data) {
        return new RankingAdapter(context, data);
    }
}
