/*
 * Loads parking payment data for a market and date, turns it into trend and payment-type data, and
 * pushes it to the attached view. load stores the market and date, hands the injected adapters to
 * the view and calls loadData; changeDate and setDate change the date and may reload. loadData
 * maps the response through parseSettlement and ends in showSettlement or onError, and the trends
 * saved by showSettlement are what onTrendSelected later indexes.
 */
package com.zalvemex.datarepo.ui.market.contract;

import io.reactivex.Notification;
import io.reactivex.disposables.Disposable;

import android.content.Context;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.api.ApiException;
import com.zalvemex.datarepo.api.ResultObserver;
import com.zalvemex.datarepo.base.presenter.BasePresenter;
import com.zalvemex.datarepo.bean.MarketTrendBean;
import com.zalvemex.datarepo.bean.ParkingChargeBean;
import com.zalvemex.datarepo.bean.PieData;
import com.zalvemex.datarepo.bean.SettlementParkingData;
import com.zalvemex.datarepo.bean.TrendData;
import com.zalvemex.datarepo.bean.TypeRateData;
import com.zalvemex.datarepo.ui.market.adapter.ClassifyTitleAdapter;
import com.zalvemex.datarepo.ui.market.adapter.TypeRateAdapterBackup;
import com.zalvemex.datarepo.util.DateUtils;
import com.zalvemex.datarepo.util.SchedulerUtils;
import com.zalvemex.datarepo.view.TrendLineChart;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 交款逻辑
 */
public class ChargePresenter extends BasePresenter<ChargeView.ChargeViewCallback, ChargeModelImpl> {

  /**
   * These fields are package-private so ChargePresenterMembersInjector can set them after
   * construction. They stay null until then, so load, changeDate and parseSettlement need an
   * injected instance.
   */
  Context context;
  List<String> titles;
  ClassifyTitleAdapter classifyAdapter;
  List<TypeRateData> typeRates;
  TypeRateAdapterBackup typeRateAdapter;

  private String marketId;
  private String date;
  /**
   * Null until the first successful load, which onTrendSelected checks for.
   */
  private List<TrendData> trends;

  public ChargePresenter(ChargeModelImpl model) {
    super(model);
  }

  @Override
  public void attachView(ChargeView.ChargeViewCallback view) {
    super.attachView(view);
  }

  /**
   * The view must already be attached. marketId is kept for every later loadData call, while date
   * can later be replaced.
   */
  public void load(String marketId, String date) {
    this.marketId = marketId;
    this.date = date;

    view.setClassifyAdapter(classifyAdapter);
    view.setTypeRateAdapter(typeRateAdapter);

    bindListeners();
    loadData();
  }

  private void bindListeners() {
    classifyAdapter.setListener((item, position) -> onTrendSelected(item, position));
  }

  private void onTrendSelected(String item, int position) {
    // Ignores taps made before any data has loaded, and positions past the end, such as position 3
    // when only three trends exist.
    if (trends == null || (position > trends.size() - 1)) {
      return;
    }

    view.showTrend(trends.get(position), position);
    view.selectTrend(position);
  }

  /**
   * Both branches count back from the current clock, not from the stored date: last month as
   * yyyyMM, or yesterday as yyyyMMdd. The stored date is overwritten either way.
   */
  public void changeDate(boolean isMonthly, boolean forward) {
    String str;

    Calendar calendar = Calendar.getInstance();
    if (isMonthly) {
      calendar.add(Calendar.MONTH, -1);
      int year = calendar.get(Calendar.YEAR);
      int month = calendar.get(Calendar.MONTH) + 1;

      str = String.format(context.getString(R.string.text_year_month),
          String.valueOf(year), DateUtils.twoDigits(month));
      date = "" + year + DateUtils.twoDigits(month);
    } else {
      // On the first of a month this sets day 0, which a lenient Calendar, the default, rolls back
      // to the last day of the previous month.
      calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);
      int year = calendar.get(Calendar.YEAR);
      int month = calendar.get(Calendar.MONTH) + 1;
      int day = calendar.get(Calendar.DAY_OF_MONTH);

      str = String.format(context.getString(R.string.text_year_month_day),
          String.valueOf(year), DateUtils.twoDigits(month), DateUtils.twoDigits(day));
      date = year + DateUtils.twoDigits(month) + DateUtils.twoDigits(day);
    }

