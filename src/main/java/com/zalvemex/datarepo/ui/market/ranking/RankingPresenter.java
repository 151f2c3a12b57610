/*
 * Drives a ranking screen that shows a trend series with title tabs and a ranking list split into
 * three tabs, with each tab's last results cached. attachView registers with EventBus, reads the
 * market from UserSession and sets the date to the previous month without loading.
 * buildRefreshParams, setDate, changeDate with fetchData true, and a market-change event all clear
 * the caches and reload the trend and the current tab. A tab click is served from that tab's cache
 * when it has data and is requested otherwise, and responses that arrive after the tab or market
 * has changed are dropped. detachView unregisters and releases the caches.
 */
package com.zalvemex.datarepo.ui.market.ranking;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.base.presenter.BasePresenter;
import com.zalvemex.datarepo.bean.MarketRankingBean;
import com.zalvemex.datarepo.bean.MarketTrendBean;
import com.zalvemex.datarepo.bean.TrendData;
import com.zalvemex.datarepo.common.UserSession;
import com.zalvemex.datarepo.common.market.MarketListItem;
import com.zalvemex.datarepo.api.ApiException;
import com.zalvemex.datarepo.api.ApiObserver;
import com.zalvemex.datarepo.api.ResultObserver;
import com.zalvemex.datarepo.ui.market.activity.MerchantRankingActivity;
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

public class RankingPresenter extends BasePresenter<RankingContract.RankingView, RankingModelImpl> {

	/**
	 * Package-private dependencies set from outside this class before attachView; settings
	 * supplies the market id on attach.
	 */
	Context context;
	UserSession settings;
	List<String> titles;
	ClassifyTitleAdapter titleAdapter;
	TextSelectAdapter trendAdapter;
	List<MarketRankingBean.MarketRankingData> rankingList;
	RankingAdapter rankingAdapter;

	/**
	 * Digits in yyyyMM or yyyyMMdd form, sent with every request and passed to the merchant
	 * ranking screen.
	 */
	private String date;

	private List<TrendData> trendList;

	private String marketId;
	/**
	 * 1-based tab (1 to 3) derived from the tab adapter's 0-based position; requests and
	 * showRanking read it to choose the endpoint argument and the cache.
	 */
	private int currentTab = 1;

	/**
	 * Per-tab copies of the last non-empty ranking, kept as lists separate from rankingList so
	 * clearing the displayed list keeps them; detachView nulls them and initView recreates them.
	 */
	private List<MarketRankingBean.MarketRankingData> cachedRankingOne = new ArrayList<>();
	private List<MarketRankingBean.MarketRankingData> cachedRankingTwo = new ArrayList<>();
	private List<MarketRankingBean.MarketRankingData> cachedRankingThree = new ArrayList<>();

	RankingPresenter(RankingModelImpl model) {
		super(model);
	}

	@Override
	public void attachView(RankingContract.RankingView view) {
		super.attachView(view);
		initView();
	}

	private void initView() {
		// EventBus rejects registering the same subscriber twice, so each attachView needs a
		// detachView before the next one.
		EventBus.getDefault().register(this);

		// detachView nulls all three caches together, so checking one is enough to rebuild them on
		// reattach.
		if (cachedRankingOne == null) {
			cachedRankingOne = new ArrayList<>();
			cachedRankingTwo = new ArrayList<>();
			cachedRankingThree = new ArrayList<>();
		}

		marketId = settings.getMarketListData().getMarketId();
		view.setLoadMoreEnabled("1".equals(marketId));
		// Sets date to the previous month and shows it, but with fetchData false no request starts
		// here.
		changeDate(true, false);
		view.setClassifyAdapter(titleAdapter);
		view.setTrendAdapter(trendAdapter);
		view.setListAdapter(rankingAdapter);

		bindListeners();
	}

	private void bindListeners() {
		titleAdapter.setListener((title, position) -> onTrendSelected(title, position));
		trendAdapter.setItemClickListener((title, position) -> onTabSelected(title, position));
	}

	/**
	 * 趋势榜选择
	 */
	private void onTrendSelected(String title, int position) {
		if (trendList == null || position > trendList.size() - 1) {
			return;
		}
		view.showTrendDetail(trendList.get(position), position);
	}

