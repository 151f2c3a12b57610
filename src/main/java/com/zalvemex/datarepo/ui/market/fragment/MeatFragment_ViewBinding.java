/*
 * Connects MeatFragment to its inflated layout. The constructor finds every required view by id
 * and throws an IllegalStateException naming the field when a view is missing or has the wrong
 * class. It routes debounced clicks from the more link and the time selector to the fragment's
 * onClick, passing the clicked view. unbind nulls all fragment fields and detaches both listeners.
 * It throws if called twice, because the first call clears target.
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

public class MeatFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which marks this binding as used up.
   */
  private MeatFragment target;

  /**
   * Kept so unbind can detach the listener after the fragment's moreTv field has already been
   * nulled.
   */
  private View viewMore;

  /**
   * The time selector has no fragment field, so this is the only reference unbind has to it.
   */
  private View viewTimeSelect;

  public MeatFragment_ViewBinding(final MeatFragment target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.trendTitleRecycler = Utils.findRequiredViewAsType(source, R.id.trend_title_recycler, "field 'trendTitleRecycler'", RecyclerView.class);
    target.trendLineChart = Utils.findRequiredViewAsType(source, R.id.trend_chart, "field 'trendLineChart'", TrendLineChart.class);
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
    target.rankingLayout = Utils.findRequiredView(source, R.id.market_ranking_layout, "field 'rankingLayout'");
    target.rankingTitleTv = Utils.findRequiredViewAsType(source, R.id.market_ranking_tv, "field 'rankingTitleTv'", TextView.class);
    target.noDataLayout = Utils.findRequiredView(source, R.id.no_data_layout, "field 'noDataLayout'");
    // One lookup serves both the typed moreTv field and the click listener.
    view = Utils.findRequiredView(source, R.id.more_tv, "field 'moreTv' and method 'onClick'");
    target.moreTv = Utils.castView(view, R.id.more_tv, "field 'moreTv'", TextView.class);
    viewMore = view;
    // The debouncing listener lets one click through per main-thread pass, so a quick double tap
    // on the more link reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both clickable views forward themselves, and MeatFragment.onClick switches on the id to
        // choose between opening the merchant ranking and toggling the date icon.
        target.onClick(v);
      }
    });
    target.emptyChartLayout = Utils.findRequiredView(source, R.id.empty_chart_layout, "field 'emptyChartLayout'");
    // Click-only binding, so no fragment field is assigned.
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
    MeatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment does not hold views after its hierarchy is gone, and code
    // that reaches them later sees null.
    target.rootView = null;
    target.trendTitleRecycler = null;
    target.trendLineChart = null;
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
    target.rankingLayout = null;
    target.rankingTitleTv = null;
    target.noDataLayout = null;
    target.moreTv = null;
    target.emptyChartLayout = null;

    // Removing the listeners drops each anonymous listener and, with it, the fragment it captured.
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewTimeSelect.setOnClickListener(null);
    viewTimeSelect = null;
  }
}
