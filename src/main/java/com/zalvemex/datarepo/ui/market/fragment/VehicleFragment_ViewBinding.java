/*
 * Connects VehicleFragment's fields to the views in its inflated layout, using the ButterKnife
 * Utils helpers. The constructor looks up each @BindView id in source, with findRequiredView or
 * findRequiredViewAsType, and assigns the result to the matching package-private field. It also
 * routes clicks on time_select_ll through a DebouncingOnClickListener to target.onClick. unbind
 * reverses all of this: it nulls every field and removes the click listener. Because the target
 * reference is cleared, a second unbind throws.
 */
package com.zalvemex.datarepo.ui.market.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.view.AnimateNumberTextView;
import com.zalvemex.datarepo.view.CheckableImageView;
import com.zalvemex.datarepo.view.DualTrendLineChart;
import com.zalvemex.datarepo.view.TrendLineChart;
import com.zalvemex.datarepo.view.pie.AnimatedPieView;

public class VehicleFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks that the bindings are gone.
   */
  private VehicleFragment target;

  /**
   * Kept only so unbind can detach the click listener it installed.
   */
  private View timeSelectView;

  public VehicleFragment_ViewBinding(final VehicleFragment target, View source) {
    this.target = target;

    // Each lookup uses a description such as "field 'rootView'", which ButterKnife puts in the
    // error when the id is missing from the layout. An id that is missing or of the wrong type
    // fails here, not later inside the fragment.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.dateStateCiv = Utils.findRequiredViewAsType(source, R.id.date_state_civ, "field 'dateStateCiv'", CheckableImageView.class);
    target.monthDayRadioGroup = Utils.findRequiredViewAsType(source, R.id.month_day_rg, "field 'monthDayRadioGroup'", RadioGroup.class);
    target.monthRadioButton = Utils.findRequiredViewAsType(source, R.id.month_rb, "field 'monthRadioButton'", RadioButton.class);
    target.chargeTitleTv = Utils.findRequiredViewAsType(source, R.id.charged_title_tv, "field 'chargeTitleTv'", TextView.class);
    target.chargeTv = Utils.findRequiredViewAsType(source, R.id.charged_tv, "field 'chargeTv'", AnimateNumberTextView.class);
    target.hRateTv = Utils.findRequiredViewAsType(source, R.id.ring_rate_tv, "field 'hRateTv'", TextView.class);
    target.tRateTv = Utils.findRequiredViewAsType(source, R.id.compare_rate_tv, "field 'tRateTv'", TextView.class);
    target.trendTitleRecycler = Utils.findRequiredViewAsType(source, R.id.trend_title_recycler, "field 'trendTitleRecycler'", RecyclerView.class);
    target.trendLineChart = Utils.findRequiredViewAsType(source, R.id.trend_chart, "field 'trendLineChart'", TrendLineChart.class);
    target.rankingTitleRecycler = Utils.findRequiredViewAsType(source, R.id.ranking_title_recycler, "field 'rankingTitleRecycler'", RecyclerView.class);
    target.rankingRecycler = Utils.findRequiredViewAsType(source, R.id.ranking_recycler, "field 'rankingRecycler'", RecyclerView.class);
    target.noDataLayout = Utils.findRequiredView(source, R.id.no_data_layout, "field 'noDataLayout'");
    target.rankingLayout = Utils.findRequiredView(source, R.id.market_ranking_layout, "field 'rankingLayout'");
    target.analysisMonitorLayout = Utils.findRequiredView(source, R.id.vehicle_analysis_monitor_layout, "field 'analysisMonitorLayout'");
    target.pieView = Utils.findRequiredViewAsType(source, R.id.pie_view, "field 'pieView'", AnimatedPieView.class);
    target.analysisRateRecycler = Utils.findRequiredViewAsType(source, R.id.analysis_rate_recycler, "field 'analysisRateRecycler'", RecyclerView.class);
    target.peakMonitorRadioGroup = Utils.findRequiredViewAsType(source, R.id.peak_monitor_rg, "field 'peakMonitorRadioGroup'", RadioGroup.class);
    target.arrivalRb = Utils.findRequiredViewAsType(source, R.id.arrival_rb, "field 'arrivalRb'", RadioButton.class);
    target.monitorTitleRecycler = Utils.findRequiredViewAsType(source, R.id.monitor_title_recycler, "field 'monitorTitleRecycler'", RecyclerView.class);
    target.monitorChart = Utils.findRequiredViewAsType(source, R.id.monitor_chart, "field 'monitorChart'", DualTrendLineChart.class);
    target.monitorTimeTv = Utils.findRequiredViewAsType(source, R.id.monitor_time_tv, "field 'monitorTimeTv'", TextView.class);
    target.vehicleInfoTv = Utils.findRequiredViewAsType(source, R.id.vehicle_info_tv, "field 'vehicleInfoTv'", TextView.class);
    target.vehiclePercentTv = Utils.findRequiredViewAsType(source, R.id.vehicle_percent_tv, "field 'vehiclePercentTv'", TextView.class);
    target.emptyManagementRateLayout = Utils.findRequiredView(source, R.id.empty_management_rate_layout, "field 'emptyManagementRateLayout'");
    target.emptyChartLayout = Utils.findRequiredView(source, R.id.empty_chart_layout, "field 'emptyChartLayout'");
    // The time_select_ll view has no field of its own; it is looked up only to receive the click
    // listener.
    View view = Utils.findRequiredView(source, R.id.time_select_ll, "method 'onClick'");
    timeSelectView = view;
    // The debouncing listener ignores a rapid repeat click after one has been handled, so a double
    // tap does not toggle the date image twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VehicleFragment target = this.target;
    // A repeated unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even if a later step fails, the binding
    // counts as released.
    this.target = null;

    target.rootView = null;
    target.dateTv = null;
    target.dateStateCiv = null;
    target.monthDayRadioGroup = null;
    target.monthRadioButton = null;
    target.chargeTitleTv = null;
    target.chargeTv = null;
    target.hRateTv = null;
    target.tRateTv = null;
    target.trendTitleRecycler = null;
    target.trendLineChart = null;
    target.rankingTitleRecycler = null;
    target.rankingRecycler = null;
    target.noDataLayout = null;
    target.rankingLayout = null;
    target.analysisMonitorLayout = null;
    target.pieView = null;
    target.analysisRateRecycler = null;
    target.peakMonitorRadioGroup = null;
    target.arrivalRb = null;
    target.monitorTitleRecycler = null;
    target.monitorChart = null;
    target.monitorTimeTv = null;
    target.vehicleInfoTv = null;
    target.vehiclePercentTv = null;
    target.emptyManagementRateLayout = null;
    target.emptyChartLayout = null;

    // Removing the listener ends the listener's hold on the fragment through the captured target.
    // Nulling the stored view then releases the layout.
    timeSelectView.setOnClickListener(null);
    timeSelectView = null;
  }
}