    view.showMessage(str);
    // When forward is false the new date is only stored and takes effect on the next loadData
    // call.
    if (forward) {
      loadData();
    }
  }

  public void setDate(String date) {
    this.date = date;
    loadData();
  }

  public void loadData() {
    view.showLoadingDialog(); // 初始化

    // parseSettlement throws ApiException when the data is empty, so empty data reaches onError
    // just like a failed request.
    withTokenRefresh(model.fetchSettlement(marketId, date), model)
        .compose(SchedulerUtils.applySchedulers())
        .map(this::parseSettlement)
        .doOnEach(this::onNotification)
        .subscribe(new ResultObserver<SettlementParkingData>() {
          @Override
          protected void onSubscribed(Disposable d) {
            addSubscription(d);
          }

          @Override
          protected void onSuccess(SettlementParkingData data) {
            showSettlement(data);
          }

          // showErrorCode gets 0 for code -1 and 1 for any other code, including the -4 thrown for
          // empty data.
          @Override
          protected void onError(ApiException e) {
            view.showMessage2(e.displayMessage);
            view.showErrorCode(e.code == -1 ? 0 : 1);
          }
        });
  }

  /**
   * doOnEach calls this for every item, error and completion notification before they reach the
   * observer.
   */
  private void onNotification(Notification n) throws Exception {
    view.showEmpty();
  }

  /**
   * 解析数据
   */
  private SettlementParkingData parseSettlement(ParkingChargeBean d) throws Exception {
    if (d == null || d.data == null) {
      throw new ApiException(-4, context.getString(R.string.text_empty_data),
          context.getString(R.string.text_empty_data));
    }

    // 统计分析数据
    List<TrendData> trendList = new ArrayList<>();
    // Refilled with one title per trend, in the same order as trendList, so a position means the
    // same trend in both.
    titles.clear();

    for (MarketTrendBean.MarketTrendData trend : d.data.getTrendList()) {
      titles.add(trend.getTitle());

      TrendData trendData = new TrendData();
      trendData.setTitle(trend.getTitle());
      trendData.setUnit(trend.getUnit());
      trendData.setTrendValue(trend.getValue());
      trendData.sethRate(trend.getHb());
      trendData.settRate(trend.getTb());

      if (trend.getList() != null && !trend.getList().isEmpty()) {

        List<TrendLineChart.TrendChartData> chartList = new ArrayList<>();

        List<MarketTrendBean.MarketTrendData.TrendList> list = trend.getList();
        // Start from the first point and widen over every point. They are set only for trends that
        // have points.
        double maxValue = list.get(0).getValue();
        double minValue = list.get(0).getValue();

        // 日期标签
        String firstDate = list.get(0).getDate();
        int length = firstDate.length();
        // 取倒数第四、三位: 年月格式为年份后两位, 年月日格式为月份
        String firstMonth = firstDate.substring(length - 4, length - 2);
        // Only one point gets a prefixed label. It is the first point whose year (monthly) or
        // month (daily) differs from firstMonth at an allowed index. After that, overlap stays
        // true.
        boolean overlap = false; // 是否已显示过跨年/跨月的标签

        for (int i = 0; i < list.size(); i++) {
          MarketTrendBean.MarketTrendData.TrendList item = list.get(i);
          // This local shadows the date field and holds the point's own date, not the requested
          // one.
          String date = item.getDate();

          String labelDate;
          String dateValue;

          // Monthly example: if the year digits first change at index 3, an odd index, no prefix
          // appears there. Index 4 then shows YY/MM, and every other point shows just MM.
          if (date.length() == 6) { // 年月格式(YYYYMM)

            labelDate = date.substring(0, 4) + "/" + date.substring(4); // 年/月
            dateValue = date;

            // 取年份后两位, 比较年份
            if (!date.substring(2, 4).equals(firstMonth) && (i % 2) == 0 && !overlap) {
              dateValue = date.substring(2, 4) + "/" + date.substring(4); // 年/月
              overlap = true;
            } else {
              dateValue = dateValue.substring(4); // 月
            }
          } else if (date.length() == 8) { // 年月日格式(YYYYMMDD)

            labelDate = date.substring(0, 4) + "/" + date.substring(4, 6) + '/' + date.substring(6);
            dateValue = date;

            // 取月, 比较月份
            if (!date.substring(4, 6).equals(firstMonth) && ((i % 5) == 0) && !overlap) {
              // Daily prefixes are allowed only at indexes divisible by 5. If the month changes at
              // index 7, index 10 shows MM/DD, as long as its month still differs.
              dateValue = date.substring(4, 6) + "/" + date.substring(6);
              overlap = true;
            } else {
              dateValue = dateValue.substring(6); // 日
            }
          } else { // 其他格式
            // A date of any other length is used unchanged for both the axis text and the full
            // label.
            labelDate = date;
            dateValue = date;
          }

          chartList
              .add(new TrendLineChart.TrendChartData(dateValue, labelDate, item.getValue(), item.getHb()));

          if (item.getValue() < minValue) {
            minValue = item.getValue();
          }
          if (item.getValue() > maxValue) {
            maxValue = item.getValue();
          }
        }
        trendData.setMinValue(minValue);
        trendData.setMaxValue(maxValue);
        trendData.setTrendList(chartList);
      }

      trendList.add(trendData);
    }

    List<PieData> pieList = new ArrayList<>();
    List<TypeRateData> typeRateList = new ArrayList<>();
    int[] colors = context.getResources().getIntArray(R.array.compare_color_array);
    List<ParkingChargeBean.ParkingChargeData.PayTypeInfo> payList = d.data.getPayTypeInfo();
    for (int i = 0; i < payList.size(); i++) {
      ParkingChargeBean.ParkingChargeData.PayTypeInfo info = payList.get(i);
      // Colors cycle by index, so with four colors the fifth pay type reuses the first. The array
      // must not be empty, because the index is taken modulo its length.
      int color = colors[i % colors.length];

      pieList.add(new PieData(color, info.getName(), info.getRatio()));
      typeRateList
          .add(new TypeRateData(color, info.getName(), (float) info.getRatio()));
    }

    return new SettlementParkingData(trendList, pieList, typeRateList);
  }

  private void showSettlement(SettlementParkingData  data) {

    view.showLoading();

    trends = data.getTrendList();
    // Selection is reset and the first trend is shown. When there are no trends, showTrend is
    // skipped.
    classifyAdapter.clearSelection(); // 重置
    if (!trends.isEmpty()) {
      view.showTrend(trends.get(0), 0);
    }

    // The injected typeRates list is refilled in place rather than replaced, and then
    // typeRateAdapter is notified.
    typeRates.clear();
    typeRates.addAll(data.getTypeRateList());
    typeRateAdapter.notifyDataSetChanged();
    view.showPie(data.getPieList());
  }
}
