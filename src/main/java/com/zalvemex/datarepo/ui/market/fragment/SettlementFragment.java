/*
 * Shows a market settlement page: a headline value with its two rate figures, a trend line chart
 * with a title strip, a charged list and a ranking list with its own tab strip. A
 * SettlementPresenter drives the page through the TrendContract.SettlementView callbacks, which
 * install adapters, push trend details and toggle empty or error states. Dates flow in a loop:
 * tapping time_select_ll toggles dateStateCiv, and a check opens a DatePickerDialog targeted at
 * this fragment. onDateSelected passes the chosen date to presenter.setDates, and dismissal
 * unchecks the icon. Switching the month/day radio group calls presenter.updateDate.
 */
package com.zalvemex.datarepo.ui.market.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.util.DensityUtil;
import com.zalvemex.datarepo.util.RateViewUtils;
import com.zalvemex.datarepo.base.LazyFragment;
import com.zalvemex.datarepo.bean.TrendData;
import com.zalvemex.datarepo.common.StatusView;
import com.zalvemex.datarepo.ui.market.adapter.ChargedListAdapter;
import com.zalvemex.datarepo.ui.market.adapter.ClassifyTitleAdapter;
import com.zalvemex.datarepo.ui.market.adapter.RankingAdapter;
import com.zalvemex.datarepo.ui.market.adapter.TextSelectAdapter;
import com.zalvemex.datarepo.ui.market.settlement.SettlementPresenter;
import com.zalvemex.datarepo.ui.market.settlement.TrendContract;
import com.zalvemex.datarepo.view.AnimateNumberTextView;
import com.zalvemex.datarepo.view.CheckableImageView;
import com.zalvemex.datarepo.view.TrendLineChart;
import com.zalvemex.datarepo.view.wheel.DatePickerDialog;

import java.util.Calendar;
import java.util.List;

public class SettlementFragment extends LazyFragment<SettlementPresenter> implements RadioGroup.OnCheckedChangeListener, TrendContract.SettlementView, CheckableImageView.OnCheckChangeListener, DatePickerDialog.DatePickerListener {

  @BindView(R.id.root_view)
  View rootView;
  @BindView(R.id.trend_title_recycler)
  RecyclerView trendTitleRecycler;
  @BindView(R.id.trend_chart)
  TrendLineChart trendLineChart;
  @BindView(R.id.charged_recycler)
  RecyclerView chargedRecycler;
  @BindView(R.id.ranking_title_recycler)
  RecyclerView rankingTitleRecycler;
  @BindView(R.id.ranking_recycler)
  RecyclerView rankingRecycler;
  @BindView(R.id.date_tv)
  TextView dateTv;
  @BindView(R.id.date_state_civ)
  CheckableImageView dateStateCiv;
  @BindView(R.id.month_day_rg)
  RadioGroup monthDayRadioGroup;
  @BindView(R.id.month_rb)
  RadioButton monthRadioButton;
  @BindView(R.id.charged_title_tv)
  TextView chargeTitleTv;
  @BindView(R.id.charged_tv)
  AnimateNumberTextView chargeTv;
  @BindView(R.id.ring_rate_tv)
  TextView hRateTv;
  @BindView(R.id.compare_rate_tv)
  TextView tRateTv;
  @BindView(R.id.market_ranking_layout)
  View marketRankingLayout;
  @BindView(R.id.no_data_layout)
  View noDataLayout;
  @BindView(R.id.blank_view)
  View blankView;
  @BindView(R.id.empty_chart_layout)
  View emptyChartLayout;

  /**
   * This status view targets rootView rather than one list, so its error and empty states apply to
   * the whole page. It is created in initViews.
   */
  private StatusView statusView;

  @Override
  public int getCount() {
    return R.layout.fragment_settlement;
  }


  @Override
  public void notifyChanged() {
    // attachView comes before initViews, which creates statusView and wires every listener and
    // layout manager.
    presenter.attachView(this);
    initViews();
  }

  @Override
  public void lazyLoad() {
    // Both the first lazy load and the retry action go through buildRefreshParams, so a retry
    // repeats the initial request path.
    presenter.buildRefreshParams();
  }

  private void initViews() {
    statusView = new StatusView.Builder(getContext())
      .setTarget(rootView)
      .setOnRetryListener(this::onRetry)
      .build();

    // Nested scrolling is turned off for both vertical lists, so they no longer dispatch
    // nested-scroll events to a scrolling parent.
    chargedRecycler.setNestedScrollingEnabled(false);
    chargedRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    rankingRecycler.setNestedScrollingEnabled(false);
    rankingRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

    // The ranking tabs and the trend titles are single horizontal strips.
    rankingTitleRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    trendTitleRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    monthDayRadioGroup.setOnCheckedChangeListener(this);
    //日，月选择条件初始化
    dateStateCiv.setImageCheckChangeListener(this);
    // The trend title strip is hidden for the duration of a chart touch and shown again when the
    // touch ends.
    trendLineChart.setChartTouchListener(new TrendLineChart.ChartTouchListener() {
      @Override
      public void onTouchStart() {
        trendTitleRecycler.setVisibility(View.GONE);
      }

      @Override
      public void onTouchEnd() {
        trendTitleRecycler.setVisibility(View.VISIBLE);
      }
    });
  }

  private void onRetry() {
    presenter.buildRefreshParams();
  }

