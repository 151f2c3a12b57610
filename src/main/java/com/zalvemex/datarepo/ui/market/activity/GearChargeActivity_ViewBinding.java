/*
 * Binds every field of the trend activity to its layout view by id and routes clicks on the time
 * row to the activity's onClick. unbind reverses all of this, including the click listener.
 */
package com.zalvemex.datarepo.ui.market.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.view.AnimateNumberTextView;
import com.zalvemex.datarepo.view.CheckableImageView;
import com.zalvemex.datarepo.view.TrendLineChart;

public class GearChargeActivity_ViewBinding implements Unbinder {
    private GearChargeActivity target;

    /**
     * Kept separately so unbind can still remove the click listener after target's fields are
     * nulled.
     */
    private View timeSelectView;

    public GearChargeActivity_ViewBinding(GearChargeActivity target, View source) {
        this.target = target;

        target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
        target.statusView = Utils.findRequiredView(source, R.id.status, "field 'statusView'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view;
        // One lookup serves both the field and the click handler, so the error message names both.
        view = Utils.findRequiredView(source, R.id.time_select_ll, "field 'timeSelectLl' and method 'onClick'");
        // castView throws if the found view is not a LinearLayout.
        target.timeSelectLl = Utils.castView(view, R.id.time_select_ll, "field 'timeSelectLl'", LinearLayout.class);
        timeSelectView = view;
        // ButterKnife's debouncing listener ignores a second click that arrives before the main
        // thread has finished with the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                // onClick checks the id, so only time_select_ll clicks toggle the date icon.
                target.onClick(source);
            }
        });
        target.chargeTitleTv = Utils.findRequiredViewAsType(source, R.id.charged_title_tv, "field 'chargeTitleTv'", TextView.class);
        target.chargeTv = Utils.findRequiredViewAsType(source, R.id.charged_tv, "field 'chargeTv'", AnimateNumberTextView.class);
        target.hRateTv = Utils.findRequiredViewAsType(source, R.id.ring_rate_tv, "field 'hRateTv'", TextView.class);
        target.tRateTv = Utils.findRequiredViewAsType(source, R.id.compare_rate_tv, "field 'tRateTv'", TextView.class);
        target.classifyRecycler = Utils.findRequiredViewAsType(source, R.id.trend_title_recycler, "field 'classifyRecycler'", RecyclerView.class);
        target.trendLineChart = Utils.findRequiredViewAsType(source, R.id.trend_chart, "field 'trendLineChart'", TrendLineChart.class);
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
        target.dateStateCiv = Utils.findRequiredViewAsType(source, R.id.date_state_civ, "field 'dateStateCiv'", CheckableImageView.class);
        target.monthDayRadioGroup = Utils.findRequiredViewAsType(source, R.id.month_day_rg, "field 'monthDayRadioGroup'", RadioGroup.class);
        target.monthRadioButton = Utils.findRequiredViewAsType(source, R.id.month_rb, "field 'monthRadioButton'", RadioButton.class);
        target.chargeRecycler = Utils.findRequiredViewAsType(source, R.id.charge_recycler, "field 'chargeRecycler'", RecyclerView.class);
        // Both empty-state layouts are bound as plain View, so no type check is done.
        target.noDataLayout = Utils.findRequiredView(source, R.id.no_data_layout, "field 'noDataLayout'");
        target.emptyChartLayout = Utils.findRequiredView(source, R.id.empty_chart_layout, "field 'emptyChartLayout'");
    }

    @Override
    public void unbind() {
        GearChargeActivity target = this.target;
        // A repeated unbind throws here because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.statusView = null;
        target.toolbar = null;
        target.timeSelectLl = null;
        target.chargeTitleTv = null;
        target.chargeTv = null;
        target.hRateTv = null;
        target.tRateTv = null;
        target.classifyRecycler = null;
        target.trendLineChart = null;
        target.dateTv = null;
        target.dateStateCiv = null;
        target.monthDayRadioGroup = null;
        target.monthRadioButton = null;
        target.chargeRecycler = null;
        target.noDataLayout = null;
        target.emptyChartLayout = null;

        // Done after the fields are cleared; the saved timeSelectView reference still reaches the
        // row.
        timeSelectView.setOnClickListener(null);
        timeSelectView = null;
    }
}
