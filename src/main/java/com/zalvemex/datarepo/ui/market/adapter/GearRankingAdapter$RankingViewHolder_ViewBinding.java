/*
 * Binds the five views of a GearRankingAdapter row to the holder's fields by id: rank circle,
 * company name, value text, rate text and the frame around the rate. unbind clears them again.
 */
package com.zalvemex.datarepo.ui.market.adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.view.CircleTextView;

public class GearRankingAdapter$RankingViewHolder_ViewBinding implements Unbinder {
  private GearRankingAdapter.RankingViewHolder target;

  public GearRankingAdapter$RankingViewHolder_ViewBinding(GearRankingAdapter.RankingViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the given class,
    // for example if index_ctv is not a CircleTextView.
    target.indexCtv = Utils.findRequiredViewAsType(source, R.id.index_ctv, "field 'indexCtv'", CircleTextView.class);
    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'companyNameTv'", TextView.class);
    target.squareEfficientTv = Utils.findRequiredViewAsType(source, R.id.square_efficient_tv, "field 'squareEfficientTv'", TextView.class);
    target.rateCtv = Utils.findRequiredViewAsType(source, R.id.rate_ctv, "field 'rateCtv'", CheckedTextView.class);
    target.rateFrame = Utils.findRequiredViewAsType(source, R.id.rate_frame, "field 'rateFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    GearRankingAdapter.RankingViewHolder target = this.target;
    // Guards against a second unbind. target is nulled first, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the holder's hold on the row's views.
    target.indexCtv = null;
    target.companyNameTv = null;
    target.squareEfficientTv = null;
    target.rateCtv = null;
    target.rateFrame = null;
  }
}
