/*
 * Connects SettlementFragment to its inflated layout. The constructor looks up eighteen views by
 * id and assigns them to the fragment's fields, checking each typed lookup against its expected
 * class. It also attaches a click listener to time_select_ll that forwards clicks to the
 * fragment's onClick. unbind reverses this: it nulls every assigned field and detaches the click
 * listener. Because it clears the stored target first, any second unbind call fails.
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
import com.zalvemex.datarepo.view.TrendLineChart;

public class SettlementFragment_ViewBinding implements Unbinder {
  /**
   * The target is set to null in unbind, and unbind checks it to reject a repeated unbind.
   */
  private SettlementFragment target;

  /**
   * The clickable view is not stored on the fragment, so it is kept here for unbind to detach its
   * listener.
   */
  private View timeSelectView;

  /**
   * The target parameter is final because the anonymous click listener below captures it.
   */
  public SettlementFragment_ViewBinding(final SettlementFragment target, View source) {
    this.target = target;

    // Views assigned to plain View fields use the untyped lookup, while the rest are checked
    // against their declared classes.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.trendTitleRecycler = Utils.findRequiredViewAsType(source, R.id.trend_title_recycler, "field 'trendTitleRecycler'", RecyclerView.class);
    target.trendLineChart = Utils.findRequiredViewAsType(source, R.id.trend_chart, "field 'trendLineChart'", TrendLineChart.class);
    target.chargedRecycler = Utils.findRequiredViewAsType(source, R.id.charged_recycler, "field 'chargedRecycler'", RecyclerView.class);
    target.rankingTitleRecycler = Utils.findRequiredViewAsType(source, R.id.ranking_title_recycler, "field 'rankingTitleRecycler'", RecyclerView.class);
    target.rankingRecycler = Utils.findRequiredViewAsType(source, R.id.ranking_recycler, "field 'rankingRecycler'", RecyclerView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.dateStateCiv = Utils.findRequiredViewAsType(source, R.id.date_state_civ, "field 'dateStateCiv'", CheckableImageView.class);
    target.monthDayRadioGroup = Utils.findRequiredViewAsType(source, R.id.month_day_rg, "field 'monthDayRadioGroup'", RadioGroup.class);
    target.monthRadioButton = Utils.findRequiredViewAsType(source, R.id.month_rb, "field 'monthRadioButton'", RadioButton.class);
    target.chargeTitleTv = Utils.findRequiredViewAsType(source, R.id.charged_title_tv, "field 'chargeTitleTv'", TextView.class);
    target.chargeTv = Utils.findRequiredViewAsType(source, R.id.charged_tv, "field 'chargeTv'", AnimateNumberTextView.class);
    target.hRateTv = Utils.findRequiredViewAsType(source, R.id.ring_rate_tv, "field 'hRateTv'", TextView.class);
    target.tRateTv = Utils.findRequiredViewAsType(source, R.id.compare_rate_tv, "field 'tRateTv'", TextView.class);
    target.marketRankingLayout = Utils.findRequiredView(source, R.id.market_ranking_layout, "field 'marketRankingLayout'");
    target.noDataLayout = Utils.findRequiredView(source, R.id.no_data_layout, "field 'noDataLayout'");
    target.blankView = Utils.findRequiredView(source, R.id.blank_view, "field 'blankView'");
    target.emptyChartLayout = Utils.findRequiredView(source, R.id.empty_chart_layout, "field 'emptyChartLayout'");
    View view;
    // The label passed to the lookup names the method being bound, so a missing view is reported
    // against onClick rather than a field.
    view = Utils.findRequiredView(source, R.id.time_select_ll, "method 'onClick'");
    timeSelectView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled. A quick double tap therefore cannot flip the date icon twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment's onClick then dispatches on the view id.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettlementFragment target = this.target;
    // The target is cleared before the fields, so a second call finds null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the fragment from holding on to views of the unbound layout.
    target.rootView = null;
    target.trendTitleRecycler = null;
    target.trendLineChart = null;
    target.chargedRecycler = null;
    target.rankingTitleRecycler = null;
    target.rankingRecycler = null;
    target.dateTv = null;
    target.dateStateCiv = null;
    target.monthDayRadioGroup = null;
    target.monthRadioButton = null;
    target.chargeTitleTv = null;
    target.chargeTv = null;
    target.hRateTv = null;
    target.tRateTv = null;
    target.marketRankingLayout = null;
    target.noDataLayout = null;
    target.blankView = null;
    target.emptyChartLayout = null;

    // Removing the listener drops the view's reference to the captured fragment.
    timeSelectView.setOnClickListener(null);
    timeSelectView = null;
  }
}
