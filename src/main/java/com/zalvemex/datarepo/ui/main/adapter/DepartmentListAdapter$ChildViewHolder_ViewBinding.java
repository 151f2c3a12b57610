/*
 * Finds the child row's checkbox in the inflated view and stores it on a
 * DepartmentListAdapter.ChildViewHolder. unbind nulls that field and forgets the target, so a
 * second unbind call throws.
 */
package com.zalvemex.datarepo.ui.main.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvemex.datarepo.R;

public class DepartmentListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private DepartmentListAdapter.ChildViewHolder target;

  public DepartmentListAdapter$ChildViewHolder_ViewBinding(DepartmentListAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the layout has no child_title_cb view, and the error
    // names the field.
    target.childTitleCb = Utils.findRequiredViewAsType(source, R.id.child_title_cb, "field 'childTitleCb'", CheckBox.class);
  }

  @Override
  public void unbind() {
    DepartmentListAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childTitleCb = null;
  }
}
