/*
 * Static builders for a group of common types. They produce a fixed three-entry title list read
 * from string resources, adapters that wrap a Context and a list, and fresh empty lists for
 * ranking and type-rate rows. The factories in this package call these methods and null-check each
 * result. Because the methods are package-private, only code in this package can reach them.
 */
package com.zalvemex.datarepo.ui.market.factory;

import android.content.Context;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.bean.MarketRankingBean;
import com.zalvemex.datarepo.bean.TypeRateData;
import com.zalvemex.datarepo.ui.market.adapter.ClassifyTitleAdapter;
import com.zalvemex.datarepo.ui.market.adapter.RankingAdapter;
import com.zalvemex.datarepo.ui.market.adapter.TextSelectAdapter;
import com.zalvemex.datarepo.ui.market.adapter.TypeRateAdapterBackup;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonTypeModule {

    /**
     * Builds a new list on each call with three entries in this order: the text_settlement_all
     * string at index 0, then text_coming_truck, then text_purchase_car. All three are read from
     * the given Context's resources.
     */
    static List<String> provideCommonTypeList(Context context) {
        List<String> titles = new ArrayList<>();
        titles.add(context.getString(R.string.text_settlement_all));
        titles.add(context.getString(R.string.text_coming_truck));
        titles.add(context.getString(R.string.text_purchase_car));
        return titles;
    }

    static ClassifyTitleAdapter provideCommonAdapter(Context context, List<String> items) {
        return new ClassifyTitleAdapter(context, items);
    }

    static ClassifyTitleAdapter provideCommonStringAdapter(Context context, List<String> items) {
        return new ClassifyTitleAdapter(context, items);
    }

    static TextSelectAdapter provideCommonPickerAdapter(Context context, List<String> items) {
        return new TextSelectAdapter(context, items);
    }

    /**
     * Returns a new empty, mutable list on each call, so two consumers share rows only if the same
     * list instance is injected into both.
     */
    static List<MarketRankingBean.MarketRankingData> provideRankingList() {
        return new ArrayList<>();
    }

    static RankingAdapter provideRankingAdapter(Context context, List<MarketRankingBean.MarketRankingData> items) {
        return new RankingAdapter(context, items);
    }

    static List<TypeRateData> provideTypeRateItems() {
        return new ArrayList<>();
    }

    static TypeRateAdapterBackup provideTypeRateAdapter(Context context, List<TypeRateData> items) {
        return new TypeRateAdapterBackup(context, items);
    }

}
