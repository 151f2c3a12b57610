package com.zalvemex.datarepo.ui.financial.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvemex.datarepo.R;

/**
 * Fills the holder's three view fields from its item view and clears them on unbind.
 */
public class FinancialWarningDataAdapter$WarningViewHolder_ViewBinding implements Unbinder {
  private FinancialWarningDataAdapter.WarningViewHolder target;

  public FinancialWarningDataAdapter$WarningViewHolder_ViewBinding(
      FinancialWarningDataAdapter.WarningViewHolder target, View source) {
    this.target = target;

    target.rateTv = Utils.findRequiredViewAsType(source, R.id.rate_tv, "field 'rateTv'", TextView.class);
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    // This field is bound as a plain View with no type check. It only has to exist under its id.
    target.layout_content = Utils.findRequiredView(source, R.id.layout_content, "field 'layout_content'");
  }

  @Override
  public void unbind() {
    FinancialWarningDataAdapter.WarningViewHolder target = this.target;
    // A second unbind throws, because the target is nulled before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rateTv = null;
    target.title_text = null;
    target.layout_content = null;
  }
}
