/*
 * Binds the activity's annotated view fields to views found by id in a source view, and clears
 * them again on unbind. The constructor looks up each id with a type check, so a missing id or a
 * view of the wrong class fails at bind time with a message naming the field. rootView is found
 * without a type check because it is declared as a plain View. unbind may run once: it drops the
 * target, then sets every bound field to null. photoView and shareHelper are not touched here
 * because the activity creates them itself.
 */
package com.zalvemex.datarepo.ui.dupontanalysis;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvemex.datarepo.R;
import com.shizhefei.view.hvscrollview.HVScrollView;

public class DuPontanAlysisActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are set; becomes null after unbind and marks the bindings as cleared.
   */
  private DuPontanAlysisActivity target;

  /**
   * Each lookup searches source by id; the quoted string only labels the field in the error thrown
   * when the view is missing or of another type.
   */
  public DuPontanAlysisActivity_ViewBinding(DuPontanAlysisActivity target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.titleBarRl = Utils.findRequiredViewAsType(source, R.id.title_bar_rl, "field 'titleBarRl'", RelativeLayout.class);
    target.hvscrollview = Utils.findRequiredViewAsType(source, R.id.hvscrollview, "field 'hvscrollview'", HVScrollView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.netAssetsIncomeRate = Utils.findRequiredViewAsType(source, R.id.netAssetsIncomeRate, "field 'netAssetsIncomeRate'", TextView.class);
    target.netTotalAssetsRate = Utils.findRequiredViewAsType(source, R.id.netTotalAssetsRate, "field 'netTotalAssetsRate'", TextView.class);
    target.equityMultiplier = Utils.findRequiredViewAsType(source, R.id.equityMultiplier, "field 'equityMultiplier'", TextView.class);
    target.netSalesRate = Utils.findRequiredViewAsType(source, R.id.netSalesRate, "field 'netSalesRate'", TextView.class);
    target.totalAssetTurnover = Utils.findRequiredViewAsType(source, R.id.totalAssetTurnover, "field 'totalAssetTurnover'", TextView.class);
    target.assetLiabilityRatio = Utils.findRequiredViewAsType(source, R.id.assetLiabilityRatio, "field 'assetLiabilityRatio'", TextView.class);
    target.netProfit = Utils.findRequiredViewAsType(source, R.id.netProfit, "field 'netProfit'", TextView.class);
    target.netProfitBusinessTotalIncome = Utils.findRequiredViewAsType(source, R.id.netProfit_businessTotalIncome, "field 'netProfitBusinessTotalIncome'", TextView.class);
    target.totalAssetseAvgBusinessTotalIncome = Utils.findRequiredViewAsType(source, R.id.totalAssetseAvg_businessTotalIncome, "field 'totalAssetseAvgBusinessTotalIncome'", TextView.class);
    target.totalAssetseAvg = Utils.findRequiredViewAsType(source, R.id.totalAssetseAvg, "field 'totalAssetseAvg'", TextView.class);
    target.totalLiabilities = Utils.findRequiredViewAsType(source, R.id.totalLiabilities, "field 'totalLiabilities'", TextView.class);
    target.totalAssets = Utils.findRequiredViewAsType(source, R.id.totalAssets, "field 'totalAssets'", TextView.class);
    target.costBusinessTotalIncome = Utils.findRequiredViewAsType(source, R.id.cost_businessTotalIncome, "field 'costBusinessTotalIncome'", TextView.class);
    target.cost = Utils.findRequiredViewAsType(source, R.id.cost, "field 'cost'", TextView.class);
    target.otherProfitAndLoss = Utils.findRequiredViewAsType(source, R.id.otherProfitAndLoss, "field 'otherProfitAndLoss'", TextView.class);
    target.incomeTaxFee = Utils.findRequiredViewAsType(source, R.id.incomeTaxFee, "field 'incomeTaxFee'", TextView.class);
    target.businessCost = Utils.findRequiredViewAsType(source, R.id.businessCost, "field 'businessCost'", TextView.class);
    target.saleFee = Utils.findRequiredViewAsType(source, R.id.saleFee, "field 'saleFee'", TextView.class);
    target.managementFee = Utils.findRequiredViewAsType(source, R.id.managementFee, "field 'managementFee'", TextView.class);
    target.financialFee = Utils.findRequiredViewAsType(source, R.id.financialFee, "field 'financialFee'", TextView.class);
    target.taxesAndSurchargesFee = Utils.findRequiredViewAsType(source, R.id.taxesAndSurchargesFee, "field 'taxesAndSurchargesFee'", TextView.class);
    target.developmentFee = Utils.findRequiredViewAsType(source, R.id.developmentFee, "field 'developmentFee'", TextView.class);
    target.clDuPontanAlysisPhoto = Utils.findRequiredViewAsType(source, R.id.ll_du_pontan_alysis_photo, "field 'clDuPontanAlysisPhoto'", LinearLayout.class);
    target.llNetAssetsIncomeRate = Utils.findRequiredViewAsType(source, R.id.ll_netAssetsIncomeRate, "field 'llNetAssetsIncomeRate'", LinearLayout.class);
    // No class argument, so any View type satisfies this field.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the views are released.
    DuPontanAlysisActivity target = this.target;
    if (target == null) {
      // A second unbind lands here, since the first one already set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so that any later unbind call is rejected by the check above.
    this.target = null;

    // After this, the activity's view fields are null, so a later showData or showBitmap call
    // would throw NullPointerException.
    target.ivClose = null;
    target.titleBarRl = null;
    target.hvscrollview = null;
    target.tvTitleContent = null;
    target.netAssetsIncomeRate = null;
    target.netTotalAssetsRate = null;
    target.equityMultiplier = null;
    target.netSalesRate = null;
    target.totalAssetTurnover = null;
    target.assetLiabilityRatio = null;
    target.netProfit = null;
    target.netProfitBusinessTotalIncome = null;
    target.totalAssetseAvgBusinessTotalIncome = null;
    target.totalAssetseAvg = null;
    target.totalLiabilities = null;
    target.totalAssets = null;
    target.costBusinessTotalIncome = null;
    target.cost = null;
    target.otherProfitAndLoss = null;
    target.incomeTaxFee = null;
    target.businessCost = null;
    target.saleFee = null;
    target.managementFee = null;
    target.financialFee = null;
    target.taxesAndSurchargesFee = null;
    target.developmentFee = null;
    target.clDuPontanAlysisPhoto = null;
    target.llNetAssetsIncomeRate = null;
    target.rootView = null;
  }
}