	/**
	 * 商家榜单切换
	 */
	private void onTabSelected(String title, int position) {
		// currentTab changes before the load, so any response still in flight for the old tab
		// fails the requestTab check in loadRanking.
		loadTab(currentTab = position + 1);
	}

	private void loadTab(int tab) {
		// A cache hit refills rankingList from that tab's copy with no request, and tab 3 hides
		// rank numbers. A null or empty cache, after clearCaches, detachView or an empty reply,
		// falls through to a network load with the loading dialog.
		if (tab == 1 && cachedRankingOne != null && !cachedRankingOne.isEmpty()) {
			rankingList.clear();
			rankingList.addAll(cachedRankingOne);
			rankingAdapter.setShowRank(true);
		} else if (tab == 2 && cachedRankingTwo != null && !cachedRankingTwo.isEmpty()) {
			rankingList.clear();
			rankingList.addAll(cachedRankingTwo);
			rankingAdapter.setShowRank(true);
		} else if (tab == 3 && cachedRankingThree != null && !cachedRankingThree.isEmpty()) {
			rankingList.clear();
			rankingList.addAll(cachedRankingThree);
			rankingAdapter.setShowRank(false);
		} else {
			loadRanking(true);
		}
	}

	public void changeDate(boolean isMonth, boolean fetchData) {
		// Like the trend presenter, the month branch stores yyyyMM for the month before now and
		// the day branch stores yyyyMMdd for the day before now; the stored value is the API form
		// and the message is the localized form.
		String date;
		Calendar calendar = Calendar.getInstance();
		if (isMonth) {
			calendar.add(Calendar.MONTH, -1);
			int year = calendar.get(Calendar.YEAR);
			int month = calendar.get(Calendar.MONTH) + 1;
			date = String.format(context.getString(R.string.text_year_month),
					String.valueOf(year), DateUtils.twoDigits(month));
			this.date = String.valueOf(year)+DateUtils.twoDigits(month);
		} else {
			calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 1);
			int year = calendar.get(Calendar.YEAR);
			int month = calendar.get(Calendar.MONTH) + 1;
			int day = calendar.get(Calendar.DATE);
			date = String.format(context.getString(R.string.text_year_month_day),
					String.valueOf(year), DateUtils.twoDigits(month), DateUtils.twoDigits(day));
			this.date = String.valueOf(year)+DateUtils.twoDigits(month)+DateUtils.twoDigits(day);
		}
		view.showMessage(date);

