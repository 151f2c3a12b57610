/*
 * Drives the market trend screen. On attach it reads the current market, sets the default period
 * to last month and wires adapter click listeners. loadData then starts independent requests for
 * trend, ranking, vehicle analysis and peak monitoring; each is wrapped in withTokenRefresh, given
 * schedulers and registered through addSubscription. Responses are mapped into chart beans and
 * either pushed to the view or copied into injected lists followed by an adapter notify. Market
 * "1" gets only trend and ranking, and ranking pages 1 to 3 are cached until the next reload.
 */
package com.zalvemex.datarepo.ui.market.mvp.trend2;

import io.reactivex.Notification;
import io.reactivex.disposables.Disposable;

import android.content.Context;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.api.ApiException;
import com.zalvemex.datarepo.api.ApiObserver;
import com.zalvemex.datarepo.api.ResultObserver;
import com.zalvemex.datarepo.util.DateUtils;
import com.zalvemex.datarepo.util.SchedulerUtils;
import com.zalvemex.datarepo.base.presenter.BasePresenter;
import com.zalvemex.datarepo.bean.DualTrendData;
import com.zalvemex.datarepo.bean.MarketRankingBean;
import com.zalvemex.datarepo.bean.MarketTrendBean;
import com.zalvemex.datarepo.bean.PeakMonitorBean;
import com.zalvemex.datarepo.bean.PieData;
import com.zalvemex.datarepo.bean.TrendData;
import com.zalvemex.datarepo.bean.TypeRateData;
import com.zalvemex.datarepo.bean.VehicleAnalysisBean;
import com.zalvemex.datarepo.common.UserSession;
import com.zalvemex.datarepo.common.market.MarketListItem;
import com.zalvemex.datarepo.ui.market.adapter.ClassifyTitleAdapter;
import com.zalvemex.datarepo.ui.market.adapter.RankingAdapter;
import com.zalvemex.datarepo.ui.market.adapter.TextSelectAdapter;
import com.zalvemex.datarepo.ui.market.adapter.TypeRateAdapterBackup;
import com.zalvemex.datarepo.view.TrendLineChart;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MarketTrendPresenter extends BasePresenter<MarketTrendContract.View2, MarketTrendModel> {

    /**
     * Set after construction by MarketTrendPresenterInjector, like the other package-private
     * fields below. init and the mappers dereference these fields, so all of them must be set
     * before attachView.
     */
    Context context;

    /**
     * mapTrend clears this list and refills it with one title per trend entry, in response order.
     */
    List<String> titles;

    ClassifyTitleAdapter classifyAdapter;

    TextSelectAdapter textSelectAdapter;

    List<MarketRankingBean.MarketRankingData> rankingList;

    RankingAdapter rankingAdapter;

    List<TypeRateData> typeRateList;

    TypeRateAdapterBackup typeRateAdapter;

    ClassifyTitleAdapter secondClassifyAdapter;

    UserSession userSession;

    private String marketId;

    /**
     * Period key for the trend, ranking and vehicle requests. updateDate builds it as the year
     * plus a two-digit month (and a two-digit day in day mode), and setYearMonth can replace it
     * verbatim.
     */
    private String yearMonth;

    /**
     * Refreshed by each updateDate call and passed along with every peak-monitoring entry shown.
     */
    private String todayDate;

    /**
     * 1-based selected ranking tab. loadRankingData reads it when a request starts, and
     * showRanking uses it to choose a cache.
     */
    private int rankingPage = 1;

    /**
     * Period for peak monitoring. setPeriod reloads that request only when this value changes.
     */
    private int dualPeriod = 1;

    /**
     * Last mapped trend entries, indexed by classify tab position. Stays null until the first
     * trend load succeeds.
     */
    private List<TrendData> trendList;

    /**
     * Last mapped peak-monitoring entries, indexed by second classify tab position.
     */
    private List<DualTrendData> dualTrendList;

    // 保存缓存
    private List<MarketRankingBean.MarketRankingData> cache1 = new ArrayList<>();
    /**
     * With cache1, these hold ranking pages 1, 2 and 3 for the current period and market. loadData
     * and detachView empty them.
     */
    private List<MarketRankingBean.MarketRankingData> cache2 = new ArrayList<>();
    private List<MarketRankingBean.MarketRankingData> cache3 = new ArrayList<>();

    public MarketTrendPresenter(MarketTrendModel model) {
        super(model);
    }

    /**
     * init runs after super.attachView because every step of init calls methods on view.
     */
    @Override
    public void attachView(MarketTrendContract.View2 view) {
        super.attachView(view);
        init();
    }

    /**
     * Registers this presenter with EventBus. attachView must therefore not run twice without a
     * detachView in between, because EventBus rejects a second registration of the same
     * subscriber.
     */
    private void init() {
        EventBus.getDefault().register(this);
        // 初始化市场
        marketId = userSession.getMarketListData().getMarketId();
        // Market "1" is treated specially: loadData fetches only trend and ranking for it.
        view.setSpecialMarket("1".equals(marketId));
        // Sets the month-mode period and label without loading any data.
        updateDate(true, false);
        // 设置适配器
        view.setTextSelectAdapter(textSelectAdapter);
        view.setClassifyAdapter(classifyAdapter);
        view.setRankingAdapter(rankingAdapter);
        view.setTypeRateAdapter(typeRateAdapter);
        view.setSecondClassifyAdapter(secondClassifyAdapter);
        bindListeners();
    }

    private void bindListeners() {
        classifyAdapter.setListener(this::onClassifyClicked);
        secondClassifyAdapter.setListener(this::onDualClicked);
        textSelectAdapter.setItemClickListener(this::onTextSelected);
    }

    private void onClassifyClicked(String s, int i) {
        // Ignores taps made before any trend has loaded or past the end of the list; with three
        // entries, index 3 is skipped.
        if (trendList != null && i <= trendList.size() - 1) {
            view.showTrend(trendList.get(i), i);
        }
    }

    private void onDualClicked(String s, int i) {
        if (dualTrendList != null && i <= dualTrendList.size() - 1) {
            view.showDualTrend(dualTrendList.get(i), todayDate);
        }
    }

    private void onTextSelected(String text, int i) {
        // Text tabs are 0-based while ranking pages are 1-based, so tab 0 loads page 1.
        rankingPage = i + 1;
        loadRanking(rankingPage);
    }

    /**
     * A non-empty cache is copied into rankingList and shown without a request. An empty cache, or
     * any page other than 1 to 3, goes to the network with isRanking true, so the loading dialog
     * can show.
     */
    private void loadRanking(int page) {
        if (page == 1 && cache1 != null && !cache1.isEmpty()) {
            rankingList.clear();
            rankingList.addAll(cache1);
            rankingAdapter.notifyDataSetChanged();
        } else if (page == 2 && cache2 != null && !cache2.isEmpty()) {
            rankingList.clear();
            rankingList.addAll(cache2);
            rankingAdapter.notifyDataSetChanged();
        } else if (page == 3 && cache3 != null && !cache3.isEmpty()) {
            rankingList.clear();
            rankingList.addAll(cache3);
            rankingAdapter.notifyDataSetChanged();
        } else {
            loadRankingData(true);
        }
    }

    /**
     * Sets yearMonth and the localized label to the previous month (isMonth) or to yesterday. It
     * also refreshes todayDate, and reloads when asked.
     */
    public void updateDate(boolean isMonth, boolean loadData) {
        Calendar calendar = Calendar.getInstance();
        // Captured before the calendar is shifted, so it is always the current day.
        todayDate = DateUtils.formatTime(calendar.getTimeInMillis(), "yyyy-MM-dd");
        String date;
        int year;
        int month;
        int day;
        if (isMonth) {
            // Moving to day 1 first keeps the month step from overflowing. From the 31st, stepping
            // back into a 30-day month would make the lenient Calendar roll forward into the next
            // month.
            calendar.set(Calendar.DATE, 1);
            // In January this sets MONTH to -1, which the lenient Calendar resolves to December of
            // the previous year. The computed year then drops by one.
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH) + 1;
            date = String.format(context.getString(R.string.text_year_month), String.valueOf(year), DateUtils.twoDigits(month));
            yearMonth = year + DateUtils.twoDigits(month);
        } else {
            // On the 1st this sets DATE to 0, which resolves to the last day of the previous
            // month, crossing into the previous year in January.
            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 1);
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DATE);
            date = String.format(context.getString(R.string.text_year_month_day), String.valueOf(year), DateUtils.twoDigits(month), DateUtils.twoDigits(day));
            yearMonth = year + DateUtils.twoDigits(month) + DateUtils.twoDigits(day);
        }
        view.showMessage(date);
        if (loadData) {
            // Peak monitoring is not reloaded here because its request does not use yearMonth.
            loadData(false);
        }
    }

    private void clearCache() {
        cache1.clear();
        cache2.clear();
        cache3.clear();
    }

    /**
     * Runs on EventBus delivery of a newly chosen market. getMarketId must return a non-null
     * value, since equals is called on it.
     */
    @Subscribe
    public void onMarketChanged(MarketListItem event) {
        String newMarketId = event.getData().getMarketId();
        if (newMarketId.equals(marketId)) {
            return;
        }
        marketId = newMarketId;
        view.setSpecialMarket("1".equals(marketId));
        // Unlike a period change, this reload includes peak monitoring, because that request
        // depends on marketId.
        loadData(true);
    }

    /**
     * The key is stored as given, and everything except peak monitoring is reloaded.
     */
    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
        loadData(false);
    }

    public void setPeriod(int period) {
        if (dualPeriod != period) {
            dualPeriod = period;
            loadDual();
        }
    }

    /**
     * Cached ranking pages belong to the previous period or market, so they are cleared before any
     * request starts. The requests then run independently, in no guaranteed order of completion.
     */
    public void loadData(boolean loadDual) {
        clearCache();
        loadTrend();
        // 市场 1 只获取榜单
        if ("1".equals(marketId)) {
            loadRankingData(false);
        } else {
            // 加载车辆分析
            loadVehicle();
            // 加载高峰车流监测
            if (loadDual) {
                loadDual();
            }
        }
    }

    /**
     * 获取市场趋势
     */
    private void loadTrend() {
        if (view.isVisibleToUser()) {
            view.showLoadingDialog();
        }
        // mapTrend throws ApiException for empty data, which reaches onError. doOnEach runs
        // hideLoading on every notification, so the view is updated after both success and
        // failure.
        withTokenRefresh(model.getMarketTrend(marketId, yearMonth), model)
                .compose(SchedulerUtils.applySchedulers())
                .map(this::mapTrend)
                .doOnEach(this::hideLoading)
                .subscribe(new ResultObserver<List<TrendData>>() {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(List<TrendData> list) {
                        showTrendList(list);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        view.showMessage2(e.displayMessage);
                        // Code -1 maps to 0; every other code, including the -4 used for empty
                        // data, maps to 1.
                        view.showErrorCode(e.code == -1 ? 0: 1);
                    }
                });
    }

    /**
     * Ignores the kind of notification and calls view.showEmpty each time.
     */
    private void hideLoading(Notification notification) throws Exception {
        view.showEmpty();
    }

    /**
     * Converts each trend into a TrendData holding its headline values, the min and max of its
     * points, and chart points with axis labels. As a side effect it rewrites titles. Throws
     * ApiException with code -4 when the response or its data is null or empty.
     */
    private List<TrendData> mapTrend(MarketTrendBean bean) throws ApiException {
        if (bean == null || bean.data == null || bean.data.isEmpty()) {
            throw new ApiException(-4, context.getString(R.string.text_empty_data), context.getString(R.string.text_empty_data));
        }
        List<TrendData> list = new ArrayList<>();
        titles.clear();
        for (MarketTrendBean.MarketTrendData data : bean.data) {
            titles.add(data.getTitle());
            TrendData trendData = new TrendData();
            trendData.setTitle(data.getTitle());
            trendData.setUnit(data.getUnit());
            trendData.setTrendValue(data.getValue());
            trendData.sethRate(data.getHb());
            trendData.settRate(data.getTb());
            List<MarketTrendBean.MarketTrendData.TrendList> trendLists = data.getList();
            if (trendLists != null && !trendLists.isEmpty()) {
                List<TrendLineChart.TrendChartData> trendChartDataList = new ArrayList<>();
                // 最大值和最小值
                MarketTrendBean.MarketTrendData.TrendList firstData = trendLists.get(0);
                double maxValue = firstData.getValue();
                double minValue = firstData.getValue();
                // 日期拼接
                String lastDate = firstData.getDate();
                int lastDateLength = lastDate.length();
                // Takes the characters four to two places from the end of the first date. For a
                // six-character YYYYMM value these are the last two digits of the year; for an
                // eight-character YYYYMMDD value they are the month. The first date must therefore
                // have at least four characters.
                String separate = lastDate.substring(lastDateLength - 4, lastDateLength - 2);
                // Ensures that only one point, the first that qualifies, gets the longer year or
                // month prefix.
                boolean isShow = false;
                // 获取趋势图数据
                for (int i = 0; i < trendLists.size(); i++) {
                    MarketTrendBean.MarketTrendData.TrendList trend = trendLists.get(i);
                    String date = trend.getDate();
                    int length = date.length();
                    // 处理日期
                    String value;
                    String date2;
                    // A six-character date is read as year then month. The full text becomes
                    // year/month and the axis label normally just the month.
                    if (length == 6) {
                        value = date.substring(0, 4) + "/" + date.substring(4);
                        // 首次出现与第一项不同的年份且下标为偶数时，标注年份
                        if (!date.substring(2, 4).equals(separate) && i % 2 == 0 && !isShow) {
                            date = date.substring(2, 4) + "/" + date.substring(4);
                            isShow = true;
                        } else {
                            date = date.substring(4);
                        }
                        date2 = value;
                    } else if (length == 8) {
                        value = date.substring(0, 4) + "/" + date.substring(4, 6) + "/" + date.substring(6, 8);
                        if (!date.substring(4, 6).equals(separate) && i % 5 == 0 && !isShow) {
                            date = date.substring(4, 6) + "/" + date.substring(6);
                            isShow = true;
                        } else {
                            date = date.substring(6);
                        }
                        date2 = value;
                    } else {
                        // Any other length is used unchanged for both the label and the full text.
                        date2 = date;
                    }
                    trendChartDataList.add(new TrendLineChart.TrendChartData(date, date2, trend.getValue(), trend.getHb()));
                    // 最大值和最小值
                    if (trend.getValue() < minValue) {
                        minValue = trend.getValue();
                    }
                    if (trend.getValue() > maxValue) {
                        maxValue = trend.getValue();
                    }
                }
                trendData.setMinValue(minValue);
                trendData.setMaxValue(maxValue);
                trendData.setTrendList(trendChartDataList);
            }
            list.add(trendData);
        }
        return list;
    }

    /**
     * mapTrend returns one entry per non-empty response item, so the list here is never empty and
     * get(0) cannot fail.
     */
    private void showTrendList(List<TrendData> trendList) {
        view.showLoading();
        // 保存数据
        this.trendList = trendList;
        // The selection is cleared because the view is reset to show entry 0 of the new list.
        classifyAdapter.clearSelection();
        // 显示第一个
        view.showTrend(trendList.get(0), 0);
    }

    /**
     * 获取市场榜单
     */
    private void loadRankingData(boolean isRanking) {
        // showLoadingDialog runs only for tab-driven loads. loadData passes false.
        if (view.isVisibleToUser() && isRanking) {
            view.showLoadingDialog();
        }
        // The page is captured when the request starts. A response for a tab the user has since
        // left fails the page == rankingPage check and is dropped instead of overwriting the newer
        // page.
        final int page = rankingPage;
        withTokenRefresh(model.getMarketRanking(marketId, yearMonth, page), model)
                .compose(SchedulerUtils.applySchedulers())
                .doOnEach(notification -> hideLoadingIf(isRanking, notification))
                .subscribe(new ApiObserver<MarketRankingBean>() {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(MarketRankingBean bean) {
                        if (bean == null) {
                            return;
                        }
                        // A status of 200 means success; any other status shows the server's
                        // message and leaves the list unchanged.
                        if (bean.status == 200) {
                            if (page == rankingPage) {
                                showRanking(bean.data);
                            }
                        } else {
                            view.showMessage2(bean.message);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        view.showMessage2(e.displayMessage);
                    }
                });
    }

    /**
     * Matches the dialog rule in loadRankingData: when isRanking is false no dialog was opened, so
     * nothing is hidden.
     */
    private void hideLoadingIf(boolean isRanking, Notification notification) throws Exception {
        if (!isRanking) {
            return;
        }
        view.showEmpty();
    }

    // 显示市场榜单
    private void showRanking(List<MarketRankingBean.MarketRankingData> rankingList) {
        // An empty page clears the list and is not cached, so selecting that tab again triggers
        // another request.
        if (rankingList == null || rankingList.isEmpty()) {
            this.rankingList.clear();
            view.setContentVisible(true, false);
            rankingAdapter.notifyDataSetChanged();
            return;
        }
        view.setContentVisible(false, false);
        this.rankingList.clear();
        this.rankingList.addAll(rankingList);
        rankingAdapter.setHighlighted(true);

        // This is called only when page equals rankingPage, so rankingPage names the page this
        // data belongs to. Any value other than 1 or 2 is stored in cache3.
        if (rankingPage == 1) {
            cache1.clear();
            cache1.addAll(rankingList);
        } else if (rankingPage == 2) {
            cache2.clear();
            cache2.addAll(rankingList);
        } else {
            cache3.clear();
            cache3.addAll(rankingList);
        }
    }

    /**
     * 获取车型分析
     */
    private void loadVehicle() {
        // Runs without a loading dialog, and without a map step; an empty list is handled in
        // showVehicle.
        withTokenRefresh(model.getVehicleAnalysis(marketId, yearMonth), model)
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(new ApiObserver<VehicleAnalysisBean>() {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(VehicleAnalysisBean bean) {
                        if (bean == null) {
                            return;
                        }
                        if (bean.status == 200) {
                            showVehicle(bean.data);
                        } else {
                            view.showMessage2(bean.message);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        view.showMessage2(e.displayMessage);
                    }
                });
    }

    /**
     * Builds pie slices and percentage rows from vehicle counts. For example, counts 30 and 10
     * give a total of 40, then 75 and 25 percent. Multiplying by 100f keeps fractions: 1 of 3
     * gives 33.33 rather than 33. Colors repeat by index modulo the array length. A null or empty
     * list, or a total of 0, yields an empty pie with total 0 and an emptied typeRateList.
     */
    private void showVehicle(List<VehicleAnalysisBean.VehicleAnalysisData> vehicleAnalysisList) {
        List<PieData> pieChartList = new ArrayList<>();
        typeRateList.clear();
        int totalValue = 0;
        if (vehicleAnalysisList != null && !vehicleAnalysisList.isEmpty()) {
            int[] colors = context.getResources().getIntArray(R.array.compare_color_array);
            for (VehicleAnalysisBean.VehicleAnalysisData vehicle : vehicleAnalysisList) {
                totalValue += vehicle.getCount();
            }
            if (totalValue != 0) {
                for (int i = 0; i < vehicleAnalysisList.size(); i++) {
                    VehicleAnalysisBean.VehicleAnalysisData vehicle = vehicleAnalysisList.get(i);
                    int position = i % colors.length;
                    int color = colors[position];
                    pieChartList.add(new PieData(color, vehicle.getVehicleTypeName(), vehicle.getCount()));
                    typeRateList.add(new TypeRateData(color, vehicle.getVehicleTypeName(), vehicle.getCount() * 100f / totalValue));
                }
            }
        }
        // The adapter is notified even when nothing was added, so rows from the previous load
        // disappear.
        typeRateAdapter.notifyDataSetChanged();
        view.showVehiclePie(totalValue, pieChartList);
    }

    /**
     * 获取高峰监测
     */
    private void loadDual() {
        if (view.isVisibleToUser()) {
            view.showLoadingDialog();
        }
        // Here mapDual runs before the scheduler step, whereas loadTrend maps after it.
        withTokenRefresh(model.getPeakMonitor(marketId, dualPeriod), model)
                .map(this::mapDual)
                .compose(SchedulerUtils.applySchedulers())
                .doOnEach(this::hideLoadingDual)
                .subscribe(new ResultObserver<List<DualTrendData>>() {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(List<DualTrendData> data) {
                        showDual(data);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        view.showMessage2(e.displayMessage);
                    }
                });
    }

    private void hideLoadingDual(Notification notification) throws Exception {
        view.showEmpty();
    }

    /**
     * Zips today's series, last month's series and the current-period info by index into
     * DualTrendData entries. The count is the shortest of the three lists, and extra items are
     * dropped. All three lists must be non-null. For example, today [5, 8] and last month [3, 9]
     * give min 3 and max 9 for that entry.
     */
    private List<DualTrendData> mapDual(PeakMonitorBean bean) throws Exception {
        if (bean == null || bean.data == null) {
            throw new ApiException(-4, context.getString(R.string.text_empty_data), context.getString(R.string.text_empty_data));
        }
        PeakMonitorBean.PeakMonitorData data = bean.data;
        List<MarketTrendBean.MarketTrendData> todayList = data.getTodayVehicleData();
        List<MarketTrendBean.MarketTrendData> lastMonthList = data.getMonthVehicleData();
        List<PeakMonitorBean.PeakMonitorData.PeakMonitorInfo> peakMonitorInfoList = data.getCurrentPeriodData();

        int size = Math.min(Math.min(todayList.size(), lastMonthList.size()), peakMonitorInfoList.size());
        List<DualTrendData> trendDataList = new ArrayList<>();
        for (int j = 0; j < size; j++) {
            // 车流量图表数据
            List<TrendLineChart.TrendChartData> todayTrendList = new ArrayList<>();
            List<TrendLineChart.TrendChartData> lastMonthTrendList = new ArrayList<>();
            // 今天，上月，当前高峰期
            MarketTrendBean.MarketTrendData today = todayList.get(j);
            MarketTrendBean.MarketTrendData lastMonth = lastMonthList.get(j);
            PeakMonitorBean.PeakMonitorData.PeakMonitorInfo peakInfo = peakMonitorInfoList.get(j);
            // 最大值和最小值
            double maxValue = 0;
            double minValue = 0;
            // 今天数据
            String date;
            List<MarketTrendBean.MarketTrendData.TrendList> todayTrend = today.getList();
            for (int i = 0; i < todayTrend.size(); i++) {
                MarketTrendBean.MarketTrendData.TrendList trend = todayTrend.get(i);
                date = trend.getDate();
                // 最大值和最小值
                if (i == 0) {
                    minValue = trend.getValue();
                    maxValue = trend.getValue();
                } else {
                    if (trend.getValue() > maxValue) {
                        maxValue = trend.getValue();
                    }
                    if (trend.getValue() < minValue) {
                        minValue = trend.getValue();
                    }
                }
                // The full text appends ":00" to the raw value, so "14" becomes "14:00".
                todayTrendList.add(new TrendLineChart.TrendChartData(date, date + ":00", trend.getValue(), trend.getHb()));
            }
            // 上月情况
            List<MarketTrendBean.MarketTrendData.TrendList> lastMonthTrend = lastMonth.getList();
            // The range is not reseeded here, so last month's points widen the range already taken
            // from today's series.
            for (MarketTrendBean.MarketTrendData.TrendList trend : lastMonthTrend) {
                date = trend.getDate();
                if (trend.getValue() > maxValue) {
                    maxValue = trend.getValue();
                }
                if (trend.getValue() < minValue) {
                    minValue = trend.getValue();
                }
                lastMonthTrendList.add(new TrendLineChart.TrendChartData(date, date + ":00", trend.getValue(), trend.getHb()));
            }
            // 封装数据
            trendDataList.add(new DualTrendData(maxValue, minValue, peakInfo, todayTrendList, lastMonthTrendList));
        }
        return trendDataList;
    }

    private void showDual(List<DualTrendData> trendDataList) {
        // Stored even when empty, so the bounds check in onDualClicked sees the current list
        // rather than an older one.
        dualTrendList = trendDataList;
        if (trendDataList.isEmpty()) {
            return;
        }
        // 默认显示第一个
        view.showDualTrend(trendDataList.get(0), todayDate);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unregistering stops onMarketChanged from reaching a view that is no longer attached.
        EventBus.getDefault().unregister(this);
        clearCache();
        cache1.clear();
        cache2.clear();
        cache3.clear();
    }
}
