/*
 * Drives the market trend screen. Attaching registers for market-change events, sets a default
 * date, binds both adapters and wires date-selector clicks. Each refresh, whether from
 * buildRefreshParams, a market change, setDate or updateDate with isRefresh, clears the ranking
 * caches and then loads trend and ranking data. Trend responses become TrendData items with chart
 * points, axis labels and min/max bounds, and the first item is shown. Ranking responses fill the
 * shared rankings list and are cached per ranking type. The fields marketId, date and rankingType
 * are the request state that every load reads.
 */
package com.zalvemex.datarepo.ui.market.trend.presenter;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import android.content.Context;
import android.content.Intent;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.api.ApiException;
import com.zalvemex.datarepo.api.ApiObserver;
import com.zalvemex.datarepo.api.ResultObserver;
import com.zalvemex.datarepo.util.DateUtils;
import com.zalvemex.datarepo.util.SchedulerUtils;
import com.zalvemex.datarepo.base.presenter.BasePresenter;
import com.zalvemex.datarepo.bean.MarketRankingBean;
import com.zalvemex.datarepo.bean.MarketTrendBean;
import com.zalvemex.datarepo.bean.TrendData;
import com.zalvemex.datarepo.common.UserSession;
import com.zalvemex.datarepo.common.market.MarketListItem;
import com.zalvemex.datarepo.ui.market.activity.ArrivalGoodsRankingActivity;
import com.zalvemex.datarepo.ui.market.adapter.ClassifyTitleAdapter;
import com.zalvemex.datarepo.ui.market.adapter.RankingAdapter;
import com.zalvemex.datarepo.view.TrendLineChart;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TrendPresenter extends BasePresenter<TrendContract.TrendView, TrendModel> {

    /**
     * Set by TrendPresenterInjector after construction, like the other package-private fields
     * below; all must be in place before attachView, which reads settings, context, dateSelector
     * and rankingAdapter.
     */
    Context context;
    UserSession settings;

    /**
     * 周期适配器
     */
    ClassifyTitleAdapter dateSelector;

    /**
     * 数据集合
     */
    List<String> titles;

    /**
     * 排名列表
     */
    List<MarketRankingBean.MarketRankingData> rankings;

    /**
     * 排名列表适配器
     */
    RankingAdapter rankingAdapter;

    /**
     * Request date in compact form: six digits from updateDate's monthly branch, eight from its
     * daily branch, or whatever setDate receives.
     */
    private String date;
    /**
     * Null until the first successful trend load; index i matches index i of the titles filled in
     * parseTrend.
     */
    private List<TrendData> trendData;
    private String marketId;
    /**
     * Values 1 and 2 select cachedDailyRankings and cachedLatestRankings in setRankingType and
     * showRanking; the value is also sent as the type of paged ranking requests.
     */
    private int rankingType = 1;
    /**
     * Per-type copies of the last non-empty ranking result; every refresh empties them, so
     * switching type after a market or date change goes back to the network.
     */
    private List<MarketRankingBean.MarketRankingData> cachedLatestRankings = new ArrayList<>();
    private List<MarketRankingBean.MarketRankingData> cachedDailyRankings = new ArrayList<>();

    public TrendPresenter(TrendModel model) {
        super(model);
    }

    @Override
    public void attachView(TrendContract.TrendView view) {
        super.attachView(view);
        loadInitialData();
    }

    /**
     * 获取初始的市场和日期
     */
    private void loadInitialData() {
        // Called on every attach and undone in detachView, so attach and detach must alternate;
        // greenrobot EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        marketId = settings.getMarketListData().getMarketId();
        // The loading state is true only for market "1", the same id that switches ranking
        // requests to the unpaged call.
        view.setLoading("1".equals(marketId));

        // 读取初始时间
        updateDate(true, false);
        // updateDate above ran with isRefresh false, so attaching only sets the date and shows its
        // text; no trend or ranking request is made here.
        view.setClassifyAdapter(dateSelector);
        view.setRankingAdapter(rankingAdapter);

        bindDateListener();
    }

    /**
     * 绑定日期点击事件
     */
    private void bindDateListener() {
        // Clicks only show data that is already loaded and make no request.
        dateSelector.setListener(this::onTrendItemSelected);
    }

    /**
     * 价格选择
     *
     * @param text     选中文本
     * @param position 位置
     */
    private void onTrendItemSelected(String text, int position) {
        // Ignores clicks before the first trend load or past the end of trendData, e.g. position 3
        // when there are 3 items.
        if (trendData == null || position > trendData.size() - 1) {
            return;
        }

        view.showTrendItem(trendData.get(position), position);
        view.highlightItem(position);
    }


    /**
     * 更新当前日期
     *
     * @param isMonth   按月度或自然日
     * @param isRefresh 自动刷新
     */
    public void updateDate(boolean isMonth, boolean isRefresh) {
        // Calendar.getInstance returns a lenient calendar, so the out-of-range fields set below
        // roll over instead of throwing.
        Calendar c = Calendar.getInstance();

        String date;
        if (isMonth) {
            // The day moves to 1 before stepping back a month, so a day such as 31 cannot spill
            // into the next month; in January, MONTH becomes -1 and rolls to December of the
            // previous year.
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.set(Calendar.MONTH, c.get(Calendar.MONTH) - 1);
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);

            // The formatted string is display text for showMessage; the field gets the compact
            // request form. MONTH is zero-based, hence month + 1.
            date = String.format(context.getString(R.string.text_year_month), String.valueOf(year), DateUtils.twoDigits(month + 1));
            this.date = year + DateUtils.twoDigits(month + 1);
        } else {
            // Steps back to yesterday; on day 1 the value 0 rolls to the last day of the previous
            // month.
            c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) - 1);
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            date = String.format(context.getString(R.string.text_year_month_day), String.valueOf(year), DateUtils.twoDigits(month + 1), DateUtils.twoDigits(day));
            this.date = year + DateUtils.twoDigits(month + 1) + DateUtils.twoDigits(day);
        }
        view.showMessage(date);

        // With isRefresh, the new date is used at once to reload trend and ranking.
        if (isRefresh) {
            buildRefreshParams();
        }
    }

    /**
     * 切换市场
     *
     * @param event 切换市场事件
     */
    @Subscribe
    public void onMarketChanged(MarketListItem event) {
        // An event for the market already shown is dropped, so repeated events cause no reload.
        String marketId = event.getData().getMarketId();
        if (marketId.equals(this.marketId)) {
            return;
        }

        this.marketId = marketId;
        view.setLoading("1".equals(this.marketId));
        buildRefreshParams();
    }

    /**
     * 切换排名类型
     *
     * @param type 排名类型
     */
    public void setRankingType(int type) {
        // A non-empty cache for the chosen type is copied into the shared rankings list without a
        // request; an empty cache, or a type other than 1 or 2, falls through to loadRanking with
        // the loading dialog.
        rankingType = type;

        if (rankingType == 1 && cachedDailyRankings != null && !cachedDailyRankings.isEmpty()) {
            rankings.clear();
            rankings.addAll(cachedDailyRankings);
            rankingAdapter.notifyDataSetChanged();
        } else if (rankingType == 2 && cachedLatestRankings != null && !cachedLatestRankings.isEmpty()) {
            rankings.clear();
            rankings.addAll(cachedLatestRankings);
            rankingAdapter.notifyDataSetChanged();
        } else {
            loadRanking(true);
        }
    }

    /**
     * 手动设置日期
     *
     * @param date 手动选择日期
     */
    public void setDate(String date) {
        // The value is used as given for both requests and for openRankingPage; it is not checked
        // here.
        this.date = date;
        buildRefreshParams();
    }

    /**
     * 刷新走势和排名
     */
    public void buildRefreshParams() {
        // The caches are cleared first because they belong to the old market or date; trend and
        // ranking then load independently, the ranking without the loading dialog.
        clearRankings();
        fetchTrend();
        loadRanking(false);
    }

    /**
     * 获取种类价格
     */
    private void fetchTrend() {
        // 手动控制加载
        if (view.isVisibleToUser()) {
            view.showLoadingDialog();
        }

        // doOnEach fires for onNext, onError and onComplete. So showEmpty runs twice on success
        // and once on failure. An ApiException from parseTrend reaches onError.
        withTokenRefresh(model.getTrend(marketId, date), model)
                .compose(SchedulerUtils.applySchedulers())
                .map(this::parseTrend)
                .doOnEach(this::onTrendSubscribe)
                .subscribe(new ResultObserver<List<TrendData>>() {

                    @Override
                    protected void onSubscribed(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(List<TrendData> trendList) {
                        showTrend(trendList);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        view.showMessage2(e.message);
                        // Code -1 maps to error state 0 and every other code maps to 1, so
                        // parseTrend's empty-data error (code -4) gives 1.
                        view.showErrorCode((e.code == -1) ? 0 : 1);
                    }
                });
    }

    /**
     * 走势请求的每个事件回调
     *
     * @param notification 事件
     * @throws Exception 异常
     */
    private void onTrendSubscribe(Notification<List<TrendData>> notification) throws Exception {
        view.showEmpty();
    }

    /**
     * 解析走势数据
     *
     * @param bean 返回数据
     * @return 走势列表
     * @throws ApiException 返回错误
     */
    private List<TrendData> parseTrend(MarketTrendBean bean) throws ApiException {
        List<TrendData> trendList;

        // Empty data is thrown as an error, so it goes to onError rather than onSuccess. In that
        // case titles keeps its previous contents.
        if (bean == null || bean.data == null || bean.data.isEmpty()) {
            throw new ApiException(-4, context.getString(R.string.text_empty_data), context.getString(R.string.text_empty_data));
        }

        trendList = new ArrayList<>();
        // titles is rebuilt in the same order as trendList, one entry per data item, including
        // items that have no chart points.
        titles.clear();

        for (MarketTrendBean.MarketTrendData data : bean.data) {
            titles.add(data.getTitle());

            TrendData item = new TrendData();
            item.setTitle(data.getTitle());
            item.setUnit(data.getUnit());
            item.setTrendValue(data.getValue());
            item.sethRate(data.getHb());
            item.settRate(data.getTb());

            List<MarketTrendBean.MarketTrendData.TrendList> list = data.getList();

            // Items without points keep only their summary fields; no chart list or min/max is set
            // on them.
            if (list == null || list.isEmpty()) {
                trendList.add(item);
                continue;
            }

            // 设置图表数据
            List<TrendLineChart.TrendChartData> lineList = new ArrayList<>();
            double maxValue;
            double minValue;

            // Min and max start from the first point, so they are always real values from the
            // list.
            MarketTrendBean.MarketTrendData.TrendList firstItem = list.get(0);
            // 最大值、最小值
            maxValue = firstItem.getValue();
            minValue = firstItem.getValue();

            String monthFormat;
            boolean hasDisplayed = false;
            String s = firstItem.getDate();
            int length = s.length();
            // Takes the two characters four to two places from the end of the first date. These
            // are the positions the loop later reads as monthPart: characters 2–3 for
            // six-character dates and 4–5 for eight-character dates. The first date needs at least
            // four characters.
            monthFormat = s.substring(length - 4, length - 2);

            for (int i = 0; i < list.size(); i++) {
                MarketTrendBean.MarketTrendData.TrendList d = list.get(i);
                String dateRaw = d.getDate();
                String lineDate = dateRaw;
                String tips;

                // A six-character date gives the tip yyyy/MM and the label MM. Only the first
                // point at an even index whose characters 2–3 differ from the first point's gets
                // the longer label built from characters 2–3 and 4–5; hasDisplayed blocks any
                // later long label.
                if (dateRaw.length() == 6) {
                    tips = dateRaw.substring(0, 4) + "/" + dateRaw.substring(4);
                    String monthPart = dateRaw.substring(2, 4);
                    if (!monthPart.equals(monthFormat) && i % 2 == 0 && !hasDisplayed) {
                        lineDate = dateRaw.substring(2, 4) + "/" + dateRaw.substring(4);
                        hasDisplayed = true;
                    } else {
                        lineDate = dateRaw.substring(4);
                    }
                } else if (dateRaw.length() == 8) {
                    // An eight-character date gives the tip yyyy/MM/dd and the label dd. Only the
                    // first point at an index divisible by 5 whose month differs from the first
                    // point's gets MM/dd; e.g. a month change at index 7 first shows the long
                    // label at index 10.
                    tips = dateRaw.substring(0, 4) + "/" + dateRaw.substring(4, 6) + "/" + dateRaw.substring(6, 8);
                    String monthPart = dateRaw.substring(4, 6);
                    if (!monthPart.equals(monthFormat) && i % 5 == 0 && !hasDisplayed) {
                        lineDate = dateRaw.substring(4, 6) + "/" + dateRaw.substring(6);
                        hasDisplayed = true;
                    } else {
                        lineDate = dateRaw.substring(6);
                    }
                } else {
                    // Any other length uses the raw string as both label and tip.
                    tips = dateRaw;
                }

                lineList.add(new TrendLineChart.TrendChartData(lineDate, tips, d.getValue(), d.getHb()));
                if (d.getValue() < minValue) {
                    minValue = d.getValue();
                }
                if (d.getValue() > maxValue) {
                    maxValue = d.getValue();
                }
            }

            // 填充走势数据
            item.setMinValue(minValue);
            item.setMaxValue(maxValue);
            item.setTrendList(lineList);

            trendList.add(item);
        }

        return trendList;
    }

    /**
     * 显示品种价格
     *
     * @param trends 走势
     */
    private void showTrend(List<TrendData> trends) {
        // trends always holds at least one item here, because parseTrend throws on empty data and
        // adds one item per data entry.
        view.showLoading();

        trendData = trends;
        // The selection is cleared and item 0 is shown, so the view starts on the first trend
        // after each load.
        dateSelector.clearSelection();
        view.showTrendItem(trends.get(0), 0);
    }

    /**
     * 加载排名
     */
    private void loadRanking(boolean isShowLoading) {
        if (isShowLoading) {
            view.showLoadingDialog();
        }

        Observable<MarketRankingBean> observable;
        // Captures the type at request time, so onSuccess drops a response that arrives after
        // setRankingType has changed the type, and it cannot overwrite the newer list.
        final int requestType = rankingType;
        // Market "1" uses the unpaged ranking call with the date only; other markets request page
        // 1 of size 5 for the current type.
        if ("1".equals(marketId)) {
            observable = model.getRanking(date);
        } else {
            // 上传分页参数
            observable = model.getRankingPage(marketId, date, rankingType, 1, 5);
        }

        withTokenRefresh(observable, model)
                .compose(SchedulerUtils.applySchedulers())
                .doOnEach(t -> {
                    // Only requests that opened the loading dialog call showEmpty on each stream
                    // event.
                    if (isShowLoading) {
                        view.showEmpty();
                    }
                })
                .subscribe(new ApiObserver<MarketRankingBean>() {

                    @Override
                    protected void onSubscribed(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(MarketRankingBean bean) {
                        if (bean == null || requestType != rankingType) {
                            return;
                        }

                        // A non-200 status is shown as a message and leaves the displayed list and
                        // the caches unchanged.
                        if (bean.status == 200) {
                            showRanking(bean.data);
                        } else {
                            view.showMessage2(bean.message);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        view.showMessage2(e.message);
                    }
                });
    }

    /**
     * 显示排名
     *
     * @param data 排名信息
     */
    private void showRanking(List<MarketRankingBean.MarketRankingData> data) {
        // An empty result clears the displayed list but leaves both caches as they were.
        if (data == null || data.isEmpty()) {
            rankings.clear();
            view.showRankingState(true, false);
            rankingAdapter.notifyDataSetChanged();
            return;
        }

        // showMore is false for market "1", which matches its unpaged request.
        view.showRankingState(false, !"1".equals(marketId));
        rankings.clear();
        rankings.addAll(data);
        rankingAdapter.notifyDataSetChanged();

        // 缓存数据
        if (rankingType == 1) {
            cachedDailyRankings.clear();
            cachedDailyRankings.addAll(data);
        } else if (rankingType == 2) {
            cachedLatestRankings.clear();
            cachedLatestRankings.addAll(data);
        }
    }

    /**
     * 打开排名榜单页面
     */
    public void openRankingPage() {
        // The ranking activity receives the current market id and compact date under the extras
        // market_id and ranking_date.
        Intent intent = new Intent(view.getActivity(), ArrivalGoodsRankingActivity.class);
        intent.putExtra("market_id", marketId);
        intent.putExtra("ranking_date", date);
        view.startActivity2(intent);
    }

    /**
     * 清除排名
     */
    private void clearRankings() {
        // Only the caches are cleared; the displayed rankings list stays until the next response
        // replaces it.
        cachedLatestRankings.clear();
        cachedDailyRankings.clear();
    }

    @Override
    public void detachView() {
        super.detachView();
        // This undoes the register call made in loadInitialData.
        EventBus.getDefault().unregister(this);

        clearRankings();
        // The caches stay empty after detach so a later attach can use them again.
        cachedLatestRankings = new ArrayList<>();
        cachedDailyRankings = new ArrayList<>();
    }

}
