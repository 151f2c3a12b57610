/*
 * Loads one report table for the data table screen and draws it as a grid with a locked header row
 * and first column. On attach it records the display metrics into DisplayUtil's static fields,
 * reads the page tag and label id from the view, and sends the first request; the view's retry
 * calls buildRefreshParams again. The page tag picks one of six model queries, each wrapped with
 * withTokenRefresh and composed with the shared schedulers, and handleData turns every reply's
 * JSON into string rows for LockTableView. Failures show a message and either a network or a
 * server error state.
 */
package com.zalvemex.datarepo.ui.table.inject;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.api.ApiException;
import com.zalvemex.datarepo.api.ApiObserver;
import com.zalvemex.datarepo.util.SchedulerUtils;
import com.zalvemex.datarepo.base.presenter.BasePresenter;
import com.zalvemex.datarepo.bean.CommonBean;
import com.zalvemex.datarepo.bean.DataTableHeaderBean;
import com.zalvemex.datarepo.common.PrefsStore;
import com.zalvemex.datarepo.common.UserSession;
import com.zalvemex.datarepo.view.table.locktableview.DisplayUtil;
import com.zalvemex.datarepo.view.table.locktableview.LockTableView;
import com.zalvemex.datarepo.view.table.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

public class DataTablePresenter extends BasePresenter<DataTableContract.View2, DataTableModel> {


    /**
     * Page tag copied from the view at attach time: 0 selects the by-label query, and 1 to 5
     * select the numbered queries.
     */
    private int dataType;
    /**
     * Sent as labelid, and only when dataType is 0; it can be null when the screen was opened
     * without that extra.
     */
    private String labelId;
    /**
     * Grid handed to LockTableView: index 0 holds the header titles, and each later entry is one
     * data row with one string per header column.
     */
    private ArrayList<ArrayList<String>> rows = new ArrayList<>();

    @Inject
    UserSession userManager;
    @Inject
    PrefsStore cacheManager;

    public DataTablePresenter(DataTableModel presenterModel) {
        super(presenterModel);
    }

    @Override
    public void attachView(DataTableContract.View2 view) {
        super.attachView(view);
        // Runs after super.attachView because initTable reads the view for its activity, page tag
        // and label id.
        initTable();
    }


    private void initTable() {
        DisplayMetrics dm = view.getActivity().getResources().getDisplayMetrics();
        // DisplayUtil's fields are static, so these values are shared by every reader and
        // overwritten each time a table screen attaches.
        DisplayUtil.density = dm.density;
        DisplayUtil.densityDpi = dm.densityDpi;
        DisplayUtil.screenWidth = dm.widthPixels;
        DisplayUtil.screenHeight = dm.heightPixels;
        DisplayUtil.screenWidthDp = DisplayUtil.px2dp(view.getActivity(), dm.widthPixels);// 屏幕宽度（dp）
        DisplayUtil.screenHeightDp = DisplayUtil.px2dp(view.getActivity(), dm.heightPixels);//屏幕高度（dp）
        // The page tag and label id must be stored before buildRefreshParams, whose switch and
        // by-label branch read them.
        dataType = view.getPageTag();
        labelId = view.getLabelId();

        // The first load starts as soon as the view attaches; there is no separate start call.
        buildRefreshParams();
    }

    /**
     * 1.设置请求参数
     */
    public void buildRefreshParams() {
        // The loading dialog is shown before the request is built. This method is also the entry
        // point for the retry from the view's status layout.
        view.showLoadingDialog();
        Map<String, String> memoryparams = new HashMap<>();
        // Every query gets yearmonth from the session. deptid and pid are added only when
        // department data exists, so without a department the map holds just yearmonth, plus
        // labelid for tag 0.
        memoryparams.put("yearmonth", userManager.getYearMonth());
        if (userManager.getDepartmentData() != null) {
            memoryparams.put("deptid", userManager.getDepartmentData().id);
            memoryparams.put("pid", userManager.getDepartmentData().pid);
        }
        // Any tag outside 0 to 5 falls through to default and sends no request.
        switch (dataType) {
            // Only this branch adds labelid, because only the by-label endpoint receives it.
            case 0: {
                //根据标签查看
                memoryparams.put("labelid", labelId);
                loadByLabel(memoryparams);
                break;
            }
            case 1:
                loadTypeOne(memoryparams);
                break;
            case 2:
                loadTypeTwo(memoryparams);
                break;
            case 3:
                loadTypeThree(memoryparams);
                break;
            case 4:
                loadTypeFour(memoryparams);
                break;
            case 5:
                loadTypeFive(memoryparams);
                break;
            default:
                break;
        }

    }

