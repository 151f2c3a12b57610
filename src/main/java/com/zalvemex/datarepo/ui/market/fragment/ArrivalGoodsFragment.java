/*
 * Shows an arrival statistics screen with a horizontal strip of trend titles, a headline value
 * with ring and year-on-year rates, a trend line chart and a ranking list, all filled by
 * TrendPresenter through the TrendContract.TrendView callbacks below. notifyChanged attaches this
 * view to the presenter and wires the listeners, and lazyLoad then asks the presenter to build
 * request parameters. User input goes back to the presenter: the month/day switch calls
 * updateDate, the category/variety switch calls setRankingType, and a date picked in
 * DatePickerDialog becomes a compact string for setDate. The view fields are filled by
 * ArrivalGoodsFragment_ViewBinding.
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
import com.zalvemex.datarepo.base.LazyFragment;
import com.zalvemex.datarepo.bean.TrendData;
import com.zalvemex.datarepo.common.StatusView;
import com.zalvemex.datarepo.ui.market.adapter.ClassifyTitleAdapter;
import com.zalvemex.datarepo.ui.market.adapter.RankingAdapter;
import com.zalvemex.datarepo.ui.market.trend.presenter.TrendContract;
import com.zalvemex.datarepo.ui.market.trend.presenter.TrendPresenter;
import com.zalvemex.datarepo.util.DensityUtil;
import com.zalvemex.datarepo.util.RateViewUtils;
import com.zalvemex.datarepo.view.AnimateNumberTextView;
import com.zalvemex.datarepo.view.CheckableImageView;
import com.zalvemex.datarepo.view.TrendLineChart;
import com.zalvemex.datarepo.view.wheel.DatePickerDialog;

import java.util.Calendar;
import java.util.List;

/**
 * Views are injected by ButterKnife and cleared again on unbind, so every callback below relies on
 * being called while they are bound. This one object listens to both radio groups, the date icon
 * and the picker dialog, and tells the sources apart by view or group id.
 */
