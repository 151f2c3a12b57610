/*
 * Shows a DuPont-style breakdown of financial figures, then swaps the scrollable layout for a
 * zoomable image of itself. initView wraps rootView in a StatusView whose retry action asks the
 * presenter to rebuild its refresh parameters, then attaches this activity to the presenter.
 * showData fills every text view from one DataBean, colours three ratios and the return-on-equity
 * panel by their warning strings, and then hands hvscrollview to presenter.takeScreenshot.
 * showBitmap hides the scroll view and shows the given bitmap in a new PhotoView, while the
 * show*Error and showLoading callbacks only switch the StatusView state.
 */
package com.zalvemex.datarepo.ui.dupontanalysis;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.base.BaseActivity;
import com.zalvemex.datarepo.bean.DuPontanAlysisBean;
import com.zalvemex.datarepo.common.StatusView;
import com.zalvemex.datarepo.ui.dupontanalysis.mvp.DuPontContract;
import com.zalvemex.datarepo.ui.dupontanalysis.mvp.DuPontPresenter;
import com.zalvemex.datarepo.view.photoview.PhotoView;
import com.shizhefei.view.hvscrollview.HVScrollView;

import me.jessyan.autosize.internal.CustomAdapt;

public class DuPontanAlysisActivity extends BaseActivity<DuPontPresenter> implements DuPontContract.View2 , CustomAdapt {


    /**
     * 净资产收益率
     */
    @BindView(R.id.netAssetsIncomeRate)
    TextView netAssetsIncomeRate;
    /**
     * 总资产收益率
     */
    @BindView(R.id.netTotalAssetsRate)
    TextView netTotalAssetsRate;
    /**
     * 权益乘数
     */
    @BindView(R.id.equityMultiplier)
    TextView equityMultiplier;
    /**
     * 净营业率
     */
    @BindView(R.id.netSalesRate)
    TextView netSalesRate;
    /**
     * 总资产周转率
     */
    @BindView(R.id.totalAssetTurnover)
    TextView totalAssetTurnover;
    /**
     * 资产负债比
     */
    @BindView(R.id.assetLiabilityRatio)
    TextView assetLiabilityRatio;
    /**
     * 净利润
     */
    @BindView(R.id.netProfit)
    TextView netProfit;
    /**
     * Filled with the business total income, the same value shown by
     * totalAssetseAvgBusinessTotalIncome and costBusinessTotalIncome.
     */
    @BindView(R.id.netProfit_businessTotalIncome)
    TextView netProfitBusinessTotalIncome;
    @BindView(R.id.totalAssetseAvg_businessTotalIncome)
    TextView totalAssetseAvgBusinessTotalIncome;
    /**
     * 平均总资产
     */
    @BindView(R.id.totalAssetseAvg)
    TextView totalAssetseAvg;
    /**
     * 总负债
     */
    @BindView(R.id.totalLiabilities)
    TextView totalLiabilities;
    /**
     * 总资产
     */
    @BindView(R.id.totalAssets)
    TextView totalAssets;
    @BindView(R.id.cost_businessTotalIncome)
    TextView costBusinessTotalIncome;
    /**
     * 成本
     */
    @BindView(R.id.cost)
    TextView cost;
    /**
     * 其他损益
     */
    @BindView(R.id.otherProfitAndLoss)
    TextView otherProfitAndLoss;
    /**
     * 所得税
     */
    @BindView(R.id.incomeTaxFee)
    TextView incomeTaxFee;
    /**
     * 经营成本
     */
    @BindView(R.id.businessCost)
    TextView businessCost;
    /**
     * 经营成本-销售
     */
    @BindView(R.id.saleFee)
    TextView saleFee;
    /**
     * 经营成本-管理
     */
    @BindView(R.id.managementFee)
    TextView managementFee;
    /**
     * 经营成本-财务
     */
    @BindView(R.id.financialFee)
    TextView financialFee;
    /**
     * 经营成本-税金及附加
     */
    @BindView(R.id.taxesAndSurchargesFee)
    TextView taxesAndSurchargesFee;
    /**
     * 经营成本-研发费用
     */
    @BindView(R.id.developmentFee)
    TextView developmentFee;
    @BindView(R.id.root_view)
    View rootView;
    @BindView(R.id.title_bar_rl)
    RelativeLayout titleBarRl;
    @BindView(R.id.ll_du_pontan_alysis_photo)
    LinearLayout clDuPontanAlysisPhoto;
    @BindView(R.id.hvscrollview)
    HVScrollView hvscrollview;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Not bound by the binder; showBitmap creates it, so it stays null until a bitmap arrives.
     */
    PhotoView photoView;