    /**
     * The six load methods differ only in which model query they call, and their success and error
     * handling is identical, so an edit to one usually has to be repeated in the others.
     */
    private void loadByLabel(Map<String, String> memoryparams) {
        // The query is first wrapped by withTokenRefresh, with the model as its second argument,
        // and then SchedulerUtils.applySchedulers is composed onto the wrapped stream before
        // subscribing.
        withTokenRefresh(model.queryByLabel(memoryparams), model)
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(new ApiObserver<CommonBean>() {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        // The disposable is registered with addSubscription as soon as the request
                        // starts, so it is tracked with the presenter's other subscriptions.
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(CommonBean args) {
                        // Every successful reply goes to handleData whatever its status field
                        // holds; handleData checks the status itself.
                        DataTablePresenter.this.handleData(args);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // 显示错误页面
                        view.showEmpty();
                        view.showMessage2(e.message);
                        // Code -1 selects the network error state; every other code, for example
                        // 500, selects the server error state.
                        if (e.code == -1) {
                            view.showNetworkError();
                        } else {
                            view.showServerError();
                        }
                    }
                });
    }

    /**
     * Same flow as loadByLabel, using the model's queryTypeFive (page tag 5).
     */
    private void loadTypeFive(Map<String, String> memoryparams) {
        withTokenRefresh(model.queryTypeFive(memoryparams), model)
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(new ApiObserver<CommonBean>() {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(CommonBean args) {
                        DataTablePresenter.this.handleData(args);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // 显示错误页面
                        view.showEmpty();
                        view.showMessage2(e.message);
                        if (e.code == -1) {
                            view.showNetworkError();
                        } else {
                            view.showServerError();
                        }
                    }
                });
    }

    /**
     * Same flow as loadByLabel, using the model's queryTypeFour (page tag 4).
     */
    private void loadTypeFour(Map<String, String> memoryparams) {
        withTokenRefresh(model.queryTypeFour(memoryparams), model)
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(new ApiObserver<CommonBean>() {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(CommonBean args) {
                        DataTablePresenter.this.handleData(args);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // 显示错误页面
                        view.showEmpty();
                        view.showMessage2(e.message);
                        if (e.code == -1) {
                            view.showNetworkError();
                        } else {
                            view.showServerError();
                        }
                    }
                });
    }

    /**
     * Same flow as loadByLabel, using the model's queryTypeTwo (page tag 2).
     */
    private void loadTypeTwo(Map<String, String> memoryparams) {
        withTokenRefresh(model.queryTypeTwo(memoryparams), model)
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(new ApiObserver<CommonBean>() {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(CommonBean args) {
                        DataTablePresenter.this.handleData(args);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // 显示错误页面
                        view.showEmpty();
                        view.showMessage2(e.message);
                        if (e.code == -1) {
                            view.showNetworkError();
                        } else {
                            view.showServerError();
                        }
                    }
                });
    }

    /**
     * Same flow as loadByLabel, using the model's queryTypeThree (page tag 3).
     */
    private void loadTypeThree(Map<String, String> memoryparams) {
        withTokenRefresh(model.queryTypeThree(memoryparams), model)
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(new ApiObserver<CommonBean>() {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(CommonBean args) {
                        DataTablePresenter.this.handleData(args);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // 显示错误页面
                        view.showEmpty();
                        view.showMessage2(e.message);
                        if (e.code == -1) {
                            view.showNetworkError();
                        } else {
                            view.showServerError();
                        }
                    }
                });
    }

    /**
     * Same flow as loadByLabel, using the model's queryTypeOne (page tag 1).
     */
    private void loadTypeOne(Map<String, String> memoryparams) {
        withTokenRefresh(model.queryTypeOne(memoryparams), model)
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(new ApiObserver<CommonBean>() {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(CommonBean args) {
                        DataTablePresenter.this.handleData(args);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // 显示错误页面
                        view.showEmpty();
                        view.showMessage2(e.message);
                        if (e.code == -1) {
                            view.showNetworkError();
                        } else {
                            view.showServerError();
                        }
                    }
                });
    }


