/*
 * Looks up the check icon and title views in a SelectedTitleViewHolder's item view and stores them
 * in the holder's fields, then clears them again on unbind.
 */
package com.zalvemex.datarepo.ui.market.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvemex.datarepo.R;

public class AbstractSelectedAdapter$SelectedTitleViewHolder_ViewBinding implements Unbinder {
  private AbstractSelectedAdapter.SelectedTitleViewHolder target;

  public AbstractSelectedAdapter$SelectedTitleViewHolder_ViewBinding(AbstractSelectedAdapter.SelectedTitleViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a row
    // layout without check_iv or title_tv fails here when the holder is created.
    target.checkedIv = Utils.findRequiredViewAsType(source, R.id.check_iv, "field 'checkedIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AbstractSelectedAdapter.SelectedTitleViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkedIv = null;
    target.titleTv = null;
  }
}
