/*
 * Wires a GearFragment to the views in its inflated layout and detaches them again. The
 * constructor looks up each required view by id in the source view and stores it in the matching
 * fragment field. It also attaches click listeners to three views, and all three call the
 * fragment's onClick with the clicked view. Those three views are kept in this object's own fields
 * because unbind needs them to remove the listeners after the fragment's fields are cleared.
 * Construction needs the layout to exist already, and unbind may run only once per instance.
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
import com.zalvemex.datarepo.view.GearPercentView;
import com.zalvemex.datarepo.view.TrendLineChart;
import com.zalvemex.datarepo.view.pie.AnimatedPieView;

public class GearFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private GearFragment target;

  /**
   * Kept only so unbind can remove the click listener from the gear percent view, because the
   * fragment's gearPercentView field is nulled before that step.
   */
  private View viewGearPercent;

  /**
   * The time selector has no fragment field at all, so this reference is the only way unbind can
   * reach it.
   */
  private View viewTimeSelect;

  /**
   * Same role for the land usage label, which is bound both as a field and as a click source.
   */
  private View viewLandUsage;

  public GearFragment_ViewBinding(final GearFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the quoted field when the id is
    // absent from the layout, so a removed or renamed view id fails here at bind time rather than
    // later as a null field.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    // The AsType variant also checks the view's class and throws if the layout holds a different
    // type under that id.
    target.classifyRecycler = Utils.findRequiredViewAsType(source, R.id.trend_title_recycler, "field 'classifyRecycler'", RecyclerView.class);
    target.trendLineChart = Utils.findRequiredViewAsType(source, R.id.trend_chart, "field 'trendLineChart'", TrendLineChart.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.dateStateCiv = Utils.findRequiredViewAsType(source, R.id.date_state_civ, "field 'dateStateCiv'", CheckableImageView.class);
    target.monthDayRadioGroup = Utils.findRequiredViewAsType(source, R.id.month_day_rg, "field 'monthDayRadioGroup'", RadioGroup.class);
    target.monthRadioButton = Utils.findRequiredViewAsType(source, R.id.month_rb, "field 'monthRadioButton'", RadioButton.class);
    // Fetched untyped first because the same view feeds both the field and the click listener, and
    // the description names both uses so a missing view reports each.
    view = Utils.findRequiredView(source, R.id.land_usage_tv, "field 'landUsageTv' and method 'onClick'");
    target.landUsageTv = Utils.castView(view, R.id.land_usage_tv, "field 'landUsageTv'", TextView.class);
    viewLandUsage = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled in the same main-thread pass, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is forwarded, so the fragment's single onClick has to tell land usage,
        // gear percent and time selector apart by the view's id.
        target.onClick(v);
      }
    });
    target.chargeTitleTv = Utils.findRequiredViewAsType(source, R.id.charged_title_tv, "field 'chargeTitleTv'", TextView.class);
    target.chargeTv = Utils.findRequiredViewAsType(source, R.id.charged_tv, "field 'chargeTv'", AnimateNumberTextView.class);
    target.hRateTv = Utils.findRequiredViewAsType(source, R.id.ring_rate_tv, "field 'hRateTv'", TextView.class);
    target.tRateTv = Utils.findRequiredViewAsType(source, R.id.compare_rate_tv, "field 'tRateTv'", TextView.class);
    target.rentGearDot = Utils.findRequiredView(source, R.id.rent_gear_dot, "field 'rentGearDot'");
    target.unRentGearDot = Utils.findRequiredView(source, R.id.unrent_gear_dot, "field 'unRentGearDot'");
    target.unAvailableGearDot = Utils.findRequiredView(source, R.id.unavailable_gear_dot, "field 'unAvailableGearDot'");
    target.gearCountTv = Utils.findRequiredViewAsType(source, R.id.gear_count_tv, "field 'gearCountTv'", TextView.class);
    // Same pattern as the land usage label: one lookup serves the typed field and the listener.
    view = Utils.findRequiredView(source, R.id.gear_percent_view, "field 'gearPercentView' and method 'onClick'");
    target.gearPercentView = Utils.castView(view, R.id.gear_percent_view, "field 'gearPercentView'", GearPercentView.class);
    viewGearPercent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rankingTitleRecycler = Utils.findRequiredViewAsType(source, R.id.ranking_title_recycler, "field 'rankingTitleRecycler'", RecyclerView.class);
    target.rankingRecycler = Utils.findRequiredViewAsType(source, R.id.ranking_recycler, "field 'rankingRecycler'", RecyclerView.class);
    target.gearRankingLayout = Utils.findRequiredView(source, R.id.gear_ranking_layout, "field 'gearRankingLayout'");
    target.gearContractRateLayout = Utils.findRequiredView(source, R.id.gear_contract_rate_layout, "field 'gearContractRateLayout'");
    target.rateTitleRecycler = Utils.findRequiredViewAsType(source, R.id.management_rate_recycler, "field 'rateTitleRecycler'", RecyclerView.class);
    target.pieView = Utils.findRequiredViewAsType(source, R.id.pie_view, "field 'pieView'", AnimatedPieView.class);
    target.rateRecycler = Utils.findRequiredViewAsType(source, R.id.rate_recycler, "field 'rateRecycler'", RecyclerView.class);
    target.noDataLayout = Utils.findRequiredView(source, R.id.no_data_layout, "field 'noDataLayout'");
    target.totalArrearsTv = Utils.findRequiredViewAsType(source, R.id.total_arrears_tv, "field 'totalArrearsTv'", TextView.class);
    target.newSignContractTv = Utils.findRequiredViewAsType(source, R.id.new_sign_contract_tv, "field 'newSignContractTv'", TextView.class);
    target.expiringContractTv = Utils.findRequiredViewAsType(source, R.id.expiring_contract_tv, "field 'expiringContractTv'", TextView.class);
    target.expiredContractTv = Utils.findRequiredViewAsType(source, R.id.expired_contract_tv, "field 'expiredContractTv'", TextView.class);
    target.rankingTitleTv = Utils.findRequiredViewAsType(source, R.id.ranking_title_tv, "field 'rankingTitleTv'", TextView.class);
    target.rankingRateTv = Utils.findRequiredViewAsType(source, R.id.ranking_rate_tv, "field 'rankingRateTv'", TextView.class);
    target.emptyManagementRateLayout = Utils.findRequiredView(source, R.id.empty_management_rate_layout, "field 'emptyManagementRateLayout'");
    target.emptyChartLayout = Utils.findRequiredView(source, R.id.empty_chart_layout, "field 'emptyChartLayout'");
    target.rankingRateFrame = Utils.findRequiredView(source, R.id.ranking_rate_frame, "field 'rankingRateFrame'");
    // Bound for clicks only, so the description names just the method and no fragment field
    // receives the view.
    view = Utils.findRequiredView(source, R.id.time_select_ll, "method 'onClick'");
    viewTimeSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GearFragment target = this.target;
    // The first call nulls target, so any later call fails fast here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the fragment from holding views after its view hierarchy is gone;
    // fragment code that reads these fields after unbind gets null.
    target.rootView = null;
    target.classifyRecycler = null;
    target.trendLineChart = null;
    target.dateTv = null;
    target.dateStateCiv = null;
    target.monthDayRadioGroup = null;
    target.monthRadioButton = null;
    target.landUsageTv = null;
    target.chargeTitleTv = null;
    target.chargeTv = null;
    target.hRateTv = null;
    target.tRateTv = null;
    target.rentGearDot = null;
    target.unRentGearDot = null;
    target.unAvailableGearDot = null;
    target.gearCountTv = null;
    target.gearPercentView = null;
    target.rankingTitleRecycler = null;
    target.rankingRecycler = null;
    target.gearRankingLayout = null;
    target.gearContractRateLayout = null;
    target.rateTitleRecycler = null;
    target.pieView = null;
    target.rateRecycler = null;
    target.noDataLayout = null;
    target.totalArrearsTv = null;
    target.newSignContractTv = null;
    target.expiringContractTv = null;
    target.expiredContractTv = null;
    target.rankingTitleTv = null;
    target.rankingRateTv = null;
    target.emptyManagementRateLayout = null;
    target.emptyChartLayout = null;
    target.rankingRateFrame = null;

    // Each anonymous listener captures the fragment, so removing them keeps the views from holding
    // the fragment.
    viewLandUsage.setOnClickListener(null);
    viewLandUsage = null;
    viewGearPercent.setOnClickListener(null);
    viewGearPercent = null;
    viewTimeSelect.setOnClickListener(null);
    viewTimeSelect = null;
  }
}
