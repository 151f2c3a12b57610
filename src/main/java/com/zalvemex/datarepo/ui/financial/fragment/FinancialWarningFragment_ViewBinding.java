/*
 * Binds the warning fragment's sticky scroll view, data grid, title list, solvency frame and root
 * view from the inflated layout, and nulls all five in unbind. A lookup throws with the field name
 * if its id is missing or the view has the wrong type; root_view is taken as a plain View without
 * a cast.
 */
package com.zalvemex.datarepo.ui.financial.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.view.sticky.ui.StickyScrollView;

public class FinancialWarningFragment_ViewBinding implements Unbinder {
  private FinancialWarningFragment target;

  public FinancialWarningFragment_ViewBinding(FinancialWarningFragment target, View source) {
    this.target = target;

    target.stickyScrollView = Utils.findRequiredViewAsType(source, R.id.warning_sticky_view, "field 'stickyScrollView'", StickyScrollView.class);
    target.dataRecycler = Utils.findRequiredViewAsType(source, R.id.data_recycler, "field 'dataRecycler'", RecyclerView.class);
    target.warningTitleRecycler = Utils.findRequiredViewAsType(source, R.id.warning_title_recycler, "field 'warningTitleRecycler'", RecyclerView.class);
    target.warningFrame = Utils.findRequiredViewAsType(source, R.id.warning_frame, "field 'warningFrame'", FrameLayout.class);
    target.root_view = Utils.findRequiredView(source, R.id.warning_frame_root_view, "field 'root_view'");
  }

  @Override
  public void unbind() {
    FinancialWarningFragment target = this.target;
    // The first unbind clears target before the fields, so a second call always hits this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stickyScrollView = null;
    target.dataRecycler = null;
    target.warningTitleRecycler = null;
    target.warningFrame = null;
    target.root_view = null;
  }
}
