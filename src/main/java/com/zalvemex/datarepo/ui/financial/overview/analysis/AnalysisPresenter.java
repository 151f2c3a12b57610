/*
 * Loads and shows financial analysis data in two stages for the department and year-month held in
 * UserSession. refresh requests a head listing analysis items and fills the pager list, then
 * loadBody requests the body for one item's code and splits it into tab titles and a parallel list
 * of per-tab rows. Picking a tab selects one of five lazily built layouts by the tab's code and
 * hands its root view to the screen. Year-month and department events rerun refresh, and
 * detachView unregisters and releases the layouts.
 */
package com.zalvemex.datarepo.ui.financial.overview.analysis;

import io.reactivex.Notification;
import io.reactivex.disposables.Disposable;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.base.presenter.BasePresenter;
import com.zalvemex.datarepo.bean.AnalysisTabData;
import com.zalvemex.datarepo.bean.DepartmentListBean;
import com.zalvemex.datarepo.bean.FinancialAnalysisBodyBean;
import com.zalvemex.datarepo.bean.FinancialAnalysisHeadBean;
import com.zalvemex.datarepo.common.UserSession;
import com.zalvemex.datarepo.common.event.DepartmentChangedEvent;
import com.zalvemex.datarepo.common.event.YearMonthChangedEvent;
import com.zalvemex.datarepo.common.listener.OnItemClickListener;
import com.zalvemex.datarepo.api.ApiException;
import com.zalvemex.datarepo.api.ApiObserver;
import com.zalvemex.datarepo.api.ResultObserver;
import com.zalvemex.datarepo.ui.financial.adapter.FinancialSummaryPagerAdapter;
import com.zalvemex.datarepo.ui.financial.adapter.RevenueAnalysisTitleAdapter;
import com.zalvemex.datarepo.ui.table.DataTableActivity;
import com.zalvemex.datarepo.util.SchedulerUtils;
import com.zalvemex.datarepo.view.AnalysisBudgetLayout;
import com.zalvemex.datarepo.view.AnalysisCompareLayout;
import com.zalvemex.datarepo.view.AnalysisRateLayout;
import com.zalvemex.datarepo.view.AnalysisReportLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AnalysisPresenter extends BasePresenter<AnalysisContract.View2, FinancialAnalysisModel>
        implements OnItemClickListener, AnalysisReportLayout.OnReportListener {

    /**
     * Injected; supplies the department and year-month for both requests and is read fresh on each
     * call.
     */
    UserSession session;
    Context context;
    private View emptyView;

    private AnalysisRateLayout rateLayout;
    private AnalysisReportLayout reportLayout;
    private AnalysisBudgetLayout budgetLayout;
    private AnalysisCompareLayout compareLayout;
    /**
     * A separate instance from compareLayout, used for tab code 5, so the two compare tabs keep
     * their own data.
     */
    private AnalysisCompareLayout secondCompareLayout;

    /**
     * Code of the last shown tab; onTabDataLoaded uses it to reselect the same tab after new data
     * arrives.
     */
    private String selectedTabCode;
    /**
     * Set by loadBody before its request and read by onReport for the table screen.
     */
    private String currentAnalysisCode;

    private FinancialSummaryPagerAdapter analysisAdapter;
    private RevenueAnalysisTitleAdapter titleAdapter;

    /**
     * Index-aligned with tabInfos: entry i holds the rows for tab i and may be null or empty;
     * replaced wholesale on each successful body load.
     */
    private List<List<FinancialAnalysisBodyBean.TabsData.InfoData>> infoDataLists;
    /**
     * These two lists are cleared and refilled in place rather than replaced, and the matching
     * adapter is notified after each refill.
     */
    private List<AnalysisTabData.TabInfo> tabInfos = new ArrayList<>();
    private List<FinancialAnalysisHeadBean.FinancialAnalysisHeadData.AnalysisData> analysisList = new ArrayList<>();

    public AnalysisPresenter(FinancialAnalysisModel model) {
        super(model);
    }

    @Override
    public void attachView(AnalysisContract.View2 view) {
        super.attachView(view);
    }

    /**
     * Requires an attached view and an injected session; EventBus rejects a second registration
     * without an unregister, so this runs once per attach. The adapters must exist before refresh,
     * because the response handlers notify them.
     */
    public void buildRefreshParams() {
        EventBus.getDefault().register(this);

        analysisAdapter = new FinancialSummaryPagerAdapter(view.getActivity(), analysisList);
        view.setAnalysisAdapter(analysisAdapter);

        titleAdapter = new RevenueAnalysisTitleAdapter(view.getActivity(), tabInfos);
        titleAdapter.setItemClickListener(this);
        view.setTitleAdapter(titleAdapter);

        // One shared placeholder for every tab with no rows and for failed body loads; inflated
        // without a parent.
        emptyView = LayoutInflater.from(view.getActivity()).inflate(R.layout.layout_no_data, null);

        refresh();
    }

    public void loadAnalysisAt(int position) {
        // Positions past the end are ignored, for example position 3 when the head gave three
        // items.
        if (position < analysisList.size()) {
            loadBody(analysisList.get(position).code);
        }
    }

    @Override
    public void onItemClicked(Object o, int position) {
        // The title adapter must pass a TabInfo here; any other object fails the cast.
        AnalysisTabData.TabInfo tabInfo = (AnalysisTabData.TabInfo) o;
        onTabInfoSelected(tabInfo, position);
    }

    public void onTabInfoSelected(AnalysisTabData.TabInfo tabInfo, int position) {
        if (tabInfo == null) {
            return;
        }
        showTabContent(tabInfo.code, position);
    }

    // The tab code decides which layout displays the tab's data.
    private void showTabContent(String tabCode, int position) {
        view.setSelectedTab(position);
        // Codes other than 1 to 5 change nothing on screen but still update selectedTabCode below.
        switch (tabCode) {
            case "1":
                view.setTabContentView(getBudgetView(position));
                break;
            case "2":
                view.setTabContentView(getCompareView(position));
                break;
            case "5":
                view.setTabContentView(getSecondCompareView(position));
                break;
            case "3":
                View rootView = getRateView(position);
                view.setTabContentView(rootView);
                // rateLayout is never null here, because getRateView creates it before any early
                // return, so the animation call runs even when the placeholder is shown.
                rateLayout.playAnimation();
                break;
            case "4":
                view.setTabContentView(getReportView(tabCode, position));
                break;
            default:
                break;
        }

        selectedTabCode = tabCode;
    }

    public void refresh() {
        DepartmentListBean.DepartmentData department = session.getDepartmentData();
        // Without a department no request is made and the empty state is shown.
        if (department == null) {
            view.showEmpty();
            return;
        }
        // The loading indicator only appears when the page is visible, whereas loadBody shows it
        // unconditionally.
        if (view.isVisibleToUser()) {
            view.showLoading();
        }
        withTokenRefresh(model.getFinancialAnalysisHead(department.id, department.pid, session.getYearMonth()), model)
                .compose(SchedulerUtils.applySchedulers())
                .doOnEach(this::onHeadNotification)
                .subscribe(new ResultObserver<FinancialAnalysisHeadBean>() {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(FinancialAnalysisHeadBean headBean) {
                        if (headBean == null) {
                            return;
                        }
                        // Only status 200 counts as data; any other status shows the server's
                        // message and keeps the current content.
                        if (headBean.status == 200) {
                            onHeadDataLoaded(headBean.data);
                        } else {
                            view.showMessage2(headBean.message);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        view.showMessage2(e.message);

                        // Code -1 selects the network error state; every other code shows the
                        // request error state.
                        if (e.code == -1) {
                            view.showNetworkError();
                        } else {
                            view.showRequestError();
                        }
                    }
                });
    }

    private void onHeadNotification(Notification<FinancialAnalysisHeadBean> notification) throws Exception {
        view.hideLoading();
    }

    private void onHeadDataLoaded(FinancialAnalysisHeadBean.FinancialAnalysisHeadData headData) {
        view.showContent();
        view.hideLoading3();
        // Content is shown before this check, so an empty head leaves the previous analysis items
        // and tabs on screen.
        if (headData == null
                || headData.analyzeData == null
                || headData.analyzeData.isEmpty()) {
            return;
        }

        analysisList.clear();
        analysisList.addAll(headData.analyzeData);
        analysisAdapter.notifyDataSetChanged();

        // The first item is loaded and selected by default; later items load through
        // loadAnalysisAt.
        loadBody(headData.analyzeData.get(0).code);
        view.setCurrentItem(0);
    }

    private void loadBody(String analysisCode) {
        // Stored before the request, so onReport uses the code that was last requested even if
        // that request failed.
        this.currentAnalysisCode = analysisCode;
        DepartmentListBean.DepartmentData department = session.getDepartmentData();

        view.showLoading();
        withTokenRefresh(model.getFinancialAnalysisBody(department.id, department.pid, session.getYearMonth(), analysisCode), model)
                .map(this::parseTabData)
                .compose(SchedulerUtils.applySchedulers())
                .doOnEach(this::onBodyNotification)
                .subscribe(new ApiObserver<AnalysisTabData>() {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(AnalysisTabData analysisTabData) {
                        onTabDataLoaded(analysisTabData);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        view.showMessage2(e.message);
                        showEmptyView();
                    }
                });
    }

    private void onBodyNotification(Notification<AnalysisTabData> notification) throws Exception {
        view.hideLoading();
    }

    private AnalysisTabData parseTabData(FinancialAnalysisBodyBean bodyBean) throws ApiException {
        if (bodyBean == null) {
            throw ApiException.nullResponse();
        } else if (bodyBean.status != 200) {
            throw ApiException.fromMessage(bodyBean.message);
        }
        List<AnalysisTabData.TabInfo> tabInfoList = new ArrayList<>();
        List<List<FinancialAnalysisBodyBean.TabsData.InfoData>> infoDataList = new ArrayList<>();
        // Builds two lists in step, one entry each per tab, so index i of both refers to the same
        // tab; three tabs give two lists of size three. A null infoData is kept as is and handled
        // later by the view getters.
        for (FinancialAnalysisBodyBean.TabsData tabsData : bodyBean.data.tabsData) {
            AnalysisTabData.TabInfo tabInfo = new AnalysisTabData.TabInfo(tabsData.code, tabsData.title);
            List<FinancialAnalysisBodyBean.TabsData.InfoData> infoData = tabsData.infoData;
            tabInfoList.add(tabInfo);
            infoDataList.add(infoData);
        }
        return new AnalysisTabData(tabInfoList, infoDataList);
    }

    private void onTabDataLoaded(AnalysisTabData analysisTabData) {
        // Either list empty means there are no tabs, so the placeholder replaces the content.
        if (analysisTabData == null
                || analysisTabData.tabInfos.isEmpty()
                || analysisTabData.infoDataList.isEmpty()) {
            showEmptyView();
            return;
        }
        // Titles are updated before the first tab's rows are checked, so the strip can show new
        // tabs while the content shows the placeholder.
        tabInfos.clear();
        tabInfos.addAll(analysisTabData.tabInfos);
        titleAdapter.notifyDataSetChanged();
        infoDataLists = analysisTabData.infoDataList;

        // Only the first tab's rows decide emptiness here; later tabs are checked when they are
        // shown.
        List<FinancialAnalysisBodyBean.TabsData.InfoData> firstTabData = infoDataLists.get(0);
        if (firstTabData == null || firstTabData.isEmpty()) {
            showEmptyView();
            return;
        }
        // Example: after showing code 3, new tabs with codes 1, 3 and 4 give position 1 and code
        // 3; if code 3 is gone, position 0 and the first tab's code are used.
        String tabCode = tabInfos.get(0).code;
        int finalPosition = 0;

        // Keep the previously selected tab if it is still present.
        if (!TextUtils.isEmpty(selectedTabCode)) {
            for (int i=0; i<tabInfos.size(); i++) {
                String currentCode = tabInfos.get(i).code;
                if (selectedTabCode.equals(currentCode)) {
                    finalPosition = i;
                    tabCode = currentCode;
                    break;
                }
            }
        }
        // The selection follows the shown tab; when the code is not found, that is position 0.
        titleAdapter.setSelectedPosition(finalPosition);
        showTabContent(tabCode, finalPosition);
    }

    private View getBudgetView(int position) {
        // Each layout is created on first use and then reused, even when this call ends up
        // returning the placeholder.
        if (budgetLayout == null) {
            budgetLayout = new AnalysisBudgetLayout(view.getActivity());
        }
        // The same guard appears in every getter: a position beyond the rows or a null or empty
        // entry yields the shared placeholder.
        if (position >= infoDataLists.size()
                || infoDataLists.get(position) == null
                || infoDataLists.get(position).isEmpty()) {
            return emptyView;
        }
        budgetLayout.setData(infoDataLists.get(position));
        return budgetLayout.getRootView();
    }

    private View getCompareView(int position) {
        if (compareLayout == null) {
            compareLayout = new AnalysisCompareLayout(view.getActivity());
        }
        if (position >= infoDataLists.size()
                || infoDataLists.get(position) == null
                || infoDataLists.get(position).isEmpty()) {
            return emptyView;
        }
        compareLayout.setData(infoDataLists.get(position));
        return compareLayout.getRootView();
    }

    private View getSecondCompareView(int position) {
        if (secondCompareLayout == null) {
            secondCompareLayout = new AnalysisCompareLayout(view.getActivity());
        }
        if (position >= infoDataLists.size()
                || infoDataLists.get(position) == null
                || infoDataLists.get(position).isEmpty()) {
            return emptyView;
        }
        secondCompareLayout.setData(infoDataLists.get(position));
        return secondCompareLayout.getRootView();
    }

    private View getRateView(int position) {
        if (rateLayout == null) {
            rateLayout = new AnalysisRateLayout(view.getActivity());
        }
        if (position >= infoDataLists.size()
                || infoDataLists.get(position) == null
                || infoDataLists.get(position).isEmpty()) {
            return emptyView;
        }
        rateLayout.setData(infoDataLists.get(position));
        return rateLayout.getRootView();
    }

    private View getReportView(final String tabCode, final int position) {
        if (reportLayout == null) {
            reportLayout = new AnalysisReportLayout(view.getActivity());
            // The listener is attached once at creation, so onReport receives report clicks for
            // the layout's whole lifetime.
            reportLayout.setOnReportListener(this);
        }
        if (position >= infoDataLists.size()
                || infoDataLists.get(position) == null
                || infoDataLists.get(position).isEmpty()) {
            return emptyView;
        }
        // Without a year-month the report text is not updated, and the layout keeps whatever it
        // showed before.
        if (!TextUtils.isEmpty(session.getYearMonth())) {
            // Only the first row's link title feeds the report.
            reportLayout.setReport(infoDataLists.get(position).get(0).getLinkTitle(), tabCode);
        }
        return reportLayout.getRootView();
    }

    private void showEmptyView() {
        view.setTabContentView(emptyView);
    }

    @Override
    public void onReport(String url) {
        Intent intent = new Intent(view.getActivity(), DataTableActivity.class);
        // The table screen gets page tag 0 and, under the key labelid, the analysis code from the
        // most recent loadBody call.
        intent.putExtra("PageTag", 0);
        intent.putExtra("labelid", currentAnalysisCode);
        view.startActivity2(intent);
    }

    @Subscribe
    public void onYearMonthChanged(YearMonthChangedEvent event) {
        // Both events rerun the full head-then-body load; the new values are read from the
        // session, not from the event.
        refresh();
    }

    @Subscribe
    public void onDepartmentChanged(DepartmentChangedEvent event) {
        refresh();
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);

        // Only the two compare layouts are disposed; the others are just dropped. On the next
        // attach, buildRefreshParams reinflates emptyView and the getters recreate the layouts.
        if (secondCompareLayout != null) {
            secondCompareLayout.dispose();
            secondCompareLayout = null;
        }
        if (compareLayout != null) {
            compareLayout.dispose();
            compareLayout = null;
        }
        rateLayout = null;
        reportLayout = null;
        budgetLayout = null;
        emptyView = null;
    }

}
