/*
 * Connects a company-comparison row holder to its company name text and horizontal histogram view,
 * both found by id in the inflated row layout. A missing id or a wrong view type throws at bind
 * time with the field named. unbind nulls both fields and the held holder, so it can succeed only
 * once.
 */
package com.zalvemex.datarepo.ui.financial.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.view.HorizontalHistogramView;

public class CompareAnalysisAdapter$CompareViewHolder_ViewBinding implements Unbinder {
  private CompareAnalysisAdapter.CompareViewHolder target;

  public CompareAnalysisAdapter$CompareViewHolder_ViewBinding(
      CompareAnalysisAdapter.CompareViewHolder target, View source) {
    this.target = target;

    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'companyNameTv'", TextView.class);
    target.histogramView = Utils.findRequiredViewAsType(source, R.id.histogram_view, "field 'histogramView'", HorizontalHistogramView.class);
  }

  @Override
  public void unbind() {
    CompareAnalysisAdapter.CompareViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyNameTv = null;
    target.histogramView = null;
  }
}
