/*
 * Looks up the dot and description views of a PayStyleViewHolder by id and assigns them to its
 * fields, then clears those fields when unbound.
 */
package com.zalvemex.datarepo.ui.market.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvemex.datarepo.R;

public class TypeRateAdapterBackup$PayStyleViewHolder_ViewBinding implements Unbinder {
  private TypeRateAdapterBackup.PayStyleViewHolder target;

  public TypeRateAdapterBackup$PayStyleViewHolder_ViewBinding(TypeRateAdapterBackup.PayStyleViewHolder target, View source) {
    this.target = target;

    // Required lookups fail with an error naming the field if the layout lacks the id.
    target.dotView = Utils.findRequiredView(source, R.id.dot_view, "field 'dotView'");
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
  }

  @Override
  public void unbind() {
    TypeRateAdapterBackup.PayStyleViewHolder target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dotView = null;
    target.descTv = null;
  }
}
