/*
 * Binds the five views the analysis fragment uses: the pager, sticky scroll view, title recycler,
 * table frame and root view. Each lookup throws with the field name if its id is missing or has
 * the wrong type, and rootView is taken as a plain View. unbind nulls the same five fields.
 */
package com.zalvemex.datarepo.ui.financial.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.view.sticky.ui.StickyScrollView;

public class FinancialAnalysisFragment_ViewBinding implements Unbinder {
  private FinancialAnalysisFragment target;

  public FinancialAnalysisFragment_ViewBinding(FinancialAnalysisFragment target, View source) {
    this.target = target;

    target.revenueViewPager = Utils.findRequiredViewAsType(source, R.id.revenue_view_pager, "field 'revenueViewPager'", ViewPager.class);
    target.stickyScrollView = Utils.findRequiredViewAsType(source, R.id.sticky_view, "field 'stickyScrollView'", StickyScrollView.class);
    target.analysisRecycler = Utils.findRequiredViewAsType(source, R.id.analysis_recycler, "field 'analysisRecycler'", RecyclerView.class);
    target.analysisFrame = Utils.findRequiredViewAsType(source, R.id.analysis_frame, "field 'analysisFrame'", FrameLayout.class);
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
  }

  @Override
  public void unbind() {
    FinancialAnalysisFragment target = this.target;
    // target is cleared before the fields, so calling unbind twice always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.revenueViewPager = null;
    target.stickyScrollView = null;
    target.analysisRecycler = null;
    target.analysisFrame = null;
    target.rootView = null;
  }
}
