/*
 * Groups static builders for the rent screens. Title lists are read from string resources, each
 * ranking or type-rate list starts empty, and adapters are constructed over a given context and
 * list. Each method returns a new object on every call, so no state is shared between calls or
 * callers. The factory classes call these methods and null-check their results.
 */
package com.zalvemex.datarepo.ui.market.factory;

import android.content.Context;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.bean.MarketRankingBean.MarketRankingData;
import com.zalvemex.datarepo.bean.TypeRateData;
import com.zalvemex.datarepo.ui.market.adapter.ClassifyTitleAdapter;
import com.zalvemex.datarepo.ui.market.adapter.GearRankingAdapter;
import com.zalvemex.datarepo.ui.market.adapter.TextSelectAdapter;
import com.zalvemex.datarepo.ui.market.adapter.TypeRateAdapterBackup;

import java.util.ArrayList;
import java.util.List;

public abstract class RentModule {

    static List<String> provideRentSquareTitles(Context context) {

        // The title lists are mutable ArrayLists filled in a fixed order, so index 0 is always the
        // first string added. Strings are read at call time, so they follow the resource
        // configuration current for that context.
        List<String> titllist = new ArrayList<>();
        titllist.add(context.getString(R.string.text_rent_square_efficient));
        titllist.add(context.getString(R.string.text_rent_rate));
        titllist.add(context.getString(R.string.text_rent_average));
        return titllist;
    }

    static ClassifyTitleAdapter provideRentAdapterD(Context context, List<String> titleList) {

        return new ClassifyTitleAdapter(context, titleList);
    }

    static List<String> provideManagementTitles(Context context) {

        // Gives two entries: management type, then contract date.
        List<String> titllist = new ArrayList<>();
        titllist.add(context.getString(R.string.text_management_type));
        titllist.add(context.getString(R.string.text_contract_date));
        return titllist;
    }

    static ClassifyTitleAdapter provideManagementAdapterD(Context context, List<String> titleList) {

        return new ClassifyTitleAdapter(context, titleList);
    }

    static List<String> provideSquareTitles(Context context) {

        // Gives five entries. The second and third reuse the same rent-rate and rent-average
        // strings as provideRentSquareTitles, so those two lists overlap in positions 1 and 2.
        List<String> titllist = new ArrayList<>();
        titllist.add(context.getString(R.string.text_square_efficient));
        titllist.add(context.getString(R.string.text_rent_rate));
        titllist.add(context.getString(R.string.text_rent_average));
        titllist.add(context.getString(R.string.text_gear_count));
        titllist.add(context.getString(R.string.text_business_area));
        return titllist;
    }

    static TextSelectAdapter provideSquareAdapterC(Context context, List<String> titleList) {

        return new TextSelectAdapter(context, titleList);
    }

    static List<MarketRankingData> provideRentRankingList() {

        // A new empty list on each call, so every consumer gets its own list. Filling it later is
        // left to whoever holds the reference.
        return new ArrayList<>();
    }

    static GearRankingAdapter provideGearRankingAdapter(Context context, List<MarketRankingData> rankingList) {

        // The given list reference goes straight into the adapter, so changes made to that list
        // later are seen through the adapter.
        return new GearRankingAdapter(context, rankingList);
    }

    static List<TypeRateData> provideEmptyTypeRateList() {

        // Same pattern as the ranking list: a new empty mutable list on each call, which the
        // type-rate adapter receives as its data.
        return new ArrayList<>();
    }

    static TypeRateAdapterBackup provideTypeRateAdapter(Context context, List<TypeRateData> typeRateList) {

        // The adapter wraps whatever list it is given, so an empty list from
        // provideEmptyTypeRateList yields an adapter with no rows until the list is filled.
        return new TypeRateAdapterBackup(context,typeRateList);
    }
}