		if (fetchData) {
			buildRefreshParams();
		}
	}

	private void clearCaches() {
		// Runs before every full reload, so a later tab switch requests fresh data instead of
		// showing rankings from the earlier date or market.
		cachedRankingOne.clear();
		cachedRankingTwo.clear();
		cachedRankingThree.clear();
	}

	@Subscribe
	public void onMarketChanged(MarketListItem event) {
		// Handles a posted MarketListItem: a repeat of the current id is ignored; otherwise the
		// new market gets its load-more flag and a full reload, keeping the current date.
		String mId = event.getData().getMarketId();
		// Market id not changed
		if (mId.equals(marketId)) {
			return;
		}
		marketId = mId;
		view.setLoadMoreEnabled("1".equals(marketId));
		buildRefreshParams();
	}

	public void setDate(String date) {
		this.date = date;
		buildRefreshParams();
	}

	public void buildRefreshParams() {
		// Caches are cleared first, then the trend and the current tab's ranking are requested in
		// parallel; loadRanking(false) shows no loading dialog of its own.
		clearCaches();
		loadTrend();
		loadRanking(false);
	}

	/**
	 * 趋势数据
	 */
	private void loadTrend() {
		// The dialog appears only while the view is visible, but doOnEach still calls showEmpty on
		// every notification.
		if (view.isVisibleToUser()) {
			view.showLoadingDialog();
		}
		withTokenRefresh(model.fetchTrend(marketId, date), model)
				.compose(SchedulerUtils.applySchedulers())
				.map(res -> this.parseTrend(res))
				.doOnEach(notification -> this.onTrendFinished(notification))
				.subscribe(new ResultObserver<List<TrendData>>() {
					@Override
					protected void onSubscribed(Disposable d) {
						RankingPresenter.this.addSubscription(d);
					}

					@Override
					protected void onSuccess(List<TrendData> data) {
						RankingPresenter.this.onTrendLoaded(data);
					}

					@Override
					protected void onError(ApiException e) {
						view.showMessage2(e.message);
						// -1 becomes 0 and anything else becomes 1, so the -4 empty-data error
						// from parseTrend gives 1.
						view.showErrorCode((e.code == -1) ? 0 : 1);
					}
				});
	}

	private void onTrendFinished(Notification<List<TrendData>> notification) throws Exception {
		view.showEmpty();
	}

	private List<TrendData> parseTrend(MarketTrendBean bean) throws ApiException {
		// Throwing on empty data guarantees onTrendLoaded at least one record, so its get(0) is in
		// range.
		if (bean == null || bean.data == null || bean.data.isEmpty()) {
			throw new ApiException(-4,
					context.getString(R.string.text_empty_data),
					context.getString(R.string.text_empty_data));
		}

		List<TrendData> trendList = new ArrayList<>();
		// Refilled so titles and the returned records share one index order for onTrendSelected.
		titles.clear();
		for (MarketTrendBean.MarketTrendData data : bean.data) {
			titles.add(data.getTitle());

			TrendData trendData = new TrendData();
			trendData.setTitle(data.getTitle());
			trendData.setUnit(data.getUnit());
			trendData.setTrendValue(data.getValue());
			trendData.sethRate(data.getHb());
			trendData.settRate(data.getTb());

			List<MarketTrendBean.MarketTrendData.TrendList> list = data.getList();
			if (list == null || list.isEmpty()) {
				trendList.add(trendData);
				continue;
			}

			// 求最大值、最小值，处理时间显示
			List<TrendLineChart.TrendChartData> chartList = new ArrayList<>();
			double max, min;
			// Both bounds start at the first point's value and widen across every point in the
			// series.
			max = min = list.get(0).getValue();
			boolean shown = false;
			// For six-character dates this slice is the two-digit year and for eight-character
			// dates it is the month; shown lets only one point per series carry the longer label.
			String firstMonth = list.get(0).getDate()
					.substring(list.get(0).getDate().length() - 4, list.get(0).getDate().length() - 2);
			for (int i = 0; i < list.size(); i++) {
				MarketTrendBean.MarketTrendData.TrendList item = list.get(i);

				String date = item.getDate();
				String name;
				// yyyyMM or yyyyMMdd
				if (date.length() == 6) {
					name = date.substring(0, 4) + "/" + date.substring(4);
					// Monthly labels are MM, except that the first even index in a year different
					// from the first point's year gets YY/MM; a year change at index 3 puts YY/MM
					// on index 4.
					if (!date.substring(2, 4).equals(firstMonth) && i % 2 == 0 && !shown) {
						shown = true;
						date = date.substring(2, 4) + "/" + date.substring(4);
					} else {
						date = date.substring(4);
					}
				} else if (date.length() == 8) {
					name = date.substring(0, 4) + "/" + date.substring(4, 6)
							+ "/" + date.substring(6, 8);
					// Daily labels are DD, except that the first multiple-of-five index in a month
					// different from the first point's month gets MM/DD; a month change at index 7
					// puts it on index 10.
					if (!date.substring(4, 6).equals(firstMonth) && i % 5 == 0 && !shown) {
						shown = true;
						date = date.substring(4, 6) + "/" + date.substring(6);
					} else {
						date = date.substring(6);
					}
				} else {
					name = date;
				}
				TrendLineChart.TrendChartData chartData = new TrendLineChart.TrendChartData(
						date, name, item.getValue(), item.getHb());
				chartList.add(chartData);

				if (item.getValue() < min) {
					min = item.getValue();
				}
				if (item.getValue() > max) {
					max = item.getValue();
				}
			}
			trendData.setMinValue(min);
			trendData.setMaxValue(max);
			trendData.setTrendList(chartList);
			trendList.add(trendData);
		}

		return trendList;
	}

	private void onTrendLoaded(List<TrendData> data) {
		view.showLoading();
		trendList = data;
		// The selection is cleared so that no title tab stays highlighted from the earlier data,
		// and then the first series is shown.
		titleAdapter.clearSelection();
		view.showTrendDetail(data.get(0), 0);
	}

	/**
	 * 排名榜单
	 */
	private void loadRanking(boolean inDetail) {
		// inDetail is true only for tab switches. It pairs showLoadingDialog here with showEmpty in
		// onRankingEach.
		if (inDetail) {
			view.showLoadingDialog();
		}
		// Snapshot of the tab and market this request is for. For example, tab 1 is requested, the
		// user switches to tab 2, and the tab-1 reply then fails requestTab == currentTab, so it
		// neither replaces the list nor fills cache two.
		final int requestTab = currentTab;
		final String requestMarketId = marketId;
		Observable<MarketRankingBean> observable;
		// Market "1" gets the whole tab ranking; any other market gets only page 1 with 5 rows.
		if ("1".equals(marketId)) {
			observable = model.fetchRanking(marketId, date, currentTab);
		} else {
			observable = model.fetchRankingPage(marketId, date, currentTab, 1, 5);
		}
		withTokenRefresh(observable, model)
				.compose(SchedulerUtils.applySchedulers())
				.doOnEach(notification -> this.onRankingEach(inDetail, notification))
				.subscribe(new ApiObserver<MarketRankingBean>() {
					@Override
					protected void onSubscribed(Disposable d) {
						RankingPresenter.this.addSubscription(d);
					}

					@Override
					protected void onSuccess(MarketRankingBean data) {
						if (null == data || requestTab != currentTab
								|| !TextUtils.equals(requestMarketId, marketId)) {
							return;
						}
						// Non-200 statuses show the server message and leave both the list and the
						// caches unchanged.
						if (data.status == 200) {
							showRanking(data.data);
						} else {
							view.showMessage2(data.message);
						}
					}

					@Override
					protected void onError(ApiException e) {
						view.showMessage2(e.message);
					}
				});
	}

	private void onRankingEach(boolean inDetail, Notification<MarketRankingBean> notification) throws Exception {
		if (inDetail) {
			view.showEmpty();
		}
	}

	private void showRanking(List<MarketRankingBean.MarketRankingData> list) {
		if (null == list || list.isEmpty()) {
			// An empty result clears the displayed list but leaves the caches untouched, so that
			// tab is requested again on its next click.
			rankingList.clear();

			view.updateDateState(true, false);
			rankingAdapter.notifyDataSetChanged();
			return;
		}

		// The next-date control is enabled only for markets other than "1". The list is copied
		// into both the displayed list and the cache for currentTab, and any tab other than 1 or 2
		// lands in cache three.
		view.updateDateState(false, !"1".equals(marketId));
		rankingList.clear();
		rankingList.addAll(list);
		rankingAdapter.setShowRank((currentTab != 3));
		if (currentTab == 1) {
			cachedRankingOne.clear();
			cachedRankingOne.addAll(list);
		} else if (currentTab == 2) {
			cachedRankingTwo.clear();
			cachedRankingTwo.addAll(list);
		} else {
			cachedRankingThree.clear();
			cachedRankingThree.addAll(list);
		}
	}

	/**
	 * 商户排名榜单
	 */
	public void openMerchantRanking() {
		// Passes the current market and the API-form date under "market_id" and "ranking_date";
		// view.getActivity supplies the intent's context.
		Intent intent = new Intent(view.getActivity(), MerchantRankingActivity.class);
		intent.putExtra("market_id", marketId);
		intent.putExtra("ranking_date", date);
		view.startActivity2(intent);
	}

	@Override
	public void detachView() {
		// After unregistering, the caches are cleared and nulled; initView rebuilds them on the
		// next attach, and loadTab's null checks treat a nulled cache as a miss.
		super.detachView();
		EventBus.getDefault().unregister(this);
		clearCaches();
		cachedRankingOne = null;
		cachedRankingTwo = null;
		cachedRankingThree = null;
	}

}
