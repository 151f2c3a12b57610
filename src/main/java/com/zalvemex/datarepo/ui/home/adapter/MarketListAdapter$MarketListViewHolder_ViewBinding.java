/*
 * Links the one title view of a MarketListAdapter row to its holder with ButterKnife, and unlinks
 * it on unbind.
 */
package com.zalvemex.datarepo.ui.home.adapter;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;

import com.zalvemex.datarepo.R;

public class MarketListAdapter$MarketListViewHolder_ViewBinding implements Unbinder {
  private MarketListAdapter.MarketListViewHolder target;

  public MarketListAdapter$MarketListViewHolder_ViewBinding(MarketListAdapter.MarketListViewHolder target,
      View source) {
    this.target = target;

    // Throws an exception naming marketTitleTv if the row layout has no market_title view, or if
    // that view is not a CheckedTextView.
    target.marketTitleTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.market_title, "field 'marketTitleTv'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
    MarketListAdapter.MarketListViewHolder target = this.target;
    // target is nulled before the field is cleared, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.marketTitleTv = null;
  }
}