  @OnClick({R.id.time_select_ll})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.time_select_ll:
        // This only flips the icon's state. The picker itself is opened from onCheckChanged, not
        // here.
        dateStateCiv.setChecked(!dateStateCiv.isChecked());
        break;
    }
  }

  @Override
  public void onCheckChanged(boolean checked) {
    // Only a transition to checked opens the picker; unchecking does nothing further.
    if (checked) {
      Calendar calendar = Calendar.getInstance();
      long current = calendar.getTimeInMillis();

      // The picker starts on today's date; the current time also sets the years it offers and the
      // latest date. Its mode follows the month radio button.
      DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
        RateViewUtils.toDate(calendar),
        current,
        current,
        monthRadioButton.isChecked() ? 1 : 2, //1 按月，2 按日
        0
      );
      // The dialog's target is this fragment, with request code 0. Outcomes come back through the
      // DatePickerListener methods implemented below.
      datePickerDialog.setTargetFragment(this, 0);
      datePickerDialog.show(getFragmentManager(), "");
    }
  }


  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    if (group.getId() == R.id.month_day_rg) {
      // The first argument is true when the month button is chosen and false for the day button.
      // The second argument is always true here.
      presenter.updateDate(checkedId == R.id.month_rb, true);
    }
  }

  @Override
  public void onDateSelected(String year, String month, String day, int mode) {
    //manual time
    String date, labelDate;
    // The format follows the radio button at selection time. In month mode, year and month are
    // joined with no separator. In day mode, the day string is appended after them.
    if (monthRadioButton.isChecked()) {
      date = year + month;
      labelDate = String.format(getString(R.string.text_year_month), String.valueOf(year), String.valueOf(month));
    } else {
      date = year + month + day;
      labelDate = String.format(getString(R.string.text_year_month_day), String.valueOf(year), String.valueOf(month), String.valueOf(day));
    }

    // The label is shown at once, and both the compact date and the label are handed to the
    // presenter.
    dateTv.setText(labelDate);
    presenter.setDates(date, labelDate);
  }

  @Override
  public void onDatePickerDismissed(int requestCode) {
    // Unchecking the icon here lets the next tap check it again.
    dateStateCiv.setChecked(false);
  }

  @Override
  public void showLoading() {
    statusView.showContent();
  }

  @Override
  public void showErrorCode(int code) {
    // Code 0 shows the network-error state; any other value shows the server-error state.
    if (code == 0) {
      statusView.showNetworkError();
    } else {
      statusView.showServerError();
    }
  }

  @Override
  public void showMessage(String msg) {
    // Presenter messages are written into the date label.
    dateTv.setText(msg);
  }

  @Override
  public void setClassifyAdapter(ClassifyTitleAdapter adapter) {
    trendTitleRecycler.setAdapter(adapter);
  }

  @Override
  public boolean isVisibleToUser() {
    // The visible field comes from LazyFragment.
    return visible;
  }

  @Override
  public void setChargedAdapter(ChargedListAdapter adapter) {
    chargedRecycler.setAdapter(adapter);
  }

  @Override
  public void setTabAdapter(TextSelectAdapter adapter) {
    rankingTitleRecycler.setAdapter(adapter);
  }

  @Override
  public void setGearEnabled(boolean enabled) {
    // Exactly one of the ranking section and the blank placeholder is visible at any time.
    marketRankingLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
    blankView.setVisibility(enabled ? View.GONE : View.VISIBLE);
  }

  @Override
  public void showTrendDetail(TrendData data, int selection) {
    chargeTitleTv.setText(String.format(getString(R.string.text_trend_title), data.getTitle(), data.getUnit()));
    // The headline number animates to the new value over 500 ms.
    chargeTv.animateTo(data.getTrendValue(), 500L, false);
    // The texts use absolute values, while setRateText still receives the signed rate. For
    // example, a rate of -3.2 is written as 3.2 and passed as -3.2.
    String hString = String.format(getString(R.string.text_h_rate), Math.abs(data.gethRate()));
    String tString = String.format(getString(R.string.text_t_rate), Math.abs(data.gettRate()));

    // The padding is 5 dp converted to pixels for the current screen density.
    int padding = DensityUtil.dp2px(5.0F);
    RateViewUtils.setRateText(hRateTv, hString, data.gethRate(), padding, false);  //环比
    RateViewUtils.setRateText(tRateTv, tString, data.gettRate(), padding, false);  //同比

    //线形图
    List<TrendLineChart.TrendChartData> chartDatas = data.getTrendList();
    // A null or empty trend list shows the empty-chart layout instead of calling setData.
    if (chartDatas == null || chartDatas.isEmpty()) {
      emptyChartLayout.setVisibility(View.VISIBLE);
    } else {
      // The chart receives 2 as its fourth argument in month mode and 5 in day mode.
      trendLineChart.setData(data.getTrendList(),
        data.getMinValue(), data.getMaxValue(),
        monthRadioButton.isChecked() ? 2 : 5,
        false);
      // The title strip is scrolled so the entry at selection is in view.
      trendTitleRecycler.scrollToPosition(selection);
      emptyChartLayout.setVisibility(View.GONE);
    }
  }

  @Override
  public void setLoadMoreState(boolean noData, boolean isLoading) {
    // Only noData affects this view; it toggles the no-data layout.
    noDataLayout.setVisibility(noData ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setRankingAdapter(RankingAdapter adapter) {
    rankingRecycler.setAdapter(adapter);
  }


}
