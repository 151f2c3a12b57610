/*
 * Binds ArrivalGoodsFragment's view fields to views in its inflated layout and routes clicks on
 * the more button and the date row to the fragment's onClick, following ButterKnife's Unbinder
 * contract. The constructor looks up every view by id, casts it to the field's type and assigns it
 * to the fragment. unbind reverses all of this, clearing the fields and both click listeners. The
 * two clickable views are kept in their own fields so unbind can detach their listeners.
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

public class ArrivalGoodsFragment_ViewBinding implements Unbinder {
    private ArrivalGoodsFragment target;

    /**
     * Kept only so unbind can remove the click listeners set in the constructor.
     */
    private View timeSelectView;
    private View moreTvView;

    /**
     * Each lookup throws if the id is missing from source, and the quoted description names the
     * field or method in that error. A view of the wrong class fails in the typed lookup or in
     * castView.
     */
    public ArrivalGoodsFragment_ViewBinding(final ArrivalGoodsFragment target, View source) {
        this.target = target;

        View view;
        target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
        target.trendTitleRecycler = Utils.findRequiredViewAsType(source, R.id.trend_title_recycler, "field 'trendTitleRecycler'", RecyclerView.class);
        target.trendLineChart = Utils.findRequiredViewAsType(source, R.id.trend_chart, "field 'trendLineChart'", TrendLineChart.class);
        target.rankingRecycler = Utils.findRequiredViewAsType(source, R.id.ranking_recycler, "field 'rankingRecycler'", RecyclerView.class);
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
        target.dateStateCiv = Utils.findRequiredViewAsType(source, R.id.date_state_civ, "field 'dateStateCiv'", CheckableImageView.class);
        target.monthDayRadioGroup = Utils.findRequiredViewAsType(source, R.id.month_day_rg, "field 'monthDayRadioGroup'", RadioGroup.class);
        target.monthRadioButton = Utils.findRequiredViewAsType(source, R.id.month_rb, "field 'monthRadioButton'", RadioButton.class);
        target.chargeTitleTv = Utils.findRequiredViewAsType(source, R.id.charged_title_tv, "field 'chargeTitleTv'", TextView.class);
        target.chargeTv = Utils.findRequiredViewAsType(source, R.id.charged_tv, "field 'chargeTv'", AnimateNumberTextView.class);
        target.hRateTv = Utils.findRequiredViewAsType(source, R.id.ring_rate_tv, "field 'hRateTv'", TextView.class);
        target.tRateTv = Utils.findRequiredViewAsType(source, R.id.compare_rate_tv, "field 'tRateTv'", TextView.class);
        target.marketRankingTv = Utils.findRequiredViewAsType(source, R.id.market_ranking_tv, "field 'marketRankingTv'", TextView.class);
        target.arrivalTypeRg = Utils.findRequiredViewAsType(source, R.id.arrival_type_rg, "field 'arrivalTypeRg'", RadioGroup.class);
        // more_tv is both a field and an onClick target, so it is looked up once, cast to TextView
        // and given a listener.
        view = Utils.findRequiredView(source, R.id.more_tv, "field 'moreTv' and method 'onClick'");
        target.moreTv = Utils.castView(view, R.id.more_tv, "field 'moreTv'", TextView.class);
        moreTvView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap does not open the ranking page twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.noDataLayout = Utils.findRequiredView(source, R.id.no_data_layout, "field 'noDataLayout'");
        target.emptyChartLayout = Utils.findRequiredView(source, R.id.empty_chart_layout, "field 'emptyChartLayout'");
        // time_select_ll has no field; only its click is bound.
        view = Utils.findRequiredView(source, R.id.time_select_ll, "method 'onClick'");
        timeSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * target is cleared first, so a second unbind throws IllegalStateException. Afterwards every
     * bound field of the fragment is null, and fragment code must not touch them.
     */
    @Override
    public void unbind() {
        ArrivalGoodsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.trendTitleRecycler = null;
        target.trendLineChart = null;
        target.rankingRecycler = null;
        target.dateTv = null;
        target.dateStateCiv = null;
        target.monthDayRadioGroup = null;
        target.monthRadioButton = null;
        target.chargeTitleTv = null;
        target.chargeTv = null;
        target.hRateTv = null;
        target.tRateTv = null;
        target.marketRankingTv = null;
        target.arrivalTypeRg = null;
        target.moreTv = null;
        target.noDataLayout = null;
        target.emptyChartLayout = null;

        // Removing the listeners drops the anonymous classes that hold the fragment, so the views
        // no longer reference it.
        moreTvView.setOnClickListener(null);
        moreTvView = null;
        timeSelectView.setOnClickListener(null);
        timeSelectView = null;
    }
}
