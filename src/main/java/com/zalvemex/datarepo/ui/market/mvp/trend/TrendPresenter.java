/*
 * Loads a market's trend series and ranking for one date and pushes them into the view and the
 * injected adapters. init stores the market and date, installs the adapters, hooks title clicks
 * and fires two independent requests; changeDate and setDate replace the date and can fire them
 * again. parseTrend turns the trend response into TrendData records with chart points and min/max,
 * and refills the titles list in the same order, so a later title click picks its record by index.
 * The ranking response replaces the contents of the injected rankingList, and then its adapter is
 * notified.
 */
package com.zalvemex.datarepo.ui.market.mvp.trend;

import io.reactivex.Notification;
import io.reactivex.disposables.Disposable;

import android.content.Context;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.base.presenter.BasePresenter;
import com.zalvemex.datarepo.bean.MarketRankingBean;
import com.zalvemex.datarepo.bean.MarketTrendBean;
import com.zalvemex.datarepo.bean.TrendData;
import com.zalvemex.datarepo.api.ApiException;
import com.zalvemex.datarepo.api.ApiObserver;
import com.zalvemex.datarepo.api.ResultObserver;
import com.zalvemex.datarepo.ui.market.adapter.ClassifyTitleAdapter;
import com.zalvemex.datarepo.ui.market.adapter.RankingAdapter;
import com.zalvemex.datarepo.util.DateUtils;
import com.zalvemex.datarepo.util.SchedulerUtils;
import com.zalvemex.datarepo.view.TrendLineChart;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TrendPresenter extends BasePresenter<TrendContract.TrendView, TrendModelImpl> {

	/**
	 * These five fields are written only by TrendPresenterMembersInjector after construction and
	 * are null until then, so init must not run before injection.
	 */
	Context context;
	List<String> titles;
	ClassifyTitleAdapter titleAdapter;
	List<MarketRankingBean.MarketRankingData> rankingList;
	RankingAdapter listAdapter;
	
	/**
	 * Digits in yyyyMM or yyyyMMdd form sent with both requests; init, changeDate and setDate
	 * replace it.
	 */
	private String date;
	/**
	 * Last parsed records, index-aligned with titles; null until the first trend response
	 * succeeds.
	 */
	private List<TrendData> trendList;

	private String marketId;

	public TrendPresenter(TrendModelImpl model) {
		super(model);
	}

	@Override
	public void attachView(TrendContract.TrendView view) {
		super.attachView(view);
	}

	/**
	 * Needs attachView first, because view is used directly, and the injected adapters. Each call
	 * sets the title listener again and fires both requests.
	 */
	public void init(String marketId, String date) {
		this.date = date;
		this.marketId = marketId;
		view.setClassifyAdapter(titleAdapter);
		view.setListAdapter(listAdapter);

		// 监听标题点击
		bindTitleListeners();
		// 请求数据
		buildRefreshParams();
	}

	private void bindTitleListeners() {
		titleAdapter.setListener((title, position) -> onTitleSelected(title, position));
	}

	private void onTitleSelected(String title, int position) {
		// Ignores clicks before any trend data has arrived and positions past the end; with three
		// records, position 3 returns here.
		if (trendList == null || position > trendList.size() - 1) {
			return;
		}
		view.showTrendDetail(trendList.get(position), position);
	}

	/**
	 * Always counts back from the current time, not from this.date. In January, adding -1 to MONTH
	 * gives December of the previous year, clamping the day. Calendar is lenient, so on the 1st
	 * DATE 0 becomes the last day of the previous month.
	 */
	public void changeDate(boolean isMonth, boolean fetchData) {
		String date;
		Calendar calendar = Calendar.getInstance();
		if (isMonth) {
			calendar.add(Calendar.MONTH, -1);
			int year = calendar.get(Calendar.YEAR);
			int month = calendar.get(Calendar.MONTH) + 1;
			date = String.format(context.getString(R.string.text_year_month),
					String.valueOf(year), DateUtils.twoDigits(month));
			// this.date keeps the bare digits the API receives, while the local date holds the
			// localized text passed to showMessage.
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
		
		// With fetchData false, only the stored date and the message change; the next
		// buildRefreshParams call uses the new date.
		if (fetchData) {
			buildRefreshParams();
		}
	}

	public void setDate(String date) {
		this.date = date;
		buildRefreshParams();
	}

	/**
	 * The two requests run independently, so the trend detail and the ranking list can update in
	 * either order.
	 */
	public void buildRefreshParams() {
		loadTrend();
		loadRanking();
	}
	
	private void loadTrend() {
		view.showLoadingDialog();
		// map turns an empty response into ApiException -4, which reaches onError below instead of
		// onSuccess; doOnEach sees every notification, so showEmpty runs after success and after
		// failure alike.
		withTokenRefresh(model.fetchTrend(marketId, date), model)
				.compose(SchedulerUtils.applySchedulers())
				.map(res -> this.parseTrend(res))
				.doOnEach(notification -> this.onTrendEach(notification))
				.subscribe(new ResultObserver<List<TrendData>>() {
					@Override
					protected void onSubscribed(Disposable d) {
						TrendPresenter.this.addSubscription(d);
					}

					@Override
					protected void onSuccess(List<TrendData> data) {
						TrendPresenter.this.onTrendLoaded(data);
					}

					@Override
					protected void onError(ApiException e) {
						view.showMessage2(e.message);
						// Code -1 maps to 0 and every other code maps to 1, so the -4 empty-data
						// error from parseTrend shows 1.
						view.showErrorCode((e.code == -1) ? 0 : 1);
					}
				});
	}
	
	private void onTrendEach(Notification<List<TrendData>> notification) throws Exception {
		view.showEmpty();
	}

	private List<TrendData> parseTrend(MarketTrendBean bean) throws ApiException {
		// Empty data is raised as an error rather than returned as an empty list, so onTrendLoaded
		// always receives at least one record.
		if (bean == null || bean.data == null || bean.data.isEmpty()) {
			throw new ApiException(-4,
					context.getString(R.string.text_empty_data),
					context.getString(R.string.text_empty_data));
		}
		
		List<TrendData> trendList = new ArrayList<>();
		// Cleared and refilled so titles holds exactly one entry per returned series, in the same
		// order as the records.
		titles.clear();
		for (MarketTrendBean.MarketTrendData data : bean.data) {
			titles.add(data.getTitle());

			TrendData trendData = new TrendData();
			trendData.setTitle(data.getTitle());
			trendData.setUnit(data.getUnit());
			trendData.setTrendValue(data.getValue());
			trendData.sethRate(data.getHb());
			trendData.settRate(data.getTb());
			// A series without points still yields a record, with no chart list or min/max set,
			// which keeps titles and records index-aligned.
			if (data.getList() == null || data.getList().isEmpty()) {
				trendList.add(trendData);
				continue;
			}

			// 求最大值、最小值，处理时间显示
			List<TrendLineChart.TrendChartData> chartList = new ArrayList<>();
			List<MarketTrendBean.MarketTrendData.TrendList> list = data.getList();
			double max, min;
			// Both bounds start at the first point's value and widen as the loop scans every
			// point.
			max = min = list.get(0).getValue();
			boolean shown = false;
			// The slice length-4..length-2 is characters 2–3 (the two-digit year) for
			// six-character dates and characters 4–5 (the month) for eight-character dates; shown
			// lets only one point per series get the longer label.
			String firstMonth = list.get(0).getDate()
					.substring(list.get(0).getDate().length() - 4, list.get(0).getDate().length() - 2);
			for (int i = 0; i < list.size(); i++) {
				MarketTrendBean.MarketTrendData.TrendList item = list.get(i);

				String date = item.getDate();
				String name;
				// yyyyMM or yyyyMMdd
				if (date.length() == 6) {
					name = date.substring(0, 4) + "/" + date.substring(4);
                    // Monthly points are normally labelled MM; the first even index whose year
                    // differs from the first point's year gets YY/MM. For example, if index 2
                    // opens a new year it reads YY/MM, but if the change falls on index 3, index 4
                    // carries it instead.
                    if(!date.substring(2, 4).equals(firstMonth) && i%2==0 && !shown){
                        shown = true;
                        date = date.substring(2, 4) + "/" + date.substring(4);
                    } else {
                        date = date.substring(4);
                    }
				} else if (date.length() == 8) {
					name = date.substring(0, 4) + "/" + date.substring(4, 6) + "/" + date.substring(6, 8);
                    // Daily points are labelled DD; the first index that is a multiple of five and
                    // whose month differs from the first point's month gets MM/DD. For example, a
                    // month change at index 7 puts MM/DD on index 10.
                    if(!date.substring(4, 6).equals(firstMonth) && i%5==0 && !shown){
                        shown = true;
                        date = date.substring(4, 6) + "/" + date.substring(6);
                    } else {
                        date = date.substring(6);
                    }
				} else {
					// Dates of any other length are used unchanged for both the short label and
					// the full name.
					name = date;
				}
				
				// date now holds the short axis label and name holds the full slash-separated
				// date.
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
		// Runs only on success. get(0) is in range because parseTrend throws on empty input, and
		// the selection is cleared before the first series is shown.
		view.showLoading();

		trendList = data;
		titleAdapter.clearSelection();
		view.showTrendDetail(data.get(0), 0);
	}

	/**
	 * 请求排名榜单
	 */
	private void loadRanking() {
		withTokenRefresh(model.fetchRanking(marketId, date), model)
				.compose(SchedulerUtils.applySchedulers())
				.subscribe(new ApiObserver<MarketRankingBean>() {
					@Override
					protected void onSubscribed(Disposable d) {
						TrendPresenter.this.addSubscription(d);
					}

					@Override
					protected void onSuccess(MarketRankingBean data) {
						if (null == data) {
							return;
						}
						// A status other than 200 shows the server message and leaves the current
						// list untouched; a null response is ignored entirely.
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

	private void showRanking(List<MarketRankingBean.MarketRankingData> list) {
		// Null and empty results clear the list and call updateDateState(true, false), while a
		// non-empty result calls updateDateState(false, false). The same injected list object is
		// refilled in place before the adapter is notified.
		if (null == list || list.isEmpty()) {
			rankingList.clear();

			view.updateDateState(true, false);
			listAdapter.notifyDataSetChanged();
			return;
		}

		view.updateDateState(false, false);
		rankingList.clear();
		rankingList.addAll(list);
		listAdapter.notifyDataSetChanged();
	}
}
