/*
 * Financial warning screen inside a sticky scroll view: a horizontal grid of warning data, a
 * horizontal title list and a frame for the solvency view. lazyLoad configures both lists, starts
 * the presenter with init and schedules a scroll to the title list; the presenter returns adapters
 * and the solvency view through View2. The status callbacks map as follows: showLoading shows
 * content, hideLoading shows the empty layout, and showEmpty calls the base class's hideLoading.
 */
package com.zalvemex.datarepo.ui.financial.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.base.LazyFragment;
import com.zalvemex.datarepo.common.StatusView;
import com.zalvemex.datarepo.ui.financial.adapter.FinancialWarningDataAdapter;
import com.zalvemex.datarepo.ui.financial.adapter.RevenueAnalysisTitleAdapter;
import com.zalvemex.datarepo.ui.financial.warning.FinancialWarningContract;
import com.zalvemex.datarepo.ui.financial.warning.FinancialWarningPresenter;
import com.zalvemex.datarepo.view.sticky.ui.StickyScrollView;

/**
 * 财务预警
 *
 */
public class FinancialWarningFragment
        extends LazyFragment<FinancialWarningPresenter>
        implements FinancialWarningContract.View2 {

    @BindView(R.id.warning_sticky_view)
    StickyScrollView stickyScrollView;

    @BindView(R.id.data_recycler)
    RecyclerView dataRecycler;

    @BindView(R.id.warning_title_recycler)
    RecyclerView warningTitleRecycler;

    @BindView(R.id.warning_frame)
    FrameLayout warningFrame;
    @BindView(R.id.warning_frame_root_view)
    View root_view;
    private StatusView stateHelper;

    @Override
    public int getCount() {
        return R.layout.fragment_financial_warning;
    }

    @Override
    public void notifyChanged() {
        stateHelper = new StatusView.Builder(getContext())
                .setTarget(root_view)
                .setOnRetryListener(this::retryLoad)
                .build();
        presenter.attachView(this);
    }

    private void retryLoad() {
        // Retry calls buildRefreshParams, while the first load goes through init.
        presenter.buildRefreshParams();

    }

    @Override
    public void lazyLoad() {
        dataRecycler.setHasFixedSize(true);
        // Keeps the grid out of the sticky scroll view's nested scrolling.
        dataRecycler.setNestedScrollingEnabled(false);
        // Four rows that scroll sideways; reverseLayout lays columns out from the right edge, so
        // the first item sits at the right.
        dataRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4,
                GridLayoutManager.HORIZONTAL, true));
        warningTitleRecycler.setHasFixedSize(true);
        warningTitleRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,
                false));

        // Both layout managers are set before init, so adapters the presenter delivers can lay out
        // at once.
        presenter.init();

        // The scroll is queued right after init without waiting for data.
        scheduleScrollToTitle();
    }


    @Override
    public void setWarningAdapter(FinancialWarningDataAdapter dataAdapter) {
        dataRecycler.setAdapter(dataAdapter);
    }

    @Override
    public void setTitleAdapter(RevenueAnalysisTitleAdapter titleAdapter) {
        warningTitleRecycler.setAdapter(titleAdapter);
    }

    @Override
    public void setSolvencyView(View solvencyView) {
        // Clearing first keeps only the latest solvency view in the frame.
        warningFrame.removeAllViews();
        warningFrame.addView(solvencyView);
    }

    // 滚动到预警表标题
    private void scrollToTitle() {
        stickyScrollView.scrollToView(R.id.warning_title_recycler);
    }

    /**
     * 延迟滚动到预警表标题
     */
    @Override
    public void scheduleScrollToTitle() {
        // Runs 100 ms later on the scroll view's queue; each call queues another scroll.
        stickyScrollView.postDelayed(this::scrollToTitle, 100);
    }


    @Override
    public boolean isVisibleToUser() {
        return visible;
    }

    @Override
    public void showLoading() {
        stickyScrollView.setFillViewport(false);
        // Shows the content with fillViewport off; error and empty states turn it on so their
        // layout fills the screen.
        stateHelper.showContent();
    }

    /**
     * 网络错误
     */
    @Override
    public void showNetworkError() {
        stickyScrollView.setFillViewport(true);
        stateHelper.showNetworkError();
    }

    @Override
    public void showError() {
        stickyScrollView.setFillViewport(true);
        stateHelper.showServerError();
    }

    // 数据为空
    @Override
    public void hideLoading() {
        // This override replaces the base hideLoading, so any caller reaching it through the view
        // interface gets the empty layout.
        stickyScrollView.setFillViewport(true);
        stateHelper.showEmpty(); // 空布局
    }

    // The presenter calls showEmpty() after each load to close the loading dialog, not to empty the page.
    @Override
    public void showEmpty() {
        // super skips the override above, so the base class's own hideLoading runs instead of the
        // empty layout.
        super.hideLoading();
    }
}
