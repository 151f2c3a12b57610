/*
 * Connects a RankingViewHolder's seven fields to the views with matching ids in its row, and
 * releases them in unbind. ButterKnife.bind in the holder's constructor locates this class by name
 * and runs its constructor.
 */
package com.zalvemex.datarepo.ui.market.adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.view.CircleTextView;
import com.zalvemex.datarepo.view.HorizontalProgressView;

public class RankingViewHolder_ViewBinding implements Unbinder {
  private RankingViewHolder target;

  public RankingViewHolder_ViewBinding(RankingViewHolder target, View source) {
    this.target = target;

    // Each typed lookup throws if its id is missing or the view has a different class, so the row
    // layout must contain all of them.
    target.indexCtv = Utils.findRequiredViewAsType(source, R.id.index_ctv, "field 'indexCtv'", CircleTextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.rateTv = Utils.findRequiredViewAsType(source, R.id.rate_tv, "field 'rateTv'", TextView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", HorizontalProgressView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
    // The field is compareCtv but the id is compare_cb. The id is what must exist in the layout,
    // and it must be a CheckedTextView.
    target.compareCtv = Utils.findRequiredViewAsType(source, R.id.compare_cb, "field 'compareCtv'", CheckedTextView.class);
    // The divider is fetched untyped, so any View with id line satisfies it.
    target.lineView = Utils.findRequiredView(source, R.id.line, "field 'lineView'");
  }

  @Override
  public void unbind() {
    RankingViewHolder target = this.target;
    // A second unbind throws because target is already null.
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
