/*
 * Binds FinancialFragment's layout views to its fields and routes clicks on the four tab labels,
 * the filter label and the menu toggle to its onClick. The constructor looks up each view, casts
 * it to the field's type and attaches a debouncing listener. It keeps the clickable views so
 * unbind can detach their listeners later. unbind clears every bound field and listener, and it
 * can run only once per binding.
 */
package com.zalvemex.datarepo.ui.financial;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.view.selection.MonthSelectionView;
import com.google.android.material.chip.Chip;

public class FinancialFragment_ViewBinding implements Unbinder {
  private FinancialFragment target;

  /**
   * The clickable views are kept here because unbind still needs them after it has nulled the
   * fragment's fields.
   */
  private View viewGroupMergeTv;

  private View viewFinancialAnalysisTv;

  private View viewFinancialWarningTv;

  private View viewDataReportTv;

  private View viewFilterTv;

  private View viewToggleMenuIv;

  public FinancialFragment_ViewBinding(final FinancialFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this field and method if the id is
    // missing from the layout, so a renamed id fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.group_merger_tv, "field 'groupMergeTv' and method 'onClick'");
    // castView fails with a message naming the field when the view is not a TextView.
    target.groupMergeTv = Utils.castView(view, R.id.group_merger_tv, "field 'groupMergeTv'", TextView.class);
    viewGroupMergeTv = view;
    // Each listener captures target and forwards the clicked view to onClick, which switches on
    // the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.financial_analysis_tv, "field 'financialAnalysisTv' and method 'onClick'");
    target.financialAnalysisTv = Utils.castView(view, R.id.financial_analysis_tv, "field 'financialAnalysisTv'", TextView.class);
    viewFinancialAnalysisTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.financial_warning_tv, "field 'financialWarningTv' and method 'onClick'");
    target.financialWarningTv = Utils.castView(view, R.id.financial_warning_tv, "field 'financialWarningTv'", TextView.class);
    viewFinancialWarningTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.data_report_tv, "field 'dataReportTv' and method 'onClick'");
    target.dataReportTv = Utils.castView(view, R.id.data_report_tv, "field 'dataReportTv'", TextView.class);
    viewDataReportTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_tv, "field 'filterTv' and method 'onClick'");
    target.filterTv = Utils.castView(view, R.id.filter_tv, "field 'filterTv'", TextView.class);
    viewFilterTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.monthSelectionView = Utils.findRequiredViewAsType(source, R.id.month_selection_view, "field 'monthSelectionView'", MonthSelectionView.class);
    target.departmentChip = Utils.findRequiredViewAsType(source, R.id.market_chip, "field 'departmentChip'", Chip.class);
    target.filterLl = Utils.findRequiredViewAsType(source, R.id.filter_ll, "field 'filterLl'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.financial_view_pager, "field 'viewPager'", ViewPager.class);
    // statusView needs no cast because its field is a plain View.
    target.statusView = Utils.findRequiredView(source, R.id.status, "field 'statusView'");
    // The menu toggle has no field; it is looked up only to attach its click listener.
    view = Utils.findRequiredView(source, R.id.toggle_menu_iv, "method 'onClick'");
    viewToggleMenuIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FinancialFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, even if a later step throws.
    this.target = null;

    // yearDialog is left as it is, because this class never bound it.
    target.groupMergeTv = null;
    target.financialAnalysisTv = null;
    target.financialWarningTv = null;
    target.dataReportTv = null;
    target.filterTv = null;
    target.monthSelectionView = null;
    target.departmentChip = null;
    target.filterLl = null;
    target.viewPager = null;
    target.statusView = null;

    // Removing the listeners drops the anonymous listeners that hold target, so these views no
    // longer reference the fragment.
    viewGroupMergeTv.setOnClickListener(null);
    viewGroupMergeTv = null;
    viewFinancialAnalysisTv.setOnClickListener(null);
    viewFinancialAnalysisTv = null;
    viewFinancialWarningTv.setOnClickListener(null);
    viewFinancialWarningTv = null;
    viewDataReportTv.setOnClickListener(null);
    viewDataReportTv = null;
    viewFilterTv.setOnClickListener(null);
    viewFilterTv = null;
    viewToggleMenuIv.setOnClickListener(null);
    viewToggleMenuIv = null;
  }
}
