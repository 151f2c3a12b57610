/*
 * Finds a PayStyleViewHolder's dot and description views in its row by id, and nulls them again
 * when unbound.
 */
package com.zalvemex.datarepo.ui.market.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvemex.datarepo.R;

public class TypeRateAdapter$PayStyleViewHolder_ViewBinding implements Unbinder {
  private TypeRateAdapter.PayStyleViewHolder target;

  public TypeRateAdapter$PayStyleViewHolder_ViewBinding(TypeRateAdapter.PayStyleViewHolder target,
      View source) {
    this.target = target;

    // dot_view is fetched as a plain View, so its background type is not checked here, although
    // the adapter later casts it.
    target.dotView = Utils.findRequiredView(source, R.id.dot_view, "field 'dotView'");
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
  }

  @Override
  public void unbind() {
    TypeRateAdapter.PayStyleViewHolder target = this.target;
    // Only one unbind is allowed per binding. The next one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dotView = null;
    target.descTv = null;
  }
}