    /**
     * Status overlay around rootView, built in initView; every show*Error and showLoading call
     * dereferences it, so it must be built before any of them run.
     */
    private StatusView shareHelper;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.ll_netAssetsIncomeRate)
    LinearLayout llNetAssetsIncomeRate;

    /**
     * Indexed by warning level: 0 for "WARNING", 2 for "DANGER", 1 for any other value, including
     * null.
     */
    private int[] warningColors = {R.color.colorF08300, R.color.color82BB53, R.color.colorFF5264};

    @Override
    public void initView(Bundle savedInstanceState) {
        // The status view's retry action reruns the request through onCapture instead of reloading
        // the activity.
        shareHelper = new StatusView.Builder(this)
                .setTarget(rootView)
                .setOnRetryListener(this::onCapture)
                .build();

        // Attached only after shareHelper exists, so presenter callbacks that touch the status
        // view find it set.
        presenter.attachView(this);
        // Drawing cache is enabled and built on the scroll view that showData later passes to
        // takeScreenshot.
        hvscrollview.setDrawingCacheEnabled(true);
        hvscrollview.buildDrawingCache();
        ivClose.setOnClickListener(this::onCloseClicked);

    }

    private void onCapture() {
        presenter.buildRefreshParams();
    }

    private void onCloseClicked(View view) {
        finish();
    }


    @Override
    public void showData(DuPontanAlysisBean.DataBean bean) {

        // String concatenation turns a null title into the text "null" rather than throwing.
        tvTitleContent.setText(bean.getTitle() + "");
        // The value is shown unformatted with a percent sign, e.g. 12.5 becomes "12.5%".
        netAssetsIncomeRate.setText(bean.getNetAssetsIncomeRate() + "%");
        netTotalAssetsRate.setText(bean.getNetTotalAssetsRate() + "%");
        equityMultiplier.setText(bean.getEquityMultiplier() + "");

        // The constant is compared first, so a null warning value is safe and falls to the default
        // colour at index 1.
        if ("WARNING".equals(bean.getNetSalesRateWarninVal())) {
            netSalesRate.setTextColor(ContextCompat.getColor(this, warningColors[0]));
        } else if ("DANGER".equals(bean.getNetSalesRateWarninVal())) {
            netSalesRate.setTextColor(ContextCompat.getColor(this, warningColors[2]));
        } else {
            netSalesRate.setTextColor(ContextCompat.getColor(this, warningColors[1]));
        }
        netSalesRate.setText(bean.getNetSalesRate() + "%");

        if ("WARNING".equals(bean.getTotalAssetTurnoverWarninVal())) {
            totalAssetTurnover.setTextColor(ContextCompat.getColor(this, warningColors[0]));
        } else if ("DANGER".equals(bean.getTotalAssetTurnoverWarninVal())) {
            totalAssetTurnover.setTextColor(ContextCompat.getColor(this, warningColors[2]));
        } else {
            totalAssetTurnover.setTextColor(ContextCompat.getColor(this, warningColors[1]));
        }
        // This ratio also gets a percent sign, unlike equityMultiplier above, which is shown bare.
        totalAssetTurnover.setText(bean.getTotalAssetTurnover() + "%");

        if ("WARNING".equals(bean.getAssetLiabilityRatioWarninVal())) {
            assetLiabilityRatio.setTextColor(ContextCompat.getColor(this, warningColors[0]));
        } else if ("DANGER".equals(bean.getAssetLiabilityRatioWarninVal())) {
            assetLiabilityRatio.setTextColor(ContextCompat.getColor(this, warningColors[2]));
        } else {
            assetLiabilityRatio.setTextColor(ContextCompat.getColor(this, warningColors[1]));
        }
        assetLiabilityRatio.setText(bean.getAssetLiabilityRatio() + "%");

        netProfit.setText(bean.getNetProfit() + "");
        // The same business total income feeds three separate text views in the layout.
        netProfitBusinessTotalIncome.setText(bean.getBusinessTotalIncome() + "");
        totalAssetseAvgBusinessTotalIncome.setText(bean.getBusinessTotalIncome() + "");
        totalAssetseAvg.setText(bean.getTotalAssetseAvg() + "");
        totalLiabilities.setText(bean.getTotalLiabilities() + "");
        totalAssets.setText(bean.getTotalAssets() + "");
        costBusinessTotalIncome.setText(bean.getBusinessTotalIncome() + "");
        cost.setText(bean.getCost() + "");
        otherProfitAndLoss.setText(bean.getOtherProfitAndLoss() + "");
        incomeTaxFee.setText(bean.getIncomeTaxFee() + "");
        businessCost.setText(bean.getBusinessCost() + "");
        saleFee.setText(bean.getSaleFee() + "");
        managementFee.setText(bean.getManagementFee() + "");
        financialFee.setText(bean.getFinancialFee() + "");
        taxesAndSurchargesFee.setText(bean.getTaxesAndSurchargesFee() + "");
        developmentFee.setText(bean.getDevelopmentFee() + "");

        // This warning level colours the panel background, not the text, unlike the three ratios
        // above.
        if ("WARNING".equals(bean.getNetAssetsIncomeRateWarninVal())) {
            llNetAssetsIncomeRate.setBackgroundColor(ContextCompat.getColor(this, warningColors[0]));
        } else if ("DANGER".equals(bean.getNetAssetsIncomeRateWarninVal())) {
            llNetAssetsIncomeRate.setBackgroundColor(ContextCompat.getColor(this, warningColors[2]));
        } else {
            llNetAssetsIncomeRate.setBackgroundColor(ContextCompat.getColor(this, warningColors[1]));
        }
        // Runs last so the capture request comes only after every field has been filled.
        presenter.takeScreenshot(hvscrollview);

    }

    @Override
    public void showBitmap(Bitmap bitmap) {

        // The scroll view is hidden and the image added to the photo container; each call adds
        // another PhotoView without removing earlier ones.
        hvscrollview.setVisibility(View.GONE);
        photoView = new PhotoView(false, this);
        photoView.setImageBitmap(bitmap);
        clDuPontanAlysisPhoto.addView(photoView);
    }


    @Override
    public void showNetworkError() {
        shareHelper.showNetworkError();
    }

    @Override
    public void showServerError() {
        shareHelper.showServerError();
    }

    /**
     * Loading is shown as the plain content state of the status view.
     */
    @Override
    public void showLoading() {
        shareHelper.showContent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_du_pontan_alysis_photo;
    }


    /**
     * Returning false tells AndroidAutoSize to scale by screen height, so getSizeInDp is the
     * design height.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        // Design height in dp that the layout is scaled against.
        return 375;
    }
}
