/*
 * Loads a paged market ranking into a MarketRankingAdapter backed by the presenter's rankingData
 * list, and handles the refresh, load-more, empty and error states. setup must run after a view
 * attaches, because it builds the adapter from the view's RecyclerView. buildRefreshParams then
 * loads page 1, and the adapter's load-more callback requests each following page. Every request
 * takes the market id and ranking date from the hosting AbstractRankingActivity and asks for 10
 * rows, from the detailed or the summary ranking depending on rankingKind.
 */
package com.zalvemex.datarepo.ui.market.ranking2;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import android.content.Context;

import com.zalvemex.datarepo.base.presenter.BasePresenter;
import com.zalvemex.datarepo.bean.MarketRankingBean;
import com.zalvemex.datarepo.api.ApiException;
import com.zalvemex.datarepo.api.ApiObserver;
import com.zalvemex.datarepo.ui.market.activity.AbstractRankingActivity;
import com.zalvemex.datarepo.ui.market.adapter.MarketRankingAdapter;
import com.zalvemex.datarepo.util.SchedulerUtils;
import com.zalvemex.datarepo.view.loadmore.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class RankingPresenter extends BasePresenter<RankingContract.RankingView, RankingModel> implements LoadMoreAdapter.LoadMoreListener {

    Context context;

    // 排名列表适配器
    private MarketRankingAdapter rankingAdapter;
    // 表格数据列表
    private List<MarketRankingBean.MarketRankingData> rankingData = new ArrayList<>();

    // 当前页
    private int page = 1;
    // 日期类型
    private int dateType = 1;
    // 显示类型
    private int rankingKind = 0;

    RankingPresenter(RankingModel model) {
        super(model);
    }


    /**
     * Must be called after attachView and before any load, since view and rankingAdapter are used
     * without checks later; rankingKind 0 selects the detailed ranking and any other value selects
     * the summary.
     */
    public void setup(int rankingKind, int dateType) {
        this.rankingKind = rankingKind;
        this.dateType = dateType;
        rankingAdapter = new MarketRankingAdapter(view.getRecyclerView(), context, rankingData, this);
        rankingAdapter.setLoadState(true, false);
        view.setAdapter(rankingAdapter);
    }

    public void buildRefreshParams() {
        page = 1;
        loadRankingData();
    }

    /**
     * The adapter calls this when it needs more rows; page is advanced before the request, so the
     * response is handled as that next page.
     */
    @Override
    public void onLoadMore() {
        page++;
        loadRankingData();
    }

    public void loadRankingData() {
        // The hosting activity must be an AbstractRankingActivity, otherwise this cast throws.
        String marketId = ((AbstractRankingActivity) view.getActivity()).getMarketId();
        String rankingDate = ((AbstractRankingActivity) view.getActivity()).getRankingDate();
        Observable<MarketRankingBean> observable;
        if (rankingKind == 0) {
            observable = model.fetchRanking(marketId, rankingDate, dateType, page, 10);
        } else {
            observable = model.fetchRankingSummary(marketId, rankingDate, dateType, page, 10);
        }
        // Only a first-page load calls showLoadingDialog; load-more pages don't.
        if (page == 1) {
            view.showLoadingDialog();
        }
        // The loading indicator is hidden on every stream event, whether item, completion or
        // error, so a first-page dialog closes whatever the outcome.
        withTokenRefresh(observable, model)
                .compose(SchedulerUtils.applySchedulers())
                .doOnEach(event -> hideLoading(event))
                .subscribe(new ApiObserver<MarketRankingBean>() {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(MarketRankingBean obj) {
                        if (obj == null) {
                            return;
                        }

                        // A body with any status other than 200 counts as a failure and uses error
                        // code 1.
                        if (obj.status == 200) {
                            showRankingList(obj.data);
                        } else {
                            // 显示错误信息
                            showError(obj.message, 1);
                        }
                    }

                    // Code -1 maps to error view 0; every other code maps to 1.
                    @Override
                    protected void onError(ApiException e) {
                        // 显示错误信息
                        showError(e.displayMessage, e.code == -1 ? 0 : 1);
                    }
                });
    }

    /**
     * 隐藏加载进度条
     *
     * @param event event
     */
    @SuppressWarnings("WeakerAccess")
    private void hideLoading(Notification event) throws Exception {
        view.hideLoading();
    }

    private void showError(String error, int errorCode) {
        view.showMessage2(error);
        // 如果是第一页，显示错误视图
        if (page == 1) {
            view.showErrorCode(errorCode);
        }
    }

    /**
     * 显示排名列表
     *
     * @param items 排名列表
     */
    @SuppressWarnings("WeakerAccess")
    private void showRankingList(List<MarketRankingBean.MarketRankingData> items) {
        // An empty result on page 1 clears the rows and shows the empty view; on a later page it
        // only turns load-more off and keeps the rows already shown.
        if (items == null || items.isEmpty()) {
            if (page == 1) {
                // 空视图
                rankingData.clear();
                rankingAdapter.notifyDataSetChanged();
                view.showEmpty();
            } else {
                // 设置无加载更多
                rankingAdapter.setLoadState(false, false);
            }

            return;
        }

        view.showLoading();

        // Page 1 replaces earlier rows and later pages append; a full page of 10 keeps load-more
        // on. For example, page 3 returning 7 rows calls setLoadState(false, false), and page 1
        // returning 10 rows calls setLoadState(true, true).
        if (page == 1) {
            rankingData.clear();
        }
        // 添加数据
        rankingData.addAll(items);

        // 显示更新数据
        rankingAdapter.notifyDataSetChanged();
        // 满一页时还可以加载更多
        rankingAdapter.setLoadState(page == 1, items.size() == 10);
    }

}
