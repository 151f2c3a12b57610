/*
 * Finds the seven views of a ChargedViewHolder row by id and assigns them to the holder's fields:
 * title, percent, arrow, progress bar, value, rate and divider. unbind nulls them again.
 */
package com.zalvemex.datarepo.ui.market.adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.view.HorizontalProgressView;

public class ChargedListAdapter$ChargedViewHolder_ViewBinding implements Unbinder {
  private ChargedListAdapter.ChargedViewHolder target;

  public ChargedListAdapter$ChargedViewHolder_ViewBinding(ChargedListAdapter.ChargedViewHolder target,
      View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing from the inflated row or the view is not of
    // the stated class. The holder creation that triggered the binding then fails.
    target.chargedTitleTv = Utils.findRequiredViewAsType(source, R.id.charged_title_tv, "field 'chargedTitleTv'", TextView.class);
    target.chargedPercentTv = Utils.findRequiredViewAsType(source, R.id.charged_percent_tv, "field 'chargedPercentTv'", TextView.class);
    target.chargedArrowIv = Utils.findRequiredViewAsType(source, R.id.right_arrow_iv, "field 'chargedArrowIv'", ImageView.class);
    target.chargedProgressView = Utils.findRequiredViewAsType(source, R.id.charged_progress_view, "field 'chargedProgressView'", HorizontalProgressView.class);
    target.chargedValueTv = Utils.findRequiredViewAsType(source, R.id.charged_value_tv, "field 'chargedValueTv'", TextView.class);
    target.chargedRateCtv = Utils.findRequiredViewAsType(source, R.id.charged_rate_ctv, "field 'chargedRateCtv'", CheckedTextView.class);
    // The divider is looked up as a plain View, so no type check applies, but a missing id still
    // throws.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    ChargedListAdapter.ChargedViewHolder target = this.target;
    // unbind may run once per binding. A second call finds target null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the holder's references to the row's views.
    target.chargedTitleTv = null;
    target.chargedPercentTv = null;
    target.chargedArrowIv = null;
    target.chargedProgressView = null;
    target.chargedValueTv = null;
    target.chargedRateCtv = null;
    target.line = null;
  }
}
