/*
 * Binds the fragment's reportRecycler to R.id.recycler in the given view and clears it in unbind.
 * The lookup throws if the id is missing or is not a RecyclerView.
 */
package com.zalvemex.datarepo.ui.financial.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvemex.datarepo.R;

public class DataReportFragment_ViewBinding implements Unbinder {
  private DataReportFragment target;

  public DataReportFragment_ViewBinding(DataReportFragment target, View source) {
    this.target = target;

    target.reportRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'reportRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DataReportFragment target = this.target;
    // target is nulled right after this check, so a second unbind always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportRecycler = null;
  }
}