    /**
     * 解析表头和数据行，缺失的值显示为 "-"
     */
    @SuppressWarnings("unchecked")
    private void handleData(CommonBean data) {
        // A table is drawn only for status 200 with a non-null data payload; anything else shows
        // the reply's message instead.
        if (data.status == 200 && data.data != null) {
            ArrayList<String> headerList = new ArrayList<>();
            // The payload is parsed again from its toString form, so it must print as a JSON
            // object holding title, headerInfo and dataList.
            JSONObject map = JSON.parseObject(data.data.toString());
            String headername = map.getString("title");
            view.setTitle(headername);
            // headerInfo must be present. Each entry's title becomes a header cell, its field
            // names the key read from every data row, and the entries' order sets the column
            // order.
            List<DataTableHeaderBean> dataTableHeaderBeans = map.getJSONArray("headerInfo").toJavaList(DataTableHeaderBean.class);
            for (DataTableHeaderBean bean : dataTableHeaderBeans) {
                headerList.add(bean.getTitle());
            }
            // A retry starts a new grid, so the rows of an earlier reply are dropped first.
            rows.clear();
            // The header row is added before the empty check, so an empty reply still leaves rows
            // holding only the header.
            rows.add(headerList);
            //数据
            JSONArray dataList = map.getJSONArray("dataList");
            // A missing or empty dataList shows the no-data state and returns without building a
            // table.
            if (dataList == null || dataList.size() == 0) {
                view.showEmpty();
                view.showNoData();
                return;
            }
            // Reached only when there is at least one data row.
            view.showLoading();
            for (int i = 0; i < dataList.size(); i++) {
                ArrayList<String> rowList = new ArrayList<>();
                for (DataTableHeaderBean bean : dataTableHeaderBeans) {
                    // get is used only to test for a missing or null value, while getString
                    // supplies the cell text. Example: headers with fields n and q and a row
                    // {"n":"A"} produce the row ["A","-"].
                    Object strCity = dataList.getJSONObject(i).get(bean.getField());
                    String o = dataList.getJSONObject(i).getString(bean.getField());
                    if (strCity == null) {
                        o = "-";
                    }
                    rowList.add(o);
                }
                rows.add(rowList);
            }

            // The whole grid, header included, is passed each time, so two data rows give three
            // entries.
            showTable(view.getContentView(), rows);
        } else {
            // Reached for any status other than 200, or for a null payload; the reply's own
            // message is shown.
            view.showEmpty();
            view.showMessage2(data.message);
        }

    }

    /**
     * 展示表格
     */
    private void showTable(ViewGroup container, ArrayList<ArrayList<String>> tableData) {
        // A new LockTableView is built inside the view's content container on every successful
        // load.
        LockTableView tableView = new LockTableView(view.getActivity(), container, tableData);
        // The first row and column are locked so that the header and the first column stay visible
        // while scrolling. Column widths range from 60 to 100 and row heights from 20 to 60, in
        // LockTableView's own units. Empty cells rarely occur, because handleData already fills
        // missing values with "-".
        tableView.setLockFirstColumn(true).setLockFirstRow(true).setMaxColumnWidth(100).setMinColumnWidth(60)
                .setMinRowHeight(20).setMaxRowHeight(60)
                .setTextViewSize(12)
                .setFirstRowBackgroundColor(R.color.colorF2F2F2)
                .setTableHeadTextColor(R.color.color666666)
                .setTableContentTextColor(R.color.color666666)
                .setColumnWidthFixed(false)
                .setCellPadding(10)
                .setEmptyCellText("")
                .setOnItemSelectListener(new LockTableView.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(int line, int position) {
                    }
                }).setOnTableViewRangeListener(new LockTableView.OnTableViewRangeListener() {
                    @Override
                    public void onLeft(HorizontalScrollView view) {
                        // Scroll-edge callbacks only log when the grid reaches its left or right
                        // end.
                        Log.e("滚动边界", "滚动到最左边");
                    }

                    @Override
                    public void onRight(HorizontalScrollView view) {
                        Log.e("滚动边界", "滚动到最右边");
                    }
                })
                .setOnLoadingListener(new LockTableView.OnLoadingListener() {
                    @Override
                    public void onRefresh(XRecyclerView recyclerView, ArrayList<ArrayList<String>> data) {

                    }

                    @Override
                    public void onLoadMore(XRecyclerView recyclerView, ArrayList<ArrayList<String>> data) {

                    }
                })
                .setOnItemClickListener(new LockTableView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int position) {

                    }
                })
                .setOnItemLongClickListener(new LockTableView.OnItemLongClickListener() {
                    @Override
                    public void onItemLongClick(View itemView, int position) {

                    }
                })
                .setItemSelectorColor(R.color.table_head)
                .show();
        // Pull-to-refresh and load-more are turned off on the recycler view once the table is
        // shown, so a new load comes only from buildRefreshParams.
        tableView.getRecyclerView().setPullRefreshEnabled(false);
        tableView.getRecyclerView().setLoadingMoreEnabled(false);
        tableView.getRecyclerView().setRefreshProgressStyle(4);

        view.showEmpty();
    }
}
