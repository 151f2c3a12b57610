/*
 * Drives the market settlement screen: a settlement trend summary with a fee list, plus a tabbed
 * ranking table that is only loaded for market "1". Attaching registers the presenter on EventBus,
 * reads the market from the user session, sets last month as the date, and binds the injected
 * adapters and click handlers; the presenter sends no request at that point. Data loads through
 * buildRefreshParams, which is reached from updateDate with refresh, from setDates or from a
 * market change event. It clears the page caches and then fetches the settlement and the selected
 * ranking page. Tab switches reuse the cached pages, and detach unregisters from EventBus.
 */
package com.zalvemex.datarepo.ui.market.settlement;

import io.reactivex.Notification;
import io.reactivex.disposables.Disposable;

import android.content.Context;
import android.content.Intent;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.base.presenter.BasePresenter;
import com.zalvemex.datarepo.bean.MarketRankingBean;
import com.zalvemex.datarepo.bean.MarketTrendBean;
import com.zalvemex.datarepo.bean.SettlementData;
import com.zalvemex.datarepo.bean.SettlementTrendBean;
import com.zalvemex.datarepo.bean.TrendData;
import com.zalvemex.datarepo.common.UserSession;
import com.zalvemex.datarepo.common.listener.OnItemClickListener;
import com.zalvemex.datarepo.common.market.MarketListItem;
import com.zalvemex.datarepo.api.ApiException;
import com.zalvemex.datarepo.api.ApiObserver;
import com.zalvemex.datarepo.api.ResultObserver;
import com.zalvemex.datarepo.ui.market.activity.GearChargeActivity;
import com.zalvemex.datarepo.ui.market.activity.ParkingChargeActivity;
import com.zalvemex.datarepo.ui.market.adapter.ChargedListAdapter;
import com.zalvemex.datarepo.ui.market.adapter.ClassifyTitleAdapter;
import com.zalvemex.datarepo.ui.market.adapter.RankingAdapter;
import com.zalvemex.datarepo.ui.market.adapter.TextSelectAdapter;
import com.zalvemex.datarepo.util.DateUtils;
import com.zalvemex.datarepo.util.SchedulerUtils;
import com.zalvemex.datarepo.view.TrendLineChart;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SettlementPresenter extends BasePresenter<TrendContract.SettlementView, TrendModel> {

    Context context;
    /**
     * Injected list that convertToSettlement clears and refills with each trend's title, in
     * response order, on every settlement load.
     */
    List<String> legendTitles;
    ClassifyTitleAdapter trendAdapter;
    /**
     * Receives the fee list of each settlement response; showSettlement refills it in place and
     * then notifies chargedAdapter.
     */
    List<MarketRankingBean.MarketRankingData> rankingData;
    ChargedListAdapter chargedAdapter;
    TextSelectAdapter tabAdapter;
    /**
     * Rows of the ranking tab now shown; switchPage and showRankingList replace its contents in
     * place before notifying rankingAdapter.
     */
    List<MarketRankingBean.MarketRankingData> displayList;
    RankingAdapter rankingAdapter;
    /**
     * Session read at attach for the current market id; it is set by SettlementPresenterInjector,
     * separately from the base class's user store.
     */
    UserSession userManager;

    // 市场ID
    private String marketId;
    // 日期
    private String date;
    // 显示日期
    private String showDate;
    // 走势列表
    private List<TrendData> trendList;
    // 页码
    private int page = 1;
    // 缓存第一页排行
    private List<MarketRankingBean.MarketRankingData> cachedPage1 = new ArrayList<>();
    // 缓存第二页排行
    private List<MarketRankingBean.MarketRankingData> cachedPage2 = new ArrayList<>();
    // 缓存第三页排行
    private List<MarketRankingBean.MarketRankingData> cachedPage3 = new ArrayList<>();
    // 缓存第四页排行
    private List<MarketRankingBean.MarketRankingData> cachedPage4 = new ArrayList<>();
    // 缓存其他页排行
    private List<MarketRankingBean.MarketRankingData> cachedPage5 = new ArrayList<>();

    SettlementPresenter(TrendModel model) {
        super(model);
    }

    @Override
    public void attachView(TrendContract.SettlementView settlementView) {
        super.attachView(settlementView);

        initialize();
    }

    /**
     * 初始化界面
     */
    private void initialize() {
        // Paired with the unregister call in detachView; attaching again without a detach in
        // between makes EventBus reject the second register.
        EventBus.getDefault().register(this);

        marketId = userManager.getMarketListData().getMarketId();
        // Only market "1" enables the gear entry, and buildRefreshParams uses the same id test to
        // decide whether rankings load; the default date set next is last month with no refresh.
        view.setGearEnabled("1".equals(marketId));

        // 设置默认日期
        updateDate(true, false);

        // 设置适配器
        view.setChargedAdapter(chargedAdapter);
        view.setTabAdapter(tabAdapter);
        view.setClassifyAdapter(trendAdapter);
        view.setRankingAdapter(rankingAdapter);

        // 添加事件
        bindListeners();
    }

    /**
     * 添加事件
     */
    private void bindListeners() {
        // The explicit OnItemClickListener<String> cast fixes the lambda's target type; the click
        // position is later used as an index into trendList.
        trendAdapter.setListener((OnItemClickListener<String>) (data, pos) -> onTrendClicked(data, pos));

        // Charged list clicks open a detail screen chosen by row position; the row data itself is
        // not read.
        chargedAdapter.setItemClickListener((data, pos) -> openChargeDetail(data, pos));

        tabAdapter.setItemClickListener((data, pos) -> onTabSelected(data, pos));
    }

    /**
     * 点击分类标题显示走势细节
     *
     * @param data 被点击的分类标题
     * @param pos  分类标题位置
     */
    private void onTrendClicked(String data, int pos) {
        // Before the first settlement response trendList is null, and positions past its end are
        // ignored; for example, pos 3 with three trends returns.
        if (trendList == null || pos > trendList.size() - 1) {
            return;
        }

        // 走势视图
        TrendData trend = trendList.get(pos);
        view.showTrendDetail(trend, pos);
    }

    /**
     * 打开收费详细页面{非停车费{档位收费} 和 停车费}
     *
     * @param data 表格数据
     * @param pos  点击的位置
     */
    private void openChargeDetail(MarketRankingBean.MarketRankingData data, int pos) {
        // Position 0 opens the gear charge screen and position 1 the parking charge screen, each
        // with the same market id, request date and display date; other positions do nothing.
        if (pos == 0) {
            // 档位收费
            Intent intent = new Intent(view.getActivity(), GearChargeActivity.class);
            intent.putExtra("market_id", marketId);
            intent.putExtra("market_date", date);
            intent.putExtra("market_show_date", showDate);
            view.startActivity2(intent);
        } else if (pos == 1){
            Intent intent = new Intent(view.getActivity(), ParkingChargeActivity.class);
            intent.putExtra("market_id", marketId);
            intent.putExtra("market_date", date);
            intent.putExtra("market_show_date", showDate);
            view.startActivity2(intent);
        }
    }

    /**
     * 点击表格标题
     *
     * @param data 标题
     * @param pos  标题位置
     */
    private void onTabSelected(String data, int pos) {
        // Tabs count from zero and pages from one, so tab 0 loads page 1; the field is set first
        // because loadRanking reads it and captures it.
        page = pos + 1;

        switchPage(page);
    }

    private void switchPage(int page) {
        // A cached page is shown without a request only when it is non-empty; page numbers above 4
        // always fall through to loadRanking.
        if (page == 1 && cachedPage1 != null && !cachedPage1.isEmpty()) {
            // 显示缓存数据
            displayList.clear();
            displayList.addAll(cachedPage1);
            rankingAdapter.notifyDataSetChanged();
        } else if (page == 2 && cachedPage2 != null && !cachedPage2.isEmpty()) {
            // 显示缓存数据
            displayList.clear();
            displayList.addAll(cachedPage2);
            rankingAdapter.notifyDataSetChanged();
        } else if (page == 3 && cachedPage3 != null && !cachedPage3.isEmpty()) {
            // 显示缓存数据
            displayList.clear();
            displayList.addAll(cachedPage3);
            rankingAdapter.notifyDataSetChanged();
        } else if (page == 4 && cachedPage4 != null && !cachedPage4.isEmpty()) {
            // 显示缓存数据
            displayList.clear();
            displayList.addAll(cachedPage4);
            rankingAdapter.notifyDataSetChanged();
        } else {
            loadRanking(true);
        }
    }

    /**
     * 更新日期
     *
     * @param cached  true，取上个月的结算数据，否则取前一天的结算数据
     * @param refresh 是否刷新数据
     */
    public void updateDate(boolean cached, boolean refresh) {
        // Builds both the request date (year plus twoDigits month, and the day in the daily case)
        // and the localized display text from the current clock, then stores both.
        Calendar now = Calendar.getInstance();
        String currentDate;

        // In the monthly case Calendar.add steps back one month, so in January the result is
        // December of the previous year.
        if (cached) {
            // 上个月的结算
            now.add(Calendar.MONTH, -1);
            // 设置日期
            int year = now.get(Calendar.YEAR);
            // Calendar months count from zero, hence the +1.
            int month = now.get(Calendar.MONTH) + 1;
            currentDate = String.format(context.getString(R.string.text_year_month), String.valueOf(year), DateUtils.twoDigits(month));
            date = year + DateUtils.twoDigits(month);
        } else {
            // 前一天的结算
            now.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH) - 1);
            // 设置日期
            int year = now.get(Calendar.YEAR);
            // On the first of a month the day is set to 0, and the default lenient Calendar
            // normalizes that to the last day of the previous month when these get calls recompute
            // the fields.
            int month = now.get(Calendar.MONTH) + 1;
            int day = now.get(Calendar.DAY_OF_MONTH);
            currentDate = String.format(context.getString(R.string.text_year_month_day), String.valueOf(year),
                    DateUtils.twoDigits(month), DateUtils.twoDigits(day));
            date = year + DateUtils.twoDigits(month) + DateUtils.twoDigits(day);
        }
        showDate = currentDate;

        view.showMessage(currentDate);

        if (refresh) {
            // 刷新
            buildRefreshParams();
        }
    }

    /**
     * 市场改变
     *
     * @param item 新选中的市场
     */
    @Subscribe
    public void onMarketChanged(MarketListItem item) {
        // The event's data and market id must be non-null; a repeated id with the same value is
        // ignored and causes no reload.
        String newMarketId = item.getData().getMarketId();
        // 未改变时不处理
        if (newMarketId.equals(marketId)) {
            return;
        }
        // The new id is stored before refreshing, so the settlement request and both "1" checks
        // use the new market.
        marketId = newMarketId;
        view.setGearEnabled("1".equals(marketId));

        buildRefreshParams();
    }

    /**
     * 设置日期
     *
     * @param date     日期
     * @param showDate 显示日期
     */
    public void setDates(String date, String showDate) {
        // The caller supplies both the request form and the display form; they are stored as given
        // and reused by the charge detail intents.
        this.date = date;
        this.showDate = showDate;

        buildRefreshParams();
    }

    /**
     * Clears every page cache first, so tab switches cannot show rows of a previous date or
     * market. It then reloads the settlement and, for market "1" only, the currently selected
     * ranking page without a dialog.
     */
    public void buildRefreshParams() {
        // 清理缓存
        clearCaches();

        loadSettlement();

        if ("1".equals(marketId)) {
            loadRanking(false);
        }
    }

    /**
     * 获取结算数据
     */
    private void loadSettlement() {
        // The loading dialog only appears while the page is shown.
        if (view.isVisibleToUser()) {
            view.showLoadingDialog();
        }

        // The bean is converted in map, so an empty body reaches onError as an ApiException
        // instead of onSuccess.
        withTokenRefresh(model.fetchSettlementTrend(marketId, date), model)
                .compose(SchedulerUtils.applySchedulers())
                .map(this::convertToSettlement)
                .doOnEach(event -> hideLoading(event))
                .subscribe(new ResultObserver<SettlementData>() {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(SettlementData obj) {
                        showSettlement(obj);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        view.showMessage2(e.displayMessage);
                        // Code -1 selects error view 0 and any other code 1, so the -4 thrown for
                        // empty data shows view 1.
                        view.showErrorCode(e.code == -1 ? 0 : 1);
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
        // doOnEach calls this for each event, including the item and the terminal one, so it may
        // run more than once per request.
        view.hideLoading();
    }

    /**
     * 转换数据
     *
     * @param bean SettlementTrendBean 对象
     * @return SettlementData 对象
     * @throws Exception 数据为空时抛出
     */
    @SuppressWarnings("WeakerAccess")
    private SettlementData convertToSettlement(SettlementTrendBean bean) throws Exception {
        // A missing body or missing data becomes ApiException code -4, with the empty-data text
        // used as both messages.
        if (bean == null || bean.data == null) {
            throw new ApiException(-4, context.getString(R.string.text_empty_data),
                    context.getString(R.string.text_empty_data));
        }

        SettlementTrendBean.SettlementTrendData data = bean.data;

        List<MarketRankingBean.MarketRankingData> chargedList = data.getFeeList();
        List<TrendData> trendList = new ArrayList<>();
        // Cleared inside the stream, so the titles follow the latest converted response.
        legendTitles.clear();

        // Each trend keeps its title, unit, value and hb and tb rates; chart points, min and max
        // are only set when the trend's point list is non-empty.
        for (MarketTrendBean.MarketTrendData item : data.getTrendList()) {
            legendTitles.add(item.getTitle());

            TrendData trend = new TrendData();
            trend.setTitle(item.getTitle());
            trend.setUnit(item.getUnit());
            trend.setTrendValue(item.getValue());
            trend.sethRate(item.getHb());
            trend.settRate(item.getTb());

            List<MarketTrendBean.MarketTrendData.TrendList> trendDataList = item.getList();

            // 走势数据
            if (trendDataList != null && !trendDataList.isEmpty()) {
                List<TrendLineChart.TrendChartData> list = new ArrayList<>();

                double tempMax, tempMin;
                MarketTrendBean.MarketTrendData.TrendList first = trendDataList.get(0);
                // Min and max start from the first value and widen in the loop; for example,
                // values 3, 7 and 2 give min 2 and max 7.
                tempMax = tempMin = first.getValue();

                String firstDate = first.getDate();
                int dateLength = firstDate.length();
                // monthStr holds the two characters four and three places from the end of the
                // first date: the month for an eight-character date, the last two year digits for
                // a six-character one. A first date under four characters makes substring throw
                // and ends the stream with an error.
                String monthStr = firstDate.substring(dateLength - 4, dateLength - 2);

                // 只在一个点上显示带月份的标签
                boolean setMonth = false;
                int len = trendDataList.size();
                for (int i = 0; i < len; ++i) {
                    MarketTrendBean.MarketTrendData.TrendList iList = trendDataList.get(i);
                    String date = iList.getDate();
                    int length = date.length();
                    // 默认原始字符串作为时间字符串显示
                    String fullDate = date;

                    if (length == 6) {
                        // yyyyMM格式
                        fullDate = date.substring(0, 4) + "/" + date.substring(4);
                        // For six characters, fullDate becomes yyyy/MM and the label is the month
                        // alone. The exception is the first even index whose year digits differ
                        // from the first point's, which is labeled yy/MM.
                        if (!date.substring(2, 4).equals(monthStr) && (i % 2 == 0) && !setMonth) {
                            date = date.substring(2, 4) + "/" + date.substring(4);
                            setMonth = true;
                        } else {
                            date = date.substring(4);
                        }
                    } else if (length == 8) {
                        // yyyyMMdd格式
                        fullDate = date.substring(0, 4) + "/" + date.substring(4, 6) + "/"
                                + date.substring(6, 8);
                        // For eight characters, fullDate becomes yyyy/MM/dd and the label is the
                        // day alone. Only the first index divisible by 5 whose month differs from
                        // the first point's gets MM/dd; for example, a month change at index 7 is
                        // first labeled at index 10.
                        if (!date.substring(4, 6).equals(monthStr) && (i % 5 == 0) && !setMonth) {
                            date = date.substring(4, 6) + "/" + date.substring(6);
                            setMonth = true;
                        } else {
                            date = date.substring(6);
                        }
                    }
                    // Dates of any other length are used unchanged for both the label and
                    // fullDate.
                    list.add(new TrendLineChart.TrendChartData(date, fullDate, iList.getValue(), iList.getHb()));

                    if (iList.getValue() < tempMin) {
                        tempMin = iList.getValue();
                    }

                    if (iList.getValue() > tempMax) {
                        tempMax = iList.getValue();
                    }
                }

                trend.setMinValue(tempMin);
                trend.setMaxValue(tempMax);
                trend.setTrendList(list);
            }
            trendList.add(trend);
        }

        // 统计数据
        return new SettlementData(trendList, chargedList);
    }


    /**
     * 显示结算数据
     *
     * @param data 结算数据
     */
    @SuppressWarnings("WeakerAccess")
    private void showSettlement(SettlementData data) {
        view.showLoading();

        // Replacing trendList makes later title clicks index into this response's trends.
        trendList = data.getTrendList();

        trendAdapter.clearSelection();
        // 显示数据
        if (!trendList.isEmpty()) {
            view.showTrendDetail(trendList.get(0), 0);
        }

        rankingData.clear();
        rankingData.addAll(data.getRankingList());

        chargedAdapter.notifyDataSetChanged();
    }

    /**
     * 加载排行数据
     *
     * @param refresh true，显示一个加载进度条，否则不显示
     */
    private void loadRanking(boolean refresh) {
        // The dialog appears only for tab-driven loads (refresh true) while the page is visible;
        // loads from buildRefreshParams pass false and show nothing.
        if (view.isVisibleToUser() && refresh) {
            view.showLoadingDialog();
        }

        // Page and date are captured at request time, and a success that no longer matches them is
        // dropped. For example, a page-2 response that arrives after the user taps tab 3 is
        // ignored.
        final int requestPage = page;
        final String requestDate = date;
        withTokenRefresh(model.fetchRanking(date, page), model)
                .compose(SchedulerUtils.applySchedulers())
                .doOnEach(event -> hideLoadingIf(refresh, event))
                .subscribe(new ApiObserver<MarketRankingBean>() {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(MarketRankingBean obj) {
                        if (obj == null || requestPage != page || !requestDate.equals(date)) {
                            return;
                        }

                        // A non-200 status only shows its message; the table and the caches are
                        // left unchanged.
                        if (obj.status == 200) {
                            showRankingList(obj.data);
                        } else {
                            // 显示错误信息
                            view.showMessage2(obj.message);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // 显示错误信息
                        view.showMessage2(e.displayMessage);
                    }
                });
    }

    /**
     * The event is not read; the refresh flag alone decides whether to hide, matching whether
     * loadRanking showed the dialog.
     */
    private void hideLoadingIf(boolean refresh, Notification event) throws Exception {
        if (refresh) {
            view.hideLoading();
        }
    }

    /**
     * 显示排行数据
     *
     * @param items 排行数据集合
     */
    private void showRankingList(List<MarketRankingBean.MarketRankingData> items) {
        // An empty page clears the visible table and is not cached, so the next visit to that tab
        // requests it again.
        if (items == null || items.isEmpty()) {
            // 清理数据
            displayList.clear();
            view.setLoadMoreState(true, false);
            rankingAdapter.notifyDataSetChanged();
            return;
        }

        view.setLoadMoreState(false, false);
        // 清理数据
        displayList.clear();
        displayList.addAll(items);
        rankingAdapter.notifyDataSetChanged();

        // 缓存数据
        if (page == 1) {
            // The page at arrival picks the cache slot, and the stale check in loadRanking makes
            // it equal the requested page; pages 5 and above share cachedPage5.
            cachedPage1.clear();
            cachedPage1.addAll(items);
        } else if (page == 2) {
            cachedPage2.clear();
            cachedPage2.addAll(items);
        } else if(page == 3) {
            cachedPage3.clear();
            cachedPage3.addAll(items);
        } else if(page == 4) {
            cachedPage4.clear();
            cachedPage4.addAll(items);
        }else {
            cachedPage5.clear();
            cachedPage5.addAll(items);
        }
    }

    /**
     * 清理缓存
     */
    private void clearCaches() {
        cachedPage1.clear();
        cachedPage2.clear();
        cachedPage3.clear();
        cachedPage4.clear();
        cachedPage5.clear();
    }

    @Override
    public void detachView() {
        super.detachView();

        EventBus.getDefault().unregister(this);

        // 清理缓存
        clearCaches();
        // The caches stay empty after detach so a later attach can use them again.
        cachedPage1 = new ArrayList<>();
        cachedPage2 = new ArrayList<>();
        cachedPage3 = new ArrayList<>();
        cachedPage4 = new ArrayList<>();
        cachedPage5 = new ArrayList<>();
    }

}
