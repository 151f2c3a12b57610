/*
 * Group consolidation screen: a histogram with a total amount and growth rate, two total blocks, a
 * vertical list of asset rows and a click that opens DuPontanAlysisActivity. After
 * buildRefreshParams, the presenter pushes the list adapter, the summary and the totals through
 * View2. The fragment itself listens to the histogram, and onProgress rewrites the total as
 * totalAmount times the percent. showSummary therefore stores totalAmount before handing bars to
 * the histogram.
 */
package com.zalvemex.datarepo.ui.financial.fragment;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.base.LazyFragment;
import com.zalvemex.datarepo.bean.GroupMergeBean;
import com.zalvemex.datarepo.common.AmountFormatter;
import com.zalvemex.datarepo.common.StatusView;
import com.zalvemex.datarepo.common.listener.ProgressListener;
import com.zalvemex.datarepo.ui.dupontanalysis.DuPontanAlysisActivity;
import com.zalvemex.datarepo.ui.financial.adapter.GroupMergeAssetsAdapter;
import com.zalvemex.datarepo.ui.financial.groupmerge.GroupMergeContract;
import com.zalvemex.datarepo.ui.financial.groupmerge.GroupMergePresenter;
import com.zalvemex.datarepo.util.RateViewUtils;
import com.zalvemex.datarepo.view.HistogramView;

import java.util.List;

/**
 * 集团合并
 *
 */
public class GroupMergeFragment extends LazyFragment<GroupMergePresenter>
        implements ProgressListener, GroupMergeContract.View2 {

    @BindView(R.id.histogram_view)
    HistogramView histogramView;

    @BindView(R.id.assets_recycler)
    RecyclerView recycler;

    @BindView(R.id.nested_scroll_view)
    NestedScrollView scrollView;

    @BindView(R.id.total_amount_tv)
    TextView totalAmountTv;

    @BindView(R.id.total_rate_cb)
    CheckedTextView totalRateCb;

    @BindView(R.id.assets_value_tv1)
    TextView assetsValueTv1;

    @BindView(R.id.begin_value_tv1)
    TextView beginValueTv1;

    @BindView(R.id.assets_rate_cb1)
    CheckedTextView assetsRateText1;

    @BindView(R.id.assets_value_tv2)
    TextView assetsValueTv2;

    @BindView(R.id.begin_value_tv2)
    TextView beginValueTv2;

    @BindView(R.id.assets_rate_cb2)
    CheckedTextView assetsRateText2;
    @BindView(R.id.root_view)
    View rootView;

    @Inject
    AmountFormatter formatter;

    /**
     * Stays 0 until showSummary, so progress reported before then formats 0.
     */
    private double totalAmount; // 总金额数

    private StatusView stateHelper;

    @Override
    public int getCount() {
        return R.layout.fragment_group_merge;
    }

    @Override
    public void notifyChanged() {
        // stateHelper is null until here, so status methods must not run before notifyChanged.
        stateHelper = new StatusView.Builder(getContext())
                .setTarget(rootView)
                .setOnRetryListener(this::retryLoad)
                .build();
        presenter.attachView(this);
    }


    private void retryLoad() {
        // Retry calls loadData directly, not the buildRefreshParams used in lazyLoad.
        presenter.loadData();
    }

    @Override
    public void lazyLoad() {
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Scrolling is left to the enclosing NestedScrollView.
        recycler.setNestedScrollingEnabled(false);
        // Registered before the presenter starts, so the first bars set by showSummary already
        // report to onProgress.
        histogramView.setRepoProgressListener(this);
        presenter.buildRefreshParams();
    }


    @Override
    public void setAdapter(GroupMergeAssetsAdapter adapter) {
        recycler.setAdapter(adapter);
    }


    @Override
    public void showSummary(double sumAmount, float growthRate, List<HistogramView.Bar> bars) {
        // 汇总金额
        totalAmount = sumAmount;
        // Stored before setData, so every callback scales the new total; for example 5000 at
        // percent 0.4 shows 2000.
        totalAmountTv.setText(formatter.format(totalAmount));
        // Unlike the summary pager, this flag depends only on the API level.
        histogramView.setData(bars, Build.VERSION.SDK_INT >= 24);
        RateViewUtils.setRate(totalRateCb, growthRate, false);
    }

    @Override
    public void showTotalDetails(GroupMergeBean.GroupMergeData.TotalData total, GroupMergeBean.GroupMergeData.TotalData totalVice) {
        // Each block is filled only when its data is non-null; a null leaves that block's previous
        // texts in place.
        if (total != null) {
            assetsValueTv1.setText(formatter.format(total.sumAmount));
            beginValueTv1.setText(formatter.format(total.beginBalance));
            RateViewUtils.setRate(assetsRateText1, total.growthRate, false);
        }

        if (totalVice != null) {
            assetsValueTv2.setText(formatter.format(totalVice.sumAmount));
            beginValueTv2.setText(formatter.format(totalVice.beginBalance));
            RateViewUtils.setRate(assetsRateText2, totalVice.growthRate, false);
        }
    }

    @OnClick(R.id.dupont_cl)
    public void onClick() {
        // 杜邦分析
        startActivity(new Intent(getContext(), DuPontanAlysisActivity.class));
    }


    @Override
    public void onProgress(float percent) {
        // Uses the stored total, so the text reaches the full amount at percent 1.
        totalAmountTv.setText(formatter.format(totalAmount * percent));
    }

    //=====================================================================

    @Override
    public void showLoading() {
        // Despite the name, this shows the content with fillViewport off; the error methods turn
        // it on so their layout fills the screen.
        scrollView.setFillViewport(false);
        stateHelper.showContent();
    }

    /**
     * 网络错误
     */
    @Override
    public void showNetworkError() {
        scrollView.setFillViewport(true);
        stateHelper.showNetworkError();
    }

    @Override
    public void showError() {
        // Server or request failures get the server-error layout, distinct from the network-error
        // one above.
        scrollView.setFillViewport(true);
        stateHelper.showServerError();
    }

    @Override
    public boolean isVisibleToUser() {
        return visible;
    }
}
