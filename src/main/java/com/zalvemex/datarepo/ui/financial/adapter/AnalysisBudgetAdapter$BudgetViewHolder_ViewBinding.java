/*
 * Connects a budget row holder to the views of its inflated item layout, and later disconnects
 * them. The constructor runs when the holder calls ButterKnife.bind. It looks up the name,
 * percent, progress and total views by id and assigns each one to the holder field of the same
 * role. unbind clears those fields and the stored holder, and it can succeed only once per
 * binding.
 */
package com.zalvemex.datarepo.ui.financial.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.view.HorizontalProgressView;

public class AnalysisBudgetAdapter$BudgetViewHolder_ViewBinding implements Unbinder {
  private AnalysisBudgetAdapter.BudgetViewHolder target;

  public AnalysisBudgetAdapter$BudgetViewHolder_ViewBinding(
      AnalysisBudgetAdapter.BudgetViewHolder target, View source) {
    this.target = target;

    target.assetsNameTv = Utils.findRequiredViewAsType(source, R.id.assets_name_tv, "field 'assetsNameTv'", TextView.class);
    target.assetPercentTv = Utils.findRequiredViewAsType(source, R.id.assets_percent_tv, "field 'assetPercentTv'", TextView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.assets_progress_view, "field 'progressView'", HorizontalProgressView.class);
    target.assetsTotalTv = Utils.findRequiredViewAsType(source, R.id.assets_total_tv, "field 'assetsTotalTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AnalysisBudgetAdapter.BudgetViewHolder target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.assetsNameTv = null;
    target.assetPercentTv = null;
    target.progressView = null;
    target.assetsTotalTv = null;
  }
}
