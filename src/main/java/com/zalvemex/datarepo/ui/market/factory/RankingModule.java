/*
 * Binding methods for settlement ranking: a one-entry title list, a ClassifyTitleAdapter over it,
 * an empty data list and a RankingAdapter over that list.
 */
package com.zalvemex.datarepo.ui.market.factory;

import android.content.Context;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.bean.MarketRankingBean;
import com.zalvemex.datarepo.ui.market.adapter.ClassifyTitleAdapter;
import com.zalvemex.datarepo.ui.market.adapter.RankingAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class RankingModule {

    static List<String> provideSettlementTitles(Context context) {
        List<String> tabList = new ArrayList<>();
        // The only tab is the settlement-all title, so the list size is 1.
        tabList.add(context.getString(R.string.text_settlement_all));
        return tabList;
    }

    static ClassifyTitleAdapter provideTitleAdapter(Context context, List<String> tabList) {
        return new ClassifyTitleAdapter(context, tabList);
    }

    static List<MarketRankingBean.MarketRankingData> provideRankingList() {
        // A fresh empty list on each call, the same as the list RankingAdapterModule provides.
        return new ArrayList<>();
    }

    static RankingAdapter provideRankingAdapter(Context context, List<MarketRankingBean.MarketRankingData> data) {
        return new RankingAdapter(context, data);
    }
}
