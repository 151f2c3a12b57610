/*
 * Revenue analysis screen inside a sticky scroll view: a ViewPager of summary pages, a horizontal
 * list of analysis titles, and a frame holding the selected table. The presenter drives it through
 * the View2 callbacks, supplying both adapters, swapping table content into the frame and
 * selecting pager items and tabs. Selecting a page asks the presenter to load that page's
 * analysis, then schedules a scroll to the title list 100 ms later. Below API 24 the load itself
 * waits 200 ms. Status methods toggle fillViewport and switch the StatusView wrapped around
 * rootView.
 */
package com.zalvemex.datarepo.ui.financial.fragment;

import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.base.LazyFragment;
import com.zalvemex.datarepo.common.SimplePageChangeListener;
import com.zalvemex.datarepo.common.StatusView;
import com.zalvemex.datarepo.ui.financial.adapter.FinancialSummaryPagerAdapter;
import com.zalvemex.datarepo.ui.financial.adapter.RevenueAnalysisTitleAdapter;
import com.zalvemex.datarepo.ui.financial.overview.analysis.AnalysisContract;
import com.zalvemex.datarepo.ui.financial.overview.analysis.AnalysisPresenter;
import com.zalvemex.datarepo.util.DensityUtil;
import com.zalvemex.datarepo.view.sticky.ui.StickyScrollView;

/**
 * 营收分析 fragment
 *
 */
public class FinancialAnalysisFragment extends LazyFragment<AnalysisPresenter>
        implements AnalysisContract.View2 {

    @BindView(R.id.analysis_recycler)
    RecyclerView analysisRecycler;
    @BindView(R.id.analysis_frame)
    FrameLayout analysisFrame;
    @BindView(R.id.sticky_view)
    StickyScrollView stickyScrollView;
    @BindView(R.id.revenue_view_pager)
    ViewPager revenueViewPager;
    @BindView(R.id.root_view)
    View rootView;
    private StatusView stateHelper;

    @Override
    public int getCount() {
        return R.layout.fragment_financial_analysis;
    }

    @Override
    public void notifyChanged() {
        // stateHelper stays null until this runs, so any status method called earlier would throw
        // NullPointerException.
        stateHelper = new StatusView.Builder(getContext())
                .setTarget(rootView)
                .setOnRetryListener(this::retryLoad)
                .build();
        presenter.attachView(this);
    }

    private void retryLoad() {
        // Retry goes through presenter.refresh, not the buildRefreshParams call used for the first
        // load.
        presenter.refresh();
    }


    @Override
    public void lazyLoad() {
        // The page listener and the list's layout manager must exist before the presenter starts
        // and hands back adapters.
        setupViewPager();
        presenter.buildRefreshParams();

        // Despite its name, hideLoading3 only schedules the scroll to the analysis list.
        hideLoading3();
    }

    // 设置viewpager
    private void setupViewPager() {
        revenueViewPager.setPageMargin(DensityUtil.dp2px(8));
        // Keeps up to four pages on each side of the current one alive instead of destroying them.
        revenueViewPager.setOffscreenPageLimit(4);
        revenueViewPager.addOnPageChangeListener(new SimplePageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // On API 24 and above the load runs at once; otherwise selectPage runs the same
                // two calls after a 200 ms post on rootView.
                if (Build.VERSION.SDK_INT >= 24) {
                    presenter.loadAnalysisAt(position);
                    hideLoading3(); // 滑动到指定位置
                } else {
                    // 低版本延迟处理
                    rootView.postDelayed(() -> selectPage(position), 200);
                }
            }

            // Each delayed post captures its own position, so quick swipes queue one load per
            // selected page.
            private void selectPage(int position) {
                presenter.loadAnalysisAt(position);
                hideLoading3(); // 滑动到指定位置
            }
        });
        // Horizontal and not reversed, so title 0 sits at the left.
        analysisRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }


    /**
     * 设置财务分析头 adapter
     */
    @Override
    public void setAnalysisAdapter(FinancialSummaryPagerAdapter adapter) {
        revenueViewPager.setAdapter(adapter);
    }


    /**
     * 设置更多分析表 adapter
     */
    @Override
    public void setTitleAdapter(RevenueAnalysisTitleAdapter adapter) {
        analysisRecycler.setAdapter(adapter);
    }

    /**
     * 附加指定分析表数据
     */
    @Override
    public void setTabContentView(View root) {
        // Clearing first keeps exactly one table in the frame after each call.
        analysisFrame.removeAllViews();
        analysisFrame.addView(root);
    }


    // 滚动到分析表位置
    private void scrollToAnalysis() {
        stickyScrollView.scrollToView(R.id.analysis_recycler);
    }

    /**
     * 延迟滚动到分析表位置
     */
    @Override
    public void hideLoading3() {
        // The scroll runs 100 ms later on the scroll view's queue, and every call queues another
        // scroll.
        stickyScrollView.postDelayed(this::scrollToAnalysis, 100);
    }

    /**
     * 选中 pager
     */
    @Override
    public void setCurrentItem(int position) {
        // setCurrentItem also fires onPageSelected when the page changes, which triggers another
        // loadAnalysisAt.
        revenueViewPager.setCurrentItem(position);
    }

    /**
     * 选中指定位置的分析表
     */
    @Override
    public void setSelectedTab(int position) {
        // Only scrolls the title list; any highlight of the chosen title belongs to the adapter.
        analysisRecycler.smoothScrollToPosition(position);
    }


    //=====================================================================

    @Override
    public void showLoading() {
        // Despite the name, this shows the content. fillViewport is off so content keeps its
        // natural height; the error and empty states turn it on so the status layout fills the
        // screen.
        stickyScrollView.setFillViewport(false);
        stateHelper.showContent();
    }

    /**
     * 网络错误
     */
    @Override
    public void showNetworkError() {
        // A connectivity failure gets the network-error layout; showRequestError below gets the
        // server-error layout.
        stickyScrollView.setFillViewport(true);
        stateHelper.showNetworkError();
    }

    @Override
    public void showRequestError() {
        stickyScrollView.setFillViewport(true);
        stateHelper.showServerError();
    }

    // 数据为空
    @Override
    public void showEmpty() {
        stickyScrollView.setFillViewport(true);
        stateHelper.showEmpty(); // 空布局
    }

    // The presenter shows the loaded head with showContent(); BaseFragment's would finish Main.
    @Override
    public void showContent() {
        showLoading();
    }

    @Override
    public boolean isVisibleToUser() {
        // Reports the visible field from the base class.
        return visible;
    }

}
