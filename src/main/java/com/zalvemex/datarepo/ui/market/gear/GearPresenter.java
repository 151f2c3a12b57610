/*
 * Drives the gear market screen. On attach it reads the current market id from the user session,
 * sets the default date, hands the injected adapters to the view and wires the tab clicks.
 * reloadData fetches the trend series through GearModel and then, depending on whether the market
 * id is "1", either the ranking for the selected tab or the lease contract breakdown. Each
 * response is parsed into display objects and written into shared lists and the view. Market
 * changes arrive through EventBus, ranking results are cached per tab until the next reload, and
 * detachView unregisters and drops the caches.
 */
package com.zalvemex.datarepo.ui.market.gear;

import io.reactivex.Notification;
import io.reactivex.disposables.Disposable;

import android.content.Context;
import android.view.View;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.api.ApiException;
import com.zalvemex.datarepo.api.ApiObserver;
import com.zalvemex.datarepo.api.ResultObserver;
import com.zalvemex.datarepo.util.DateUtils;
import com.zalvemex.datarepo.util.SchedulerUtils;
import com.zalvemex.datarepo.base.presenter.BasePresenter;
import com.zalvemex.datarepo.bean.GearContractBean;
import com.zalvemex.datarepo.bean.GearLeaseRateData;
import com.zalvemex.datarepo.bean.GearTrendBean;
import com.zalvemex.datarepo.bean.MarketRankingBean;
import com.zalvemex.datarepo.bean.MarketTrendBean;
import com.zalvemex.datarepo.bean.PieData;
import com.zalvemex.datarepo.bean.TrendData;
import com.zalvemex.datarepo.bean.TypeRateData;
import com.zalvemex.datarepo.common.UserSession;
import com.zalvemex.datarepo.common.market.MarketListItem;
import com.zalvemex.datarepo.common.popup.RentInfoPopup;
import com.zalvemex.datarepo.ui.market.adapter.ClassifyTitleAdapter;
import com.zalvemex.datarepo.ui.market.adapter.GearRankingAdapter;
import com.zalvemex.datarepo.ui.market.adapter.TextSelectAdapter;
import com.zalvemex.datarepo.ui.market.adapter.TypeRateAdapterBackup;
import com.zalvemex.datarepo.ui.market.fragment.LandUsageDialog;
import com.zalvemex.datarepo.view.TrendLineChart;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * withTokenRefresh, addSubscription, view and model are inherited from BasePresenter.
 */
