/*
 * Connects a report row holder to the title text view of its inflated layout. The view is looked
 * up by id and cast to TextView, and the lookup throws with the field named if the id is absent.
 * unbind clears that field and the held holder, and calling it twice throws.
 */
package com.zalvemex.datarepo.ui.financial.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvemex.datarepo.R;

public class DataReportAdapter$ReportViewHolder_ViewBinding implements Unbinder {
  private DataReportAdapter.ReportViewHolder target;

  public DataReportAdapter$ReportViewHolder_ViewBinding(
      DataReportAdapter.ReportViewHolder target, View source) {
    this.target = target;

    target.reportTitleTv = Utils.findRequiredViewAsType(source, R.id.report_title_tv, "field 'reportTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DataReportAdapter.ReportViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportTitleTv = null;
  }
}
