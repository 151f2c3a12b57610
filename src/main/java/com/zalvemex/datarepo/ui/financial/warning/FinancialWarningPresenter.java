/*
 * Loads financial warning data for the session's year-month and department. It shows the ratio
 * list, a row of tab titles and a solvency detail view for the selected tab. init must follow
 * attachView: it registers for events, builds both adapters over lists owned here and starts the
 * first load. Each response is parsed into a JSON object kept in currentJson. Ratios and tab
 * titles come from two arrays in it, and each tab's field names the section shown in the solvency
 * view. Year-month and department events trigger a reload. Clicking a ratio toggles a dialog with
 * that ratio's warning text.
 */
package com.zalvemex.datarepo.ui.financial.warning;

import io.reactivex.disposables.Disposable;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalvemex.datarepo.api.ApiException;
import com.zalvemex.datarepo.api.ApiObserver;
import com.zalvemex.datarepo.base.presenter.BasePresenter;
import com.zalvemex.datarepo.bean.AnalysisTabData;
import com.zalvemex.datarepo.bean.CommonBean;
import com.zalvemex.datarepo.bean.WarningDataBean;
import com.zalvemex.datarepo.common.PrefsStore;
import com.zalvemex.datarepo.common.UserSession;
import com.zalvemex.datarepo.common.event.DepartmentChangedEvent;
import com.zalvemex.datarepo.common.event.YearMonthChangedEvent;
import com.zalvemex.datarepo.common.listener.OnItemClickListener;
import com.zalvemex.datarepo.ui.financial.adapter.FinancialWarningDataAdapter;
import com.zalvemex.datarepo.ui.financial.adapter.RevenueAnalysisTitleAdapter;
import com.zalvemex.datarepo.util.SchedulerUtils;
import com.zalvemex.datarepo.view.WarningSolvencyLayout;
import com.zalvemex.datarepo.view.dialog.WarningPageDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FinancialWarningPresenter extends BasePresenter<FinancialWarningContract.View2, FinancialWarningModel> implements OnItemClickListener, FinancialWarningDataAdapter.RatioClickListener {

    /**
     * Created in init, so this is null before init runs.
     */
    private FinancialWarningDataAdapter warningAdapter;
    private RevenueAnalysisTitleAdapter titleAdapter;
    /**
     * Injected by the factory; no method here reads it.
     */
    PrefsStore warningManager;
    UserSession filter;

    /**
     * Handed to the title adapter in init and only ever cleared and refilled, never reassigned.
     */
    List<AnalysisTabData.TabInfo> tabInfos = new ArrayList<>();
    /**
     * Handed to the ratio adapter in init. It is refilled in place only when a response carries
     * ratios.
     */
    private List<WarningDataBean.RatioBean> ratioList = new ArrayList<>();
    /**
     * The last successful payload. Tab selection looks up each tab's section in it by field name.
     */
    private JSONObject currentJson;
    /**
     * Created on first use and then reused, so every tab shows its content in the same layout.
     */
    private WarningSolvencyLayout solvencyLayout;
    WarningPageDialog warningDialog;

    public FinancialWarningPresenter(FinancialWarningModel model) {
        super(model);
    }

    @Override
    public void attachView(FinancialWarningContract.View2 view) {
        super.attachView(view);
        // The dialog needs the activity, so a new one is created on each attach.
        warningDialog = new WarningPageDialog(view.getActivity());
    }

    public void buildRefreshParams() {
        // Without a department there is nothing to query. Loading is hidden and the request
        // skipped until a later event calls this again.
        if (filter.getDepartmentData() == null) {
            view.hideLoading();
            return;
        }
        if (view.isVisibleToUser()) {
            view.showLoadingDialog();
        }
        // Query keys sent to the service: the year-month plus the department's id and parent id.
        Map<String, String> map = new HashMap<>();
        map.put("yearmonth", filter.getYearMonth());
        map.put("deptid", filter.getDepartmentData().id);
        map.put("pid", filter.getDepartmentData().pid);
        withTokenRefresh(model.fetchWarningData(map), model)
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(new ApiObserver<CommonBean>() {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(CommonBean serverResponse) {
                        handleResponse(serverResponse);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        view.showMessage2(e.message);
                        // On failure the empty state is reset before the error state is chosen;
                        // code -1 selects the network-error state.
                        view.showEmpty();
                        if (e.code == -1) {
                            view.showNetworkError();
                        } else {
                            view.showError();
                        }
                    }

                });
    }

    private void handleResponse(CommonBean serverResponse) {
        // Both a 200 status and a non-null data field are needed. Otherwise only the server
        // message is shown.
        if (serverResponse.status == 200 && serverResponse.data != null) {
            view.showLoading();
            // The data field is turned into text and parsed again, so it can be read as a JSON
            // object whatever type it arrived as.
            currentJson = JSON.parseObject(serverResponse.data.toString());
            // Ratios are applied before tabs. Applying tabs also fills the solvency view from the
            // first tab's section.
            updateRatios(currentJson.getJSONArray("ratios").toJavaList(WarningDataBean.RatioBean.class));
            updateTabs(currentJson.getJSONArray("tables").toJavaList(AnalysisTabData.TabInfo.class));
        } else {
            view.showMessage2(serverResponse.message);
        }
        // Runs in both branches, so the empty state is reset whether or not the response was
        // usable.
        view.showEmpty();
    }

    private void showSolvencyDetail(JSONObject jsonObject) {
        view.setSolvencyView(buildSolvencyView(jsonObject));
    }

    /**
     * Clears the tabs even when the new list is null. When the new list has tabs, the first tab's
     * field names the section of currentJson shown in the solvency view.
     */
    private void updateTabs(List<AnalysisTabData.TabInfo> tables) {
        tabInfos.clear();
        if (tables != null) {
            tabInfos.addAll(tables);
            if (!tables.isEmpty()) {
                showSolvencyDetail(currentJson.getJSONObject(tables.get(0).getField()));
            }
        }
        // Selection is reset and a scroll is requested after every refresh, even when no tabs
        // arrived.
        titleAdapter.clearSelection();
        view.scheduleScrollToTitle();
    }

    /**
     * A null list keeps the ratios already shown, while tabs in the same case are cleared.
     */
    private void updateRatios(List<WarningDataBean.RatioBean> ratios) {
        if (ratios != null) {
            ratioList.clear();
            ratioList.addAll(ratios);
            warningAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Must follow attachView, since both adapters and the first load need the view's activity.
     * Calling it twice would register for events twice, which EventBus rejects.
     */
    public void init() {
        EventBus.getDefault().register(this);
        warningAdapter = new FinancialWarningDataAdapter(view.getActivity(), ratioList);
        warningAdapter.setListener(this);
        view.setWarningAdapter(warningAdapter);

        titleAdapter = new RevenueAnalysisTitleAdapter(view.getActivity(), tabInfos);
        titleAdapter.setItemClickListener(this);
        view.setTitleAdapter(titleAdapter);

        // load data
        buildRefreshParams();
    }

    @Override
    public void onItemClicked(Object data, int position) {
        // The title adapter is the only listener source, so the item is cast to a tab.
        onTabSelected(((AnalysisTabData.TabInfo) data), position);
    }

    /**
     * Reads the section from the last payload. If the field is missing, buildSolvencyView keeps
     * the previous content.
     */
    public void onTabSelected(AnalysisTabData.TabInfo data, final int position) {
        showSolvencyDetail(currentJson.getJSONObject(data.getField()));
    }

    /**
     * A null section leaves the layout's existing content in place and returns the same root view.
     */
    private View buildSolvencyView(JSONObject jsonObject) {
        if (solvencyLayout == null) {
            solvencyLayout = new WarningSolvencyLayout(view.getActivity());
        }
        if (jsonObject != null) {
            solvencyLayout.setParseObject(jsonObject);
        }
        return solvencyLayout.getRootView();
    }
    
    /**
     * A year-month change reloads using the session's current values.
     */
    @Subscribe
    public void onYearMonthChanged(YearMonthChangedEvent event) {
        buildRefreshParams();
    }
    
    /**
     * A department change reloads, which also leaves the early-return path once a department is
     * set.
     */
    @Subscribe
    public void onDepartmentChanged(DepartmentChangedEvent event) {
        buildRefreshParams();
    }

    @Override
    public void detachView() {
        super.detachView();
        // Pairs with the registration in init.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The dialog is created in attachView, so this must not run before attach.
     */
    public void toggleDialog() {
        if (!warningDialog.isShowing()) {
            warningDialog.show();
        } else {
            dismissDialog();
        }
    }

    public void dismissDialog() {
        // The null check makes this safe to call before attach.
        if (warningDialog != null && warningDialog.isShowing()) {
            warningDialog.dismiss();
        }
    }

    @Override
    public void onRatioClick(WarningDataBean.RatioBean ratioBean, int position) {
        // New data is set before toggling. A ratio click while the dialog is open updates its text
        // and then closes it.
        warningDialog.setWarningData(ratioBean.getTitle(), ratioBean.getWarningInfo());
        toggleDialog();
    }
}