public class GearPresenter extends BasePresenter<GearContract.View2,
        GearModel> {

    /**
     * Read for string and color resources while parsing and formatting dates, so it must be
     * injected before attachView.
     */
    Context context;

    /**
     * Refilled by parseTrend with one title per trend entry, in the same order as trendDataList,
     * so a trend tab position is also an index into trendDataList.
     */
    List<String> titles;

    ClassifyTitleAdapter trendAdapter;

    /**
     * Its click position indexes rateLists, whose order matches rateTitles.
     */
    ClassifyTitleAdapter leaseRateAdapter;

    /**
     * 数据排行Tab适配器
     */
    TextSelectAdapter rankTabAdapter;

    /**
     * Rows of the ranking being shown; changed in place with clear and addAll and never reassigned
     * here, so anything holding the same list instance sees each update.
     */
    List<MarketRankingBean.MarketRankingData> rankingList;

    GearRankingAdapter rankingAdapter;

    List<String> rateTitles;

    /**
     * Changed in place by showTypeRate, which then calls notifyDataSetChanged on typeRateAdapter.
     */
    List<TypeRateData> typeRateList;

    TypeRateAdapterBackup typeRateAdapter;

    /**
     * 用户信息管理类
     */
    UserSession userManager;

    /**
     * Compared with "1" to choose between ranking and lease-rate loading and to toggle the empty
     * state. It is set from the user session on attach and from market-change events.
     */
    private String marketId;

    /**
     * Request date: the "yyyyMM" form from updateDate(true, …), the "yyyyMMdd" form from
     * updateDate(false, …), or whatever setDate receives.
     */
    private String date;

    /**
     * Both are set by each parseTrend call that gets past its empty check. rentInfo feeds
     * showRentInfo and the share popup, and landUsage feeds the land-usage dialog.
     */
    private GearTrendBean.GearTrendData.RentInfo rentInfo;

    private GearTrendBean.GearTrendData.LandUsage landUsage;

    public GearPresenter(GearModel model) {
        super(model);
    }

    /**
     * 档期走势数据
     */
    private List<TrendData> trendDataList;

    /**
     * One entry per business-info title from the last lease-rate parse; it is null until then,
     * which onLeaseRateClick checks.
     */
    private List<GearLeaseRateData.GearRateData> rateLists;

    /**
     * 1-based number of the selected ranking tab, sent as the index of the ranking request and
     * used to pick the cache.
     */
    private int tabIndex = 1;

    /**
     * Per-tab ranking caches for tabs 1 to 5. Each holds rows only after a non-empty response for
     * that tab; reloadData empties them and detachView sets them to null.
     */
    private List<MarketRankingBean.MarketRankingData> rankCacheOne = new ArrayList<>();
    private List<MarketRankingBean.MarketRankingData> rankCacheTwo = new ArrayList<>();
    private List<MarketRankingBean.MarketRankingData> rankCacheThree = new ArrayList<>();
    private List<MarketRankingBean.MarketRankingData> rankCacheFour = new ArrayList<>();
    private List<MarketRankingBean.MarketRankingData> rankCacheFive = new ArrayList<>();

    @Override
    public void attachView(GearContract.View2 view) {
        super.attachView(view);
        initData();
    }

    /**
     * Order matters: userManager must already be injected and the view attached before these calls
     * run.
     */
    private void initData() {
        // EventBus
        EventBus.getDefault().register(this);

        // Caches are set to null in detachView, so they are created again on each attach.
        rankCacheOne = new ArrayList<>();
        rankCacheTwo = new ArrayList<>();
        rankCacheThree = new ArrayList<>();
        rankCacheFour = new ArrayList<>();
        rankCacheFive = new ArrayList<>();

        // init market and date
        marketId = userManager.getMarketListData().getMarketId();
        // Market id "1" shows the empty state; any other id hides it.
        view.showEmptyState("1".equals(marketId));
        // Sets date to the previous month and shows its label, but loads nothing because init is
        // false.
        updateDate(true, false);
        view.setClassifyAdapter(trendAdapter);
        view.setRankTabAdapter(rankTabAdapter);
        view.setRankingAdapter(rankingAdapter);
        view.setTrendAdapter(leaseRateAdapter);
        view.setTypeRateAdapter(typeRateAdapter);

        bindListeners();
    }

    private void bindListeners() {
        // 点击走势Tab
        trendAdapter.setListener(this::onTrendItemClick);

        // 点击排行Tab
        rankTabAdapter.setItemClickListener(this::onRankTabClick);

        // 点击档期租赁合同备案Tab
        leaseRateAdapter.setListener(this::onLeaseRateClick);
    }

    /**
     * Ignores clicks that come before the first successful trend load or fall beyond its entries;
     * otherwise shows that series with the last rentInfo.
     */
    private void onTrendItemClick(String item, int position) {
        if (trendDataList == null || position > (trendDataList.size() - 1)) {
            return;
        }
        view.showRentInfo(trendDataList.get(position), rentInfo);
    }

    private void onRankTabClick(String item, int position) {
        // Adapter positions are 0-based and ranking tabs are 1-based, so position 0 becomes tab 1.
        // tabIndex is set before selectRankingTab because loadRanking reads tabIndex, not its
        // argument.
        tabIndex = position + 1;
        selectRankingTab(item, tabIndex);
    }

    private void onLeaseRateClick(String item, int position) {
        // Same guard as for trend clicks, applied to rateLists.
        if (rateLists == null || position > (rateLists.size() - 1)) {
            return;
        }
        showTypeRate(rateLists.get(position));
    }

    /**
     * 选择数据排行
     *
     * @param title    tab名称
     * @param position tab序号
     */
    private void selectRankingTab(String title, int position) {
        // Tabs 1 to 5 are served from their cache when it has rows, copied into rankingList. An
        // empty or null cache, or any other tab number, triggers loadRanking(true).
        view.showRankingPage(title, position);

        if (position == 1) {
            if (rankCacheOne == null || rankCacheOne.isEmpty()) {
                loadRanking(true);
            } else {
                rankingList.clear();
                rankingList.addAll(rankCacheOne);
                rankingAdapter.setRankType(position);
            }
        } else if (position == 2) {
            if (rankCacheTwo == null || rankCacheTwo.isEmpty()) {
                loadRanking(true);
            } else {
                rankingList.clear();
                rankingList.addAll(rankCacheTwo);
                rankingAdapter.setRankType(position);
            }
        } else if (position == 3) {
            if (rankCacheThree == null || rankCacheThree.isEmpty()) {
                loadRanking(true);
            } else {
                rankingList.clear();
                rankingList.addAll(rankCacheThree);
                rankingAdapter.setRankType(position);
            }
        } else if (position == 4) {
            if (rankCacheFour == null || rankCacheFour.isEmpty()) {
                loadRanking(true);
            } else {
                rankingList.clear();
                rankingList.addAll(rankCacheFour);
                rankingAdapter.setRankType(position);
            }
        } else if (position == 5) {
            if (rankCacheFive == null || rankCacheFive.isEmpty()) {
                loadRanking(true);
            } else {
                rankingList.clear();
                rankingList.addAll(rankCacheFive);
                rankingAdapter.setRankType(position);
            }
        } else {
            loadRanking(true);
        }
    }

    /**
     * atOne chooses month granularity (the previous month) over day granularity (yesterday). The
     * human label goes to showMessage and the compact form goes to date; with init true,
     * reloadData follows.
     */
    public void updateDate(boolean atOne, boolean init) {
        Calendar cal = Calendar.getInstance();
        String dateText;
        if (atOne) {
            // In January, adding -1 to MONTH gives December of the previous year, clamping the day.
            cal.add(Calendar.MONTH, -1);
            int year = cal.get(Calendar.YEAR);
            // Calendar months are 0-based, so January (0) becomes 1.
            int month = cal.get(Calendar.MONTH) + 1;

            dateText = String.format(context.getString(R.string.text_year_month),
                    String.valueOf(year), DateUtils.twoDigits(month));
            date = year + DateUtils.twoDigits(month);
        } else {
            // Calendar is lenient by default, so on the 1st of a month day 0 normalises to the
            // last day of the previous month, for example month 3 day 1 becomes month 2's last
            // day.
            cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) - 1);
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH) + 1;
            int day = cal.get(Calendar.DAY_OF_MONTH);

            dateText = String.format(context.getString(R.string.text_year_month_day),
                    String.valueOf(year), DateUtils.twoDigits(month), DateUtils.twoDigits(day));
            date = year + DateUtils.twoDigits(month) + DateUtils.twoDigits(day);
        }

        view.showMessage(dateText);

        if (init) {
            reloadData();
        }
    }

    /**
     * Empties the five caches without replacing them, so it needs them non-null, which holds only
     * between attachView and detachView.
     */
    private void clearRankingCaches() {
        rankCacheOne.clear();
        rankCacheTwo.clear();
        rankCacheThree.clear();
        rankCacheFour.clear();
        rankCacheFive.clear();
    }

    /**
     * Shows the land-usage dialog for the last parsed trend. Before any successful trend load, or
     * when that load carried no land use, only a message is shown.
     */
    public void buildRefreshParams() {
        if (landUsage == null) {
            view.showMessage2("数据为空");
            return;
        }
        LandUsageDialog.newInstance(landUsage).show(view.getActivity().getSupportFragmentManager(), "");
    }

    @Subscribe
    public void onMarketChanged(MarketListItem marketListItem) {
        // Receives market selections posted on EventBus while attached. An unchanged id returns
        // early, so re-selecting the same market does not refetch.
        String id = marketListItem.getData().getMarketId();
        if (id.equals(marketId)) {
            return;
        }
        marketId = id;
        view.showEmptyState("1".equals(marketId));
        reloadData();
    }

    /**
     * Stores the caller's date as given and reloads everything, which also drops the ranking
     * caches.
     */
    public void setDate(String date) {
        this.date = date;
        reloadData();
    }

    /**
     * Caches are cleared first so later tab selections refetch for the new market or date. The
     * trend always loads; market id "1" then loads the ranking for the current tabIndex, and any
     * other id loads the lease contract data.
     */
    public void reloadData() {
        clearRankingCaches();
        loadTrend();
        if ("1".equals(marketId)) {
            // initData is false, so a reload does not call showLoadingDialog or showEmpty for the ranking.
            loadRanking(false);
        } else {
            loadLeaseRate();
        }
    }

    /**
     * 请求档期走势
     */
    private void loadTrend() {
        // Through doOnEach, onTrendEach calls showEmpty for every notification of this stream,
        // whether item, error or completion.
        if (view.isVisibleToUser()) {
            view.showLoadingDialog();
        }

        // parseTrend runs inside map, so an empty response reaches onError as an ApiException
        // instead of arriving as an empty list.
        withTokenRefresh(model.getGearTrend(marketId, date), model).compose(SchedulerUtils.applySchedulers())
                .map(this::parseTrend)
                .doOnEach(this::onTrendEach)
                .subscribe(new ResultObserver<List<TrendData>>() {
                    @Override
                    protected void onSubscribed(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    protected void onSuccess(List<TrendData> list) {
                        showTrend(list);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        view.showMessage2(e.displayMessage);
                        // Code -1 maps to view code 0; every other code, including parseTrend's
                        // -4, maps to 1.
                        view.showErrorCode(e.code == -1 ? 0 : 1);
                    }
                });
    }

    private void onTrendEach(Notification<List<TrendData>> notification) throws Exception {
        view.showEmpty();
    }

    /**
     * 解析档期走势
     *
     * @param gearTrendBean
     * @return
     * @throws ApiException
     */
    private List<TrendData> parseTrend(GearTrendBean gearTrendBean) throws ApiException {
        // A missing bean or data, or a missing or empty trend list, becomes ApiException -4
        // carrying the empty-data text, which onError shows.
        if (gearTrendBean == null || gearTrendBean.data == null || gearTrendBean.data.getTrendList() == null
                || gearTrendBean.data.getTrendList().isEmpty()) {
            throw new ApiException(-4, context.getString(R.string.text_empty_data),
                    context.getString(R.string.text_empty_data));
        }

        // Saved before the list is built, so rentInfo and landUsage reflect the latest non-empty
        // response even if a later step throws.
        rentInfo = gearTrendBean.data.getRentInfo();
        landUsage = gearTrendBean.data.getLandUse();

        List<TrendData> dataList = new ArrayList<>();
        // Cleared and rebuilt alongside dataList so titles and trend entries stay index-aligned.
        titles.clear();
        for (MarketTrendBean.MarketTrendData trendData : gearTrendBean.data.getTrendList()) {
            titles.add(trendData.getTitle());
            TrendData data = new TrendData();
            data.setTitle(trendData.getTitle());
            data.setUnit(trendData.getUnit());
            data.setTrendValue(trendData.getValue());
            data.sethRate(trendData.getHb());
            data.settRate(trendData.getTb());

            List<MarketTrendBean.MarketTrendData.TrendList> lists = trendData.getList();
            if (lists != null && !lists.isEmpty()) {
                List<TrendLineChart.TrendChartData> list = new ArrayList<>();

                // 最小值与最大值
                double min = lists.get(0).getValue(),
                        max = lists.get(0).getValue();
                String tmpDate = lists.get(0).getDate();
                // Takes the fourth- and third-last characters of the first point's date: the
                // two-digit year for a "yyyyMM" date and the month for a "yyyyMMdd" date. The
                // first date must be at least four characters long.
                String tmpYear = tmpDate.substring(tmpDate.length() - 4, tmpDate.length() - 2);
                boolean tmpDateLabel = false;

                for (int i = 0; i < lists.size(); i++) {
                    MarketTrendBean.MarketTrendData.TrendList trendListData = lists.get(i);
                    String date = trendListData.getDate();
                    String detailDate;
                    int len = date.length();
                    // Monthly point: detailDate is "yyyy/MM" and the axis label is "MM", except
                    // that the first even-index point whose two-digit year differs from the first
                    // point's becomes "yy/MM". For example, with points for months 11, 12, 01 and
                    // 02 spanning a year change, i = 2 gets "yy/01" and i = 3 gets "02".
                    if (len == 6) {
                        detailDate = date.substring(0, 4) + "/" + date.substring(4);
                        if (!date.substring(2, 4).equals(tmpYear) && (i % 2 == 0) && !tmpDateLabel) {
                            tmpDateLabel = true;
                            date = date.substring(2, 4) + "/" + date.substring(4);
                        } else {
                            date = date.substring(4);
                        }
                    } else if (len == 8) {
                        detailDate = date.substring(0, 4) + "/" + date.substring(4, 6)
                                + "/" + date.substring(6, 8);

                        if (!date.substring(4, 6).equals(tmpYear) && (i % 5 == 0) && !tmpDateLabel) {
                            tmpDateLabel = true;
                            date = date.substring(4, 6) + "/" + date.substring(6);
                        } else {
                            date = date.substring(6);
                        }
                    } else {
                        // Any other length keeps the raw date both as the axis label and as the
                        // detail text.
                        detailDate = date;
                    }

                    list.add(new TrendLineChart.TrendChartData(date, detailDate,
                            trendListData.getValue(), trendListData.getHb()));

                    // min and max start from the first point rather than zero, so all-negative or
                    // all-positive series get their true bounds.
                    if (trendListData.getValue() < min) {
                        min = trendListData.getValue();
                    }
                    if (trendListData.getValue() > max) {
                        max = trendListData.getValue();
                    }
                }

                // A series without points never reaches these setters and keeps TrendData's
                // defaults.
                data.setMinValue(min);
                data.setMaxValue(max);
                data.setTrendList(list);
            }

            dataList.add(data);
        }
        return dataList;
    }

    /**
     * 显示档期走势
     *
     * @param list
     */
    private void showTrend(List<TrendData> list) {
        // list is never empty here because parseTrend throws on an empty trend list, so get(0)
        // always exists.
        view.showContent();
        trendDataList = list;
        trendAdapter.clearSelection();
        view.showRentInfo(list.get(0), rentInfo);
    }

    /**
     * 数据排行
     *
     * @param initData
     */
    private void loadRanking(boolean initData) {
        if (view.isVisibleToUser()) {
            // showLoadingDialog runs only for tab-driven loads while the page is shown.
            if (initData) {
                view.showLoadingDialog();
            }
        }

        // Captures the tab at request time; if the user switches tabs before the response arrives,
        // onSuccess drops the stale result instead of showing it under the new tab.
        final int requestTab = tabIndex;
        withTokenRefresh(model.getMarketRanking(date, tabIndex), model)
                .compose(SchedulerUtils.applySchedulers())
                .doOnEach(notification -> this.onRankingEach(initData, notification))
                .subscribe(new ApiObserver<MarketRankingBean>() {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(MarketRankingBean response) {
                        // A null response, or one for a tab no longer selected, is ignored. A
                        // non-200 status shows the server message and leaves the list and caches
                        // unchanged.
                        if (response == null || requestTab != tabIndex) {
                            return;
                        }

                        // Only status 200 updates the shown list and the caches.
                        if (response.status == 200) {
                            showRanking(response.data);
                        } else {
                            view.showMessage2(response.message);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        view.showMessage2(e.displayMessage);
                    }
                });
    }

    private void onRankingEach(boolean initData, Notification<MarketRankingBean> notification) throws Exception {
        if (initData) {
            view.showEmpty();
        }
    }

    /**
     * 显示数据排行
     *
     * @param list
     */
    private void showRanking(List<MarketRankingBean.MarketRankingData> list) {
        // An empty or null list clears the shown rows and caches nothing, so returning to the tab
        // refetches. Otherwise the rows are shown and copied into the cache for tabIndex, with any
        // tab number other than 1 to 4 landing in rankCacheFive.
        if (list == null || list.isEmpty()) {
            rankingList.clear();
            view.showLoading(true, false);
            rankingAdapter.setRankType(tabIndex);
        } else {
            view.showLoading(false, false);
            rankingList.clear();
            rankingList.addAll(list);
            rankingAdapter.setRankType(tabIndex);

            if (tabIndex == 1) {
                rankCacheOne.clear();
                rankCacheOne.addAll(list);
            } else if (tabIndex == 2) {
                rankCacheTwo.clear();
                rankCacheTwo.addAll(list);
            } else if (tabIndex == 3) {
                rankCacheThree.clear();
                rankCacheThree.addAll(list);
            } else if (tabIndex == 4) {
                rankCacheFour.clear();
                rankCacheFour.addAll(list);
            } else {
                rankCacheFive.clear();
                rankCacheFive.addAll(list);
            }
        }
    }

    /**
     * 档期租赁合同备案
     */
    private void loadLeaseRate() {
        // Unlike loadTrend, this calls neither showLoadingDialog nor showEmpty.
        withTokenRefresh(model.getGearContract(marketId, date), model)
                .map(this::parseLeaseRate)
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(new ResultObserver<GearLeaseRateData>() {
                    @Override
                    protected void onSubscribed(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    protected void onSuccess(GearLeaseRateData leaseRateData) {
                        showLeaseRate(leaseRateData);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        view.showMessage2(e.displayMessage);
                    }
                });
    }

    /**
     * Turns each business-info entry into a title plus pie and type-rate rows. titleList and lists
     * are built in step, so index i of rateTitles matches rateLists.get(i).
     */
    private GearLeaseRateData parseLeaseRate(GearContractBean gearLeaseRateBean) throws Exception {
        if (gearLeaseRateBean == null || gearLeaseRateBean.data == null) {
            throw new ApiException(-4, context.getString(R.string.text_empty_data),
                    context.getString(R.string.text_empty_data));
        }
        GearContractBean.GearContractData rateData = gearLeaseRateBean.data;

        GearLeaseRateData leaseRateData = new GearLeaseRateData();
        leaseRateData.setContractInfoMap(rateData.getContractInfoMap());

        // title
        List<String> titleList = new ArrayList<>();
        // list
        List<GearLeaseRateData.GearRateData> lists = new ArrayList<>();
        // The business-info list and each entry's list are iterated without null checks, so the
        // response must contain both.
        List<GearContractBean.GearContractData.ContractRate> rateDataList = rateData.getBusinessInfo();
        int[] colors = context.getResources().getIntArray(R.array.compare_color_array);
        for (GearContractBean.GearContractData.ContractRate contractRate : rateDataList) {
            titleList.add(contractRate.getTitle());

            List<MarketRankingBean.MarketRankingData> list = contractRate.getList();

            List<PieData> pieList = new ArrayList<>();
            List<TypeRateData> typeList = new ArrayList<>();

            for (int i = 0; i < list.size(); i++) {
                MarketRankingBean.MarketRankingData rankingData = list.get(i);
                // Colors cycle through compare_color_array; with 6 colors, the item at i = 6
                // reuses colors[0]. The pie slice and the type row share one color so the two stay
                // visually matched.
                int color = colors[i % colors.length];
                pieList.add(new PieData(color, rankingData.getName(), rankingData.getValue()));
                // zb is narrowed to float for TypeRateData.
                typeList.add(new TypeRateData(color, rankingData.getName(), (float) rankingData.getZb()));
            }

            GearLeaseRateData.GearRateData leaseRateDataEntity = new GearLeaseRateData.GearRateData(pieList, typeList);
            lists.add(leaseRateDataEntity);
        }
        leaseRateData.setRateTitles(titleList);
        leaseRateData.setRateLists(lists);

        return leaseRateData;
    }

    /**
     * 显示租赁合同备案
     */
    private void showLeaseRate(GearLeaseRateData rateData) {
        // rateTitles is refilled in place, while rateLists is replaced and its first entry shown.
        // An empty business list leaves the pie and type rows as they were.
        rateTitles.clear();
        rateTitles.addAll(rateData.getRateTitles());
        leaseRateAdapter.clearSelection();

        view.showLeaseContract(rateData.getContractInfoMap());

        rateLists = rateData.getRateLists();
        if (!rateLists.isEmpty()) {
            showTypeRate(rateLists.get(0));
        }
    }

    /**
     * 显示业态占比
     *
     * @param entity
     */
    private void showTypeRate(GearLeaseRateData.GearRateData entity) {
        typeRateList.clear();
        typeRateList.addAll(entity.getTypeRateList());
        typeRateAdapter.notifyDataSetChanged();
        view.showPieData(entity.getPieList());
    }

    /**
     * 显示分享数据弹窗
     *
     * @param anchor
     */
    public void showShare(View anchor) {
        // rentInfo comes from the last trend parse that passed its empty check; before that, only
        // a message appears.
        if (rentInfo == null) {
            view.showMessage(R.string.text_data_is_null);
            return;
        }

        new RentInfoPopup(view.getActivity(), rentInfo).showAboveAnchor(anchor);
    }

    @Override
    public void detachView() {
        // Unregistering lets the next attachView register again, since EventBus rejects
        // registering the same subscriber twice. The caches are then emptied and nulled, and
        // initData recreates them.
        super.detachView();
        // EventBus
        EventBus.getDefault().unregister(this);

        // clear cache
        clearRankingCaches();
        rankCacheOne = null;
        rankCacheTwo = null;
        rankCacheThree = null;
        rankCacheFour = null;
        rankCacheFive = null;
    }
}
