/*
 * Static, package-private builders. They produce a five-entry title list from string resources, a
 * fresh empty TypeRateData list, and adapters wrapping a Context with either kind of list.
 * Factories in this package call them and null-check each result.
 */
package com.zalvemex.datarepo.ui.market.factory;

import android.content.Context;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.bean.TypeRateData;
import com.zalvemex.datarepo.ui.market.adapter.ClassifyTitleAdapter;
import com.zalvemex.datarepo.ui.market.adapter.TypeRateAdapterBackup;

import java.util.ArrayList;
import java.util.List;

public abstract class VehicleTypeModule {

    /**
     * Index 0 is text_settlement_all, then text_vehicle_small, text_vehicle_middle,
     * text_vehicle_big and text_vehicle_supper.
     */
    static List<String> provideVehicleTypeList(Context context) {
        List<String> titles = new ArrayList<>();
        titles.add(context.getString(R.string.text_settlement_all));
        titles.add(context.getString(R.string.text_vehicle_small));
        titles.add(context.getString(R.string.text_vehicle_middle));
        titles.add(context.getString(R.string.text_vehicle_big));
        titles.add(context.getString(R.string.text_vehicle_supper));
        return titles;
    }

    static ClassifyTitleAdapter provideVehicleAdapter(Context context, List<String> items) {
        return new ClassifyTitleAdapter(context, items);
    }

    static List<TypeRateData> provideTypeRateList() {
        return new ArrayList<>();
    }

    static TypeRateAdapterBackup provideTypeRateAdapter(Context context, List<TypeRateData> ranks) {
        return new TypeRateAdapterBackup(context, ranks);
    }

}
