/*
 * Loads the merged group figures for the session's year-month and pushes them to the view. The
 * request and the list rows travel through this path: buildRefreshParams registers for events,
 * wires the adapter and loads. Each response goes through renderData, which fills the summary, the
 * histogram, the detail rows and the shared profit list. A year-month change event triggers a
 * reload. Clicking a profit row opens a popup with that row's formatted figures. detachView
 * unregisters from the event bus.
 */
package com.zalvemex.datarepo.ui.financial.groupmerge;

import io.reactivex.Notification;
import io.reactivex.disposables.Disposable;

import android.view.View;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.api.ApiException;
import com.zalvemex.datarepo.api.ApiObserver;
import com.zalvemex.datarepo.base.presenter.BasePresenter;
import com.zalvemex.datarepo.bean.GroupMergeBean;
import com.zalvemex.datarepo.common.AmountFormatter;
import com.zalvemex.datarepo.common.UserSession;
import com.zalvemex.datarepo.common.event.YearMonthChangedEvent;
import com.zalvemex.datarepo.common.listener.OnViewItemClickListener;
import com.zalvemex.datarepo.common.popup.AssetsPopup;
import com.zalvemex.datarepo.ui.financial.adapter.GroupMergeAssetsAdapter;
import com.zalvemex.datarepo.util.SchedulerUtils;
import com.zalvemex.datarepo.view.HistogramView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GroupMergePresenter extends BasePresenter<GroupMergeContract.View2, GroupMergeModel>
        implements OnViewItemClickListener<GroupMergeBean.GroupMergeData.ProfitData>{

    /**
     * Refilled in place on every response rather than reassigned, so anything holding this same
     * list sees the new rows.
     */
    List<GroupMergeBean.GroupMergeData.ProfitData> profitList;
    /**
     * Supplies the year-month sent with each request.
     */
    UserSession filter;
    GroupMergeAssetsAdapter assetsAdapter;
    /**
     * Formats the amounts shown in the row popup.
     */
    AmountFormatter manager;

    public GroupMergePresenter(GroupMergeModel model) {
        super(model);
    }

    @Override
    public void attachView(GroupMergeContract.View2 view) {
        super.attachView(view);
    }

    /**
     * Call once, after attachView. Calling it again without detachView would register this object
     * twice, and EventBus rejects that.
     */
    public void buildRefreshParams() {
        EventBus.getDefault().register(this);
        assetsAdapter.setItemClickListener(this);
        view.setAdapter(assetsAdapter);
        loadData();
    }

    public void loadData() {
        // The blocking dialog appears only when the page is visible; hidden pages load silently.
        if (view.isVisibleToUser()) {
            view.showLoadingDialog();
        }
        // The request is wrapped so the model can refresh the token, then moved onto the
        // schedulers from SchedulerUtils before the view is touched.
        withTokenRefresh(model.fetchGroupMerge(filter.getYearMonth()), model)
                .compose(SchedulerUtils.applySchedulers())
                .doOnEach(this::showEmptyOnEach)
                .subscribe(new ApiObserver<GroupMergeBean>() {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        // Registering the disposable lets the base presenter cancel the request
                        // when it cleans up.
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(GroupMergeBean response) {
                        // A null body is ignored and leaves the screen as it was.
                        if (response == null) {
                            return;
                        }
                        // Only status 200 renders data; any other status just shows the server's
                        // message.
                        if (response.status == 200) {
                            renderData(response.data);
                        } else {
                            view.showMessage2(response.message);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        view.showMessage2(e.message);
                        // Code -1 selects the network-error state; every other code shows the
                        // general error state.
                        if (e.code == -1) {
                            view.showNetworkError();
                        } else {
                            view.showError();
                        }
                    }
                });
    }

    /**
     * Ignores the notification's kind and content and only resets the empty state.
     */
    private void showEmptyOnEach(Notification<GroupMergeBean> notification) throws Exception {
        view.showEmpty();
    }

    /**
     * Totals need at least three rows. Row 0 feeds the summary and histogram, and rows 1 and 2
     * feed the detail view. A null profit list keeps the rows already shown.
     */
    private void renderData(GroupMergeBean.GroupMergeData data) {
        if (data == null) return;
        view.showLoading();
        List<GroupMergeBean.GroupMergeData.TotalData> totalData = data.totalData;
        // The check guarantees indexes 0 to 2 exist. With only two rows, neither the summary nor
        // the details are updated.
        if (totalData != null && totalData.size() > 2) {
            GroupMergeBean.GroupMergeData.TotalData firstData = totalData.get(0);
            List<HistogramView.Bar> barList = buildHistogramItems(firstData);
            view.showSummary(firstData.sumAmount, firstData.growthRate, barList);
            view.showTotalDetails(totalData.get(1), totalData.get(2));
        }
        List<GroupMergeBean.GroupMergeData.ProfitData> profitData = data.profitData;
        if (profitData != null) {
            // Clearing and refilling, rather than replacing the list, keeps the adapter reading
            // the same object.
            profitList.clear();
            profitList.addAll(profitData);
            assetsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the two histogram bars: the opening balance and the total. For example, with
     * beginBalance 80 and sumAmount 200, the first bar gets fraction 0.4 and the second gets 1.
     */
    private List<HistogramView.Bar> buildHistogramItems(GroupMergeBean.GroupMergeData.TotalData firstData) {
        List<HistogramView.Bar> list = new ArrayList<>();
        HistogramView.Bar bar1 = new HistogramView.Bar();
        // color holds a resource id, not a resolved color value.
        bar1.color = R.color.colorB3BBC5;
        bar1.label = "年初数";
        bar1.value = firstData.beginBalance;
        // A zero total gives a zero-height bar, and any other total scales the opening balance.
        bar1.fraction = firstData.sumAmount == 0d ? 0f : (float) (firstData.beginBalance / firstData.sumAmount);
        list.add(bar1);

        HistogramView.Bar bar2 = new HistogramView.Bar();
        bar2.color = R.color.colorF08300;
        bar2.label = "资产总额";
        bar2.value = firstData.sumAmount;
        // The total bar is always full height unless the total is zero, so the other bar is
        // measured against it.
        bar2.fraction = firstData.sumAmount == 0d ? 0f : 1f;
        list.add(bar2);
        return list;
    }

    @Override
    public void onViewItemClicked(View anchorView, GroupMergeBean.GroupMergeData.ProfitData data, int position) {
        // Three figures are formatted for the popup. The percent sign is appended after
        // formatting, so the formatter sees only the bare rate.
        String balance = manager.format(data.balanceAmount);
        String lastYear = manager.format(data.LastYearAmount);
        String sameRate = manager.format(data.sameRate) + "%";
        // A new popup is built on every click and placed above the clicked row.
        new AssetsPopup(view.getActivity(), balance, lastYear, sameRate).showAboveAnchor(anchorView);
    }

    /**
     * Under EventBus's default thread mode, this runs on whichever thread posts the year-month
     * event.
     */
    @Subscribe
    public void refreshData(YearMonthChangedEvent event) {
        loadData();
    }

    @Override
    public void detachView() {
        super.detachView();
        // Pairs with the registration in buildRefreshParams so the detached presenter receives no
        // more events.
        EventBus.getDefault().unregister(this);
    }
}
