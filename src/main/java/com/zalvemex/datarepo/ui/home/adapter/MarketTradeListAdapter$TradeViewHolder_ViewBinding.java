/*
 * Links the seven views of a MarketTradeListAdapter row to the holder's fields with ButterKnife,
 * and clears them on unbind. The constructor looks up each id in the inflated row and casts the
 * view to the field's type where one is given. unbind nulls all seven fields and works only once.
 */
package com.zalvemex.datarepo.ui.home.adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.view.CircleTextView;
import com.zalvemex.datarepo.view.HorizontalProgressView;

public class MarketTradeListAdapter$TradeViewHolder_ViewBinding implements Unbinder {
  private MarketTradeListAdapter.TradeViewHolder target;

  public MarketTradeListAdapter$TradeViewHolder_ViewBinding(MarketTradeListAdapter.TradeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming its field if the id is missing or the view has the
    // wrong type, so a layout that drops one of these ids fails as soon as the row holder is
    // created.
    target.indexCtv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.index_ctv, "field 'indexCtv'", CircleTextView.class);
    target.nameTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.rateTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rate_tv, "field 'rateTv'", TextView.class);
    target.progressView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", HorizontalProgressView.class);
    target.totalTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
    // The id is compare_cb, but the view must be a CheckedTextView to fit compareCtv.
    target.compareCtv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.compare_cb, "field 'compareCtv'", CheckedTextView.class);
    // No cast is made here because lineView is a plain View.
    target.lineView = butterknife.internal.Utils.findRequiredView(source, R.id.line, "field 'lineView'");
  }

  @Override
  public void unbind() {
    MarketTradeListAdapter.TradeViewHolder target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexCtv = null;
    target.nameTv = null;
    target.rateTv = null;
    target.progressView = null;
    target.totalTv = null;
    target.compareCtv = null;
    target.lineView = null;
  }
}
