/*
 * Holds static builders for the settlement screen: a six-entry title list read from string
 * resources, a new empty ranking list, and adapters constructed directly over a given context and
 * list. Every method returns a new object per call, so callers never share state through this
 * class.
 */
package com.zalvemex.datarepo.ui.market.factory;

import android.content.Context;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.bean.MarketRankingBean.MarketRankingData;
import com.zalvemex.datarepo.ui.market.adapter.ClassifyTitleAdapter;
import com.zalvemex.datarepo.ui.market.adapter.RankingAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class SettlementModule2 {

    static List<String> provideSettlementTitles(Context context) {

        // The order of the adds sets the list order, with the overall entry at index 0 and five
        // fee or rent categories after it.
        List<String> titleList = new ArrayList<>();
        titleList.add(context.getString(R.string.text_settlement_all));
        titleList.add(context.getString(R.string.text_settlement_rent));
        titleList.add(context.getString(R.string.text_settlement_electronicity_fee));
        titleList.add(context.getString(R.string.text_settlement_water_fee));
        titleList.add(context.getString(R.string.text_settlement_managment_fee));
        titleList.add(context.getString(R.string.text_settlement_internet_fee));
        return  titleList;
    }

    static ClassifyTitleAdapter provideSettlementAdapterD(Context context, List<String> titleList) {

        return new ClassifyTitleAdapter(context, titleList);
    }

    static List<MarketRankingData> provideEmptyRankingList() {

        // A new empty mutable list on each call. The ranking adapter built over it shows nothing
        // until this list is filled.
        return new ArrayList<>();
    }

    static RankingAdapter provideSettlementAdapterB(Context context, List<MarketRankingData> rankingList) {

        // The list reference is passed to the adapter unchanged, so later edits to that list show
        // through the adapter.
        return new RankingAdapter(context, rankingList);
    }
}