public class ArrivalGoodsFragment extends LazyFragment<TrendPresenter> implements
        RadioGroup.OnCheckedChangeListener, TrendContract.TrendView, CheckableImageView.OnCheckChangeListener,
        DatePickerDialog.DatePickerListener {

    // 根布局
    @BindView(R.id.root_view) View rootView;
    // 趋势标题 RecyclerView
    @BindView(R.id.trend_title_recycler) RecyclerView trendTitleRecycler;
    // 趋势图
    @BindView(R.id.trend_chart) TrendLineChart trendLineChart;
    // 到货排行 RecyclerView
    @BindView(R.id.ranking_recycler) RecyclerView rankingRecycler;
    // 时间选择 TextView
    @BindView(R.id.date_tv) TextView dateTv;
    // 时间选择 checkbox
    @BindView(R.id.date_state_civ) CheckableImageView dateStateCiv;
    // 选择月、日的 RadioGroup
    @BindView(R.id.month_day_rg) RadioGroup monthDayRadioGroup;
    // 按月的 RadioButton
    @BindView(R.id.month_rb) RadioButton monthRadioButton;
    // 趋势标题 TextView
    @BindView(R.id.charged_title_tv) TextView chargeTitleTv;
    // 趋势数据 TextView
    @BindView(R.id.charged_tv) AnimateNumberTextView chargeTv;
    // 环比文字
    @BindView(R.id.ring_rate_tv) TextView hRateTv;
    // 同比文字
    @BindView(R.id.compare_rate_tv) TextView tRateTv;
    // 排行榜标题 TextView
    @BindView(R.id.market_ranking_tv) TextView marketRankingTv;
    // 切换按品类、品种统计的 RadioGroup
    @BindView(R.id.arrival_type_rg) RadioGroup arrivalTypeRg;
    // 更多 按钮
    @BindView(R.id.more_tv) TextView moreTv;
    // 无数据 视图
    @BindView(R.id.no_data_layout) View noDataLayout;
    // 趋势图无数据 视图
    @BindView(R.id.empty_chart_layout) View emptyChartLayout;

    // 状态控制类
    private StatusView stateHelper;

    /**
     * Returns a layout resource id, not a count of items.
     */
    @Override
    public int getCount() {
        return R.layout.fragment_arrival_goods;
    }

    /**
     * The view is attached before setupViews, so the presenter already has it when any listener
     * registered there calls in.
     */
    @Override
    public void notifyChanged() {
        presenter.attachView(this);
        setupViews();
    }

    private void setupViews() {
        // Wraps the root view with status screens. Its retry action calls onRefresh, which
        // rebuilds the refresh parameters the same way lazyLoad does.
        stateHelper = new StatusView.Builder(getContext())
                .setTarget(rootView)
                .setOnRetryListener(this::onRefresh)
                .build();
        // With nested scrolling off, the ranking list does not take part in nested scrolling with
        // its parents, and its rows are laid out vertically.
        rankingRecycler.setNestedScrollingEnabled(false);
        rankingRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The title strip scrolls sideways. showTrendItem and highlightItem scroll it to a given
        // position.
        trendTitleRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        dateStateCiv.setImageCheckChangeListener(this);

        // Both groups share onCheckedChanged, which tells them apart by group id.
        arrivalTypeRg.setOnCheckedChangeListener(this);
        monthDayRadioGroup.setOnCheckedChangeListener(this);

        // The title strip is hidden while the chart is being touched and shown again when the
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

    private void onRefresh() {
        presenter.buildRefreshParams();
    }

    @Override
    public void lazyLoad() {
        presenter.buildRefreshParams();
    }

    /**
     * The more button opens the full ranking page. The date row only flips the check icon; the
     * picker itself is opened in onCheckChanged.
     */
    @OnClick({R.id.more_tv, R.id.time_select_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.more_tv:
                presenter.openRankingPage();
                break;
            case R.id.time_select_ll:
                dateStateCiv.setChecked(!dateStateCiv.isChecked());
                break;
            default:
                break;
        }
    }

    /**
     * Runs when the date icon flips, and only the checked state opens the picker.
     * onDatePickerDismissed unchecks the icon, so the next tap opens the picker again. The current
     * time is passed twice, along with the mode read from the month button at that moment.
     */
    @Override
    public void onCheckChanged(boolean isChecked) {
        if (isChecked) {
            Calendar calendar = Calendar.getInstance();
            long currentTime = calendar.getTimeInMillis();

            // 1: 按月选择，2: 按日选择
            int dateType = monthRadioButton.isChecked() ? 1 : 2;

            DatePickerDialog pickerDialog = DatePickerDialog.newInstance(
                    RateViewUtils.toDate(calendar), currentTime, currentTime, dateType, 0);
            // Registers this fragment as the dialog's target fragment, the usual way a dialog
            // fragment reaches the fragment that opened it.
            pickerDialog.setTargetFragment(this, 0);
            pickerDialog.show(getFragmentManager(), "");
        }
    }

    /**
     * For the month/day group, checking month_rb passes true to updateDate and any other button
     * passes false, always with true as the second argument. For the ranking group, variety_rb
     * maps to rank type 1 and any other button to 2.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group.getId() == R.id.month_day_rg) {
            boolean isMonth = checkedId == R.id.month_rb;
            presenter.updateDate(isMonth, true);
        } else if (group.getId() == R.id.arrival_type_rg) {
            int rankType = checkedId == R.id.variety_rb ? 1 : 2;
            presenter.setRankingType(rankType);
        }
    }

    /**
     * The format follows the month button's state at this moment, not the dateType argument. Parts
     * are joined with no separator: year "YYYY", month "MM" and day "DD" give "YYYYMM" in month
     * mode and "YYYYMMDD" in day mode. The label uses the matching localized string.
     */
    @Override
    public void onDateSelected(String year, String month, String day, int dateType) {
        String showText;
        String requestDate;
        if (monthRadioButton.isChecked()) {
            showText = String.format(getString(R.string.text_year_month), String.valueOf(year), String.valueOf(month));
            requestDate = year + month;
        } else {
            showText = String.format(getString(R.string.text_year_month_day), String.valueOf(year),
                    String.valueOf(month), String.valueOf(day));
            requestDate = year + month + day;
        }

        dateTv.setText(showText);
        presenter.setDate(requestDate);
    }

    /**
     * Unchecks the icon. onCheckChanged ignores false, so this does not reopen the picker.
     */
    @Override
    public void onDatePickerDismissed(int dateType) {
        dateStateCiv.setChecked(false);
    }

    /**
     * Loading and content both end in the same StatusView state here.
     */
    @Override
    public void showLoading() {
        stateHelper.showContent();
    }

    /**
     * An error code of 0 shows the network error screen; any other code, negative ones included,
     * shows the server error screen.
     */
    @Override
    public void showErrorCode(int errorCode) {
        if (errorCode == 0) {
            stateHelper.showNetworkError();
        } else {
            stateHelper.showServerError();
        }
    }

    /**
     * Presenter messages replace the date label text, and the next date selection overwrites them.
     */
    @Override
    public void showMessage(String message) {
        dateTv.setText(message);
    }

    @Override
    public void setClassifyAdapter(ClassifyTitleAdapter adapter) {
        trendTitleRecycler.setAdapter(adapter);
    }

    /**
     * Returns the visible flag inherited from LazyFragment.
     */
    @Override
    public boolean isVisibleToUser() {
        return visible;
    }

    @Override
    public void setRankingAdapter(RankingAdapter adapter) {
        rankingRecycler.setAdapter(adapter);
    }

    /**
     * Only changes the ranking header. true hides the category/variety switch and the more button
     * and titles the list as market ranking. false shows both and titles it as arrival ranking.
     */
    @Override
    public void setLoading(boolean showRanking) {
        int visibility = showRanking ? View.GONE : View.VISIBLE;
        arrivalTypeRg.setVisibility(visibility);
        moreTv.setVisibility(visibility);
        marketRankingTv.setText(showRanking ? R.string.text_market_ranking : R.string.text_arrival_ranking);
    }

    /**
     * Fills the headline block and the chart from one trend item. The value animates over 500 ms.
     * Both rates are shown as absolute values, so -3.2 reads as 3.2, while the signed rate goes to
     * RateViewUtils.setRateText together with a 5 dp margin converted to pixels.
     */
    @Override
    public void showTrendItem(TrendData data, int clickPosition) {
        // 设置图表标题
        chargeTitleTv.setText(String.format(getString(R.string.text_trend_title),
                data.getTitle(), data.getUnit()));
        // 设置图表数据
        chargeTv.animateTo(data.getTrendValue(), 500L, false);
        // 设置同比、环比比例
        String ringRateText = String.format(getString(R.string.text_h_rate), Math.abs(data.gethRate()));
        String compareRateText = String.format(getString(R.string.text_t_rate), Math.abs(data.gettRate()));
        int rateTextMargin = DensityUtil.dp2px(5.0F);
        RateViewUtils.setRateText(hRateTv, ringRateText, data.gethRate(), rateTextMargin, false);
        RateViewUtils.setRateText(tRateTv, compareRateText, data.gettRate(), rateTextMargin, false);

        // 更新趋势图
        List<TrendLineChart.TrendChartData> trendList = data.getTrendList();
        // Only a non-empty list redraws the chart and scrolls the title strip to clickPosition. A
        // null or empty list shows the empty overlay and leaves the chart's previous data in
        // place. The chart's fourth argument is 2 in month mode and 5 in day mode.
        if (trendList != null && !trendList.isEmpty()) {
            trendLineChart.setData(data.getTrendList(), data.getMinValue(), data.getMaxValue(),
                    monthRadioButton.isChecked() ? 2 : 5, false);
            trendTitleRecycler.scrollToPosition(clickPosition);
            emptyChartLayout.setVisibility(View.GONE);
        } else {
            emptyChartLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The two flags act independently. setLoading also toggles moreTv, so whichever call runs
     * later decides its visibility.
     */
    @Override
    public void showRankingState(boolean showNoDataLayout, boolean showMoreTv) {
        noDataLayout.setVisibility(showNoDataLayout ? View.VISIBLE : View.GONE);
        moreTv.setVisibility(showMoreTv ? View.VISIBLE : View.GONE);
    }

    /**
     * Scrolls the title strip so the item at position is in view; nothing else is updated.
     */
    @Override
    public void highlightItem(int position) {
        trendTitleRecycler.scrollToPosition(position);
    }
}
