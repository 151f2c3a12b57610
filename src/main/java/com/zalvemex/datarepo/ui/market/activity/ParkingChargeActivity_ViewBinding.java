/*
 * Butter Knife view binder for ParkingChargeActivity. The constructor looks up each bound view id
 * in the source view, writes it into the matching activity field, and routes clicks on the time
 * row to the activity's onClick. unbind nulls those fields and detaches the click listener. It can
 * run only once, because a second call throws.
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
import com.zalvemex.datarepo.view.pie.AnimatedPieView;

public class ParkingChargeActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, where setting it to null marks the bindings as cleared.
     */
    private ParkingChargeActivity target;

    /**
     * Kept separately so unbind can still detach the click listener after the activity field has
     * been nulled.
     */
    private View timeSelectView;

    public ParkingChargeActivity_ViewBinding(ParkingChargeActivity target, View source) {
        this.target = target;

        // findRequiredView fails with the quoted description if the layout lacks the id, so the
        // activity never receives a null view.
        target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
        target.statusView = Utils.findRequiredView(source, R.id.status, "field 'statusView'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view;
        // A single lookup serves both the field and the click handler, and castView checks that
        // the view is a LinearLayout.
        view = Utils.findRequiredView(source, R.id.time_select_ll, "field 'timeSelectLl' and method 'onClick'");
        target.timeSelectLl = Utils.castView(view, R.id.time_select_ll, "field 'timeSelectLl'", LinearLayout.class);
        timeSelectView = view;
        // The debouncing listener drops rapid repeat clicks, so one tap cannot toggle the date
        // image twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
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
        target.pieView = Utils.findRequiredViewAsType(source, R.id.pie_view, "field 'pieView'", AnimatedPieView.class);
        target.payRecycler = Utils.findRequiredViewAsType(source, R.id.pay_recycler, "field 'payRecycler'", RecyclerView.class);
        // Bound as plain View with no cast, because the activity only changes their visibility.
        target.emptyChartLayout = Utils.findRequiredView(source, R.id.empty_chart_layout, "field 'emptyChartLayout'");
        target.emptyManagementRateLayout = Utils.findRequiredView(source, R.id.empty_management_rate_layout, "field 'emptyManagementRateLayout'");
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be cleared after this.target is nulled, and the null
        // check rejects a second unbind.
        ParkingChargeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to the layout's views.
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
        target.pieView = null;
        target.payRecycler = null;
        target.emptyChartLayout = null;
        target.emptyManagementRateLayout = null;

        // Detaching the listener stops clicks from reaching the activity after unbinding.
        timeSelectView.setOnClickListener(null);
        timeSelectView = null;
    }
}
