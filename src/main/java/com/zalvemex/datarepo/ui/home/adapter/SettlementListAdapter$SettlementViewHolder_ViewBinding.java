/*
 * Links the title, value and divider views of a SettlementListAdapter row with ButterKnife and
 * clears them on unbind. The constructor throws an exception naming the field if any id is missing
 * or a text view has the wrong type.
 */
package com.zalvemex.datarepo.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvemex.datarepo.R;

public class SettlementListAdapter$SettlementViewHolder_ViewBinding implements Unbinder {
  private SettlementListAdapter.SettlementViewHolder target;

  public SettlementListAdapter$SettlementViewHolder_ViewBinding(
      SettlementListAdapter.SettlementViewHolder target, View source) {
    this.target = target;

    target.titleTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.valueTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'valueTv'", TextView.class);
    // Fetched without a cast, since line is a plain View.
    target.line = butterknife.internal.Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    SettlementListAdapter.SettlementViewHolder target = this.target;
    // target is nulled before the fields are cleared, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.valueTv = null;
    target.line = null;
  }
}
