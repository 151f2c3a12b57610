/*
 * Connects a rate-comparison row holder to the name text, progress bar and total text of its
 * inflated layout, assigning each view to the holder field of the same role. A lookup throws an
 * exception that names the field if the layout lacks the id or the view has another type. unbind
 * drops the references once, and a second call throws.
 */
package com.zalvemex.datarepo.ui.financial.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.view.HorizontalProgressView;

public class AnalysisRateAdapter$CompareViewHolder_ViewBinding implements Unbinder {
  private AnalysisRateAdapter.CompareViewHolder target;

  public AnalysisRateAdapter$CompareViewHolder_ViewBinding(
      AnalysisRateAdapter.CompareViewHolder target, View source) {
    this.target = target;

    target.assetsNameTv = Utils.findRequiredViewAsType(source, R.id.assets_name_tv, "field 'assetsNameTv'", TextView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.assets_progress_view, "field 'progressView'", HorizontalProgressView.class);
    target.assetsTotalTv = Utils.findRequiredViewAsType(source, R.id.assets_total_tv, "field 'assetsTotalTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AnalysisRateAdapter.CompareViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.assetsNameTv = null;
    target.progressView = null;
    target.assetsTotalTv = null;
  }
}
