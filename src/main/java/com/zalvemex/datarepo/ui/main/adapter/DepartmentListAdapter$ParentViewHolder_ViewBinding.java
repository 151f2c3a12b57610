/*
 * Looks up the parent row's title checkbox and expand arrow in the inflated view and stores them
 * on a DepartmentListAdapter.ParentViewHolder. unbind nulls both fields and forgets the target, so
 * calling unbind twice throws IllegalStateException.
 */
package com.zalvemex.datarepo.ui.main.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.view.CheckableImageView;

public class DepartmentListAdapter$ParentViewHolder_ViewBinding implements Unbinder {
  private DepartmentListAdapter.ParentViewHolder target;

  public DepartmentListAdapter$ParentViewHolder_ViewBinding(DepartmentListAdapter.ParentViewHolder target,
      View source) {
    this.target = target;

    target.parentTitleCb = Utils.findRequiredViewAsType(source, R.id.parent_title_cb, "field 'parentTitleCb'", CheckBox.class);
    // The arrow is found under expand_iv and must be a CheckableImageView, because the adapter
    // calls setChecked on it.
    target.expandCiv = Utils.findRequiredViewAsType(source, R.id.expand_iv, "field 'expandCiv'", CheckableImageView.class);
  }

  @Override
  public void unbind() {
    DepartmentListAdapter.ParentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentTitleCb = null;
    target.expandCiv = null;
  }
}
