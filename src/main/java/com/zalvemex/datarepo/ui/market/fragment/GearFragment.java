/*
 * Shows a monthly rental dashboard: a headline rental efficiency value with rates and a trend
 * chart, totals split across three rental states, a pie chart with its own empty overlay, lease
 * contract figures and a ranking page with switchable tabs. GearPresenter fills it through the
 * GearContract.View2 callbacks once notifyChanged has attached the view and lazyLoad or a retry
 * has called reloadData. Dates can only be picked by month: the month/day switch is hidden, the
 * picker opens in type 1, and onDateSelected sends year plus month to setDate. The pie chart
 * starts with a grey placeholder slice, which showPieData replaces.
 */
package com.zalvemex.datarepo.ui.market.fragment;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.base.LazyFragment;
import com.zalvemex.datarepo.bean.GearContractBean;
import com.zalvemex.datarepo.bean.GearTrendBean;
import com.zalvemex.datarepo.bean.PieData;
import com.zalvemex.datarepo.bean.TrendData;
import com.zalvemex.datarepo.common.AmountFormatter;
import com.zalvemex.datarepo.common.StatusView;
import com.zalvemex.datarepo.ui.market.adapter.ClassifyTitleAdapter;
import com.zalvemex.datarepo.ui.market.adapter.GearRankingAdapter;
import com.zalvemex.datarepo.ui.market.adapter.TextSelectAdapter;
import com.zalvemex.datarepo.ui.market.adapter.TypeRateAdapterBackup;
import com.zalvemex.datarepo.ui.market.gear.GearContract;
import com.zalvemex.datarepo.ui.market.gear.GearPresenter;
import com.zalvemex.datarepo.util.DensityUtil;
import com.zalvemex.datarepo.util.RateViewUtils;
import com.zalvemex.datarepo.view.AnimateNumberTextView;
import com.zalvemex.datarepo.view.CheckableImageView;
import com.zalvemex.datarepo.view.GearPercentView;
import com.zalvemex.datarepo.view.TrendLineChart;
import com.zalvemex.datarepo.view.pie.AnimatedPieView;
import com.zalvemex.datarepo.view.pie.PieChartConfig;
import com.zalvemex.datarepo.view.wheel.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Uses the same date flow as the arrival screen, limited to months. Ranking switches come from a
 * tab adapter rather than a radio group.
 */
public class GearFragment extends LazyFragment<GearPresenter> implements
        RadioGroup.OnCheckedChangeListener, GearContract.View2,
        CheckableImageView.OnCheckChangeListener, DatePickerDialog.DatePickerListener {

    // 根布局
    @BindView(R.id.root_view) View rootView;
    // 品类统计
    @BindView(R.id.trend_title_recycler) RecyclerView classifyRecycler;
    /**
     * Hidden in setupViews, yet still registered for onCheckedChanged. Its month button is still
     * read in showRentInfo.
     */
    @BindView(R.id.month_day_rg) RadioGroup monthDayRadioGroup;
    // 按月
    @BindView(R.id.month_rb) RadioButton monthRadioButton;
    // 租赁饼状图
    @BindView(R.id.pie_view) AnimatedPieView pieView;
    /**
     * Receives the three rental counts from showRentInfo. Tapping it asks the presenter to share
     * and passes the view along.
     */
    @BindView(R.id.gear_percent_view) GearPercentView gearPercentView;
    // 总数
    @BindView(R.id.gear_count_tv) TextView gearCountTv;
    // 已租
    @BindView(R.id.rent_gear_dot) View rentGearDot;
    // 未租
    @BindView(R.id.unrent_gear_dot) View unRentGearDot;
    // 不可租
    @BindView(R.id.unavailable_gear_dot) View unAvailableGearDot;
    // 租赁效率标题
    @BindView(R.id.charged_title_tv) TextView chargeTitleTv;
    // 租赁效率
    @BindView(R.id.charged_tv) AnimateNumberTextView chargeTv;
    // 租赁效率环比
    @BindView(R.id.ring_rate_tv) TextView hRateTv;
    // 租赁效率同比
    @BindView(R.id.compare_rate_tv) TextView tRateTv;
    // 时间选择 checkbox
    @BindView(R.id.date_state_civ) CheckableImageView dateStateCiv;
    // 时间选择 TextView
    @BindView(R.id.date_tv) TextView dateTv;
    // 租赁效率趋势图
    @BindView(R.id.trend_chart) TrendLineChart trendLineChart;
    // 无数据 layout
    @BindView(R.id.no_data_layout) View noDataLayout;
    // 空视图
    @BindView(R.id.empty_chart_layout) View emptyChartLayout;
    /**
     * Horizontal tab strip whose adapter comes from setTrendAdapter.
     */
    @BindView(R.id.management_rate_recycler) RecyclerView rateTitleRecycler;
    /**
     * Vertical list filled through setTypeRateAdapter.
     */
    @BindView(R.id.rate_recycler) RecyclerView rateRecycler;
    /**
     * This text view and the next three are filled only by showLeaseContract.
     */
    @BindView(R.id.total_arrears_tv) TextView totalArrearsTv;
    @BindView(R.id.new_sign_contract_tv) TextView newSignContractTv;
    @BindView(R.id.expiring_contract_tv) TextView expiringContractTv;
    @BindView(R.id.expired_contract_tv) TextView expiredContractTv;
    // 饼状图无数据
    @BindView(R.id.empty_management_rate_layout) View emptyManagementRateLayout;
    /**
     * showEmptyState makes exactly one of this layout and gearContractRateLayout visible.
     */
    @BindView(R.id.gear_ranking_layout) View gearRankingLayout;
    /**
     * showRankingPage rewrites this title's gravity and right margin, and its cast there needs the
     * parent to be a FrameLayout.
     */
    @BindView(R.id.ranking_title_tv) TextView rankingTitleTv;
    @BindView(R.id.gear_contract_rate_layout) View gearContractRateLayout;
    /**
     * Ranking tabs, set through setRankTabAdapter, scrolling sideways.
     */
    @BindView(R.id.ranking_title_recycler) RecyclerView rankingTitleRecycler;
    @BindView(R.id.ranking_recycler) RecyclerView rankingRecycler;
    /**
     * Made visible in setupViews. A tap rebuilds the refresh parameters.
     */
    @BindView(R.id.land_usage_tv) TextView landUsageTv;
    /**
     * Hidden for ranking types 4 and 5.
     */
    @BindView(R.id.ranking_rate_frame) View rankingRateFrame;
    @BindView(R.id.ranking_rate_tv) TextView rankingRateTv;

    /**
     * Created on the first showLeaseContract call and reused after that.
     */
    private AmountFormatter amountFormatter;

    /**
     * Built in setupViews. Its retry action reloads all data.
     */
    private StatusView statusView;

    /**
     * Returns a layout resource id, not a count of items.
     */
    @Override
    public int getCount() {
        return R.layout.fragment_gear;
    }

    /**
     * The view is attached before setupViews, which also starts the placeholder pie animation.
     */
    @Override
    public void notifyChanged() {
        presenter.attachView(this);
        setupViews();
    }

    /**
     * 初始化相关视图
     */
    private void setupViews() {
        statusView = new StatusView.Builder(getContext())
                .setTarget(rootView)
                .setOnRetryListener(this::onRetry)
                .build();
        // The month/day switch is hidden because dates here are picked by month only. The month
        // button's checked state still picks the chart argument in showRentInfo.
        landUsageTv.setVisibility(View.VISIBLE);
        monthDayRadioGroup.setVisibility(View.GONE);
        chargeTitleTv.setText(R.string.text_rent_efficient);

        // Both ranking lists opt out of nested scrolling. The three title and tab strips scroll
        // horizontally, and the ranking and rate lists scroll vertically.
        rankingRecycler.setNestedScrollingEnabled(false);
        rankingTitleRecycler.setNestedScrollingEnabled(false);
        rankingRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        rateRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        classifyRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rateTitleRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rankingTitleRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        dateStateCiv.setImageCheckChangeListener(this);

        monthDayRadioGroup.setOnCheckedChangeListener(this);

        // Hides the classify strip while the chart is being touched, as the arrival screen does.
        trendLineChart.setChartTouchListener(new TrendLineChart.ChartTouchListener() {
            @Override
            public void onTouchStart() {
                classifyRecycler.setVisibility(View.GONE);
            }

            @Override
            public void onTouchEnd() {
                classifyRecycler.setVisibility(View.VISIBLE);
            }
        });

        // Dot colours and the pie configuration are set once, after the views are bound.
        setupDotColors();

        setupPieView();
    }

    /**
     * Retry and lazyLoad both call reloadData, while the land usage button calls
     * buildRefreshParams.
     */
    private void onRetry() {
        presenter.reloadData();
    }

    /**
     * 配置圆点颜色
     */
    private void setupDotColors() {
        ((GradientDrawable) rentGearDot.getBackground()).setColor(ContextCompat.getColor(getContext(), R.color.colorFFB863));
        ((GradientDrawable) unRentGearDot.getBackground()).setColor(ContextCompat.getColor(getContext(), R.color.colorFF5264));
        ((GradientDrawable) unAvailableGearDot.getBackground()).setColor(ContextCompat.getColor(getContext(), R.color.colorB3BBC5));
    }

    /**
     * 配置饼状图
     */
    private void setupPieView() {
        // Text size and stroke width are converted from dp to pixels, while the text margin 16 and
        // guide line length 32 are passed as raw numbers. Touch is off, and slices animate with
        // deceleration over 1000 ms from a start angle of -90.
        final PieChartConfig config = new PieChartConfig();
        config.strokeMode(false)
                .startAngle(-90f)
                .touchable(false)
                .textSize((float) DensityUtil.dp2px(14.0F))
                .strokeWidth(DensityUtil.dp2px(24.0F))
                .textMargin(16)
                .guideLineLength(32)
                .interpolator(new DecelerateInterpolator())
                .duration(1000L);
        pieView.applyConfig(config);

        // 给饼状图设置初始数据
        PieChartConfig pieChartConfig = pieView.getConfig();
        // One grey slice of weight 1, with labels off, fills the whole ring, so the chart is not
        // blank before showPieData supplies real slices.
        pieChartConfig.drawText(false)
                .addData(new PieData(ContextCompat.getColor(getContext(), R.color.colorF0F0F0), "", 1d));
        pieView.start(pieChartConfig);
    }

    @Override
    public void lazyLoad() {
        presenter.reloadData();
    }

    /**
     * The date row only flips the icon; the picker opens in onCheckChanged. Tapping the percent
     * view passes that view to showShare.
     */
    @OnClick({R.id.land_usage_tv, R.id.time_select_ll, R.id.gear_percent_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.land_usage_tv:
                presenter.buildRefreshParams();
                break;
            case R.id.time_select_ll:
                dateStateCiv.setChecked(!dateStateCiv.isChecked());
                break;
            case R.id.gear_percent_view:
                presenter.showShare(view);
                break;
            default:
                break;
        }
    }

    /**
     * Only the checked state opens the picker. onDatePickerDismissed unchecks the icon, so the
     * next tap opens it again.
     */
    @Override
    public void onCheckChanged(boolean isChecked) {
        // The picker is always opened with type 1, which matches onDateSelected building only year
        // plus month.
        if (isChecked) {
            Calendar calendar = Calendar.getInstance();
            long currentTime = calendar.getTimeInMillis();

            // 只按月选择
            DatePickerDialog pickerDialog = DatePickerDialog.newInstance(
                    RateViewUtils.toDate(calendar), currentTime, currentTime, 1, 0);
            pickerDialog.setTargetFragment(this, 0);
            pickerDialog.show(getFragmentManager(), "");
        }
    }

    /**
     * Only the month/day group is registered, and isMonth is true when month_rb is the checked
     * button.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group.getId() == R.id.month_day_rg) {
            boolean isMonth = checkedId == R.id.month_rb;
            presenter.updateDate(isMonth, true);
        }
    }

    /**
     * Always sends year plus month whatever dateType says, so "YYYY" and "MM" give "YYYYMM", and
     * day is ignored.
     */
    @Override
    public void onDateSelected(String year, String month, String day, int dateType) {
        String requestDate = year + month;
        String showText = String.format(getString(R.string.text_year_month), String.valueOf(year), String.valueOf(month));
        dateTv.setText(showText);

        presenter.setDate(requestDate);
    }

    @Override
    public void onDatePickerDismissed(int dateType) {
        dateStateCiv.setChecked(false);
    }

    /**
     * showLoading and showContent both leave StatusView on its content state.
     */
    @Override
    public void showLoading() {
        statusView.showContent();
    }

    @Override
    public void showContent() {
        statusView.showContent();
    }

    /**
     * 0 shows the network error screen; every other code shows the server error screen.
     */
    @Override
    public void showErrorCode(int errorCode) {
        if (errorCode == 0) {
            statusView.showNetworkError();
        } else {
            statusView.showServerError();
        }
    }

    /**
     * Presenter messages overwrite the date label.
     */
    @Override
    public void showMessage(String message) {
        dateTv.setText(message);
    }

    @Override
    public void setClassifyAdapter(ClassifyTitleAdapter adapter) {
        classifyRecycler.setAdapter(adapter);
    }

    @Override
    public boolean isVisibleToUser() {
        return visible;
    }

    @Override
    public void setRankTabAdapter(TextSelectAdapter adapter) {
        rankingTitleRecycler.setAdapter(adapter);
    }

    @Override
    public void setRankingAdapter(GearRankingAdapter adapter) {
        rankingRecycler.setAdapter(adapter);
    }

    @Override
    public void setTrendAdapter(ClassifyTitleAdapter adapter) {
        rateTitleRecycler.setAdapter(adapter);
    }

    @Override
    public void setTypeRateAdapter(TypeRateAdapterBackup adapter) {
        rateRecycler.setAdapter(adapter);
    }

    /**
     * true shows the ranking block and hides the contract/rate block, and false does the reverse,
     * so one of the two is always visible.
     */
    @Override
    public void showEmptyState(boolean show) {
        gearRankingLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        gearContractRateLayout.setVisibility(!show ? View.VISIBLE : View.GONE);
    }

    /**
     * Follows the arrival screen's trend item: a title with its unit, a value animated over 500
     * ms, absolute rates with the sign passed separately, and a 5 dp margin. Unlike that screen,
     * it does not scroll the classify strip.
     */
    @Override
    public void showRentInfo(TrendData rentTrendData, GearTrendBean.GearTrendData.RentInfo rentInfo) {
        // 租赁效率
        chargeTitleTv.setText(String.format(getString(R.string.text_trend_title),
                rentTrendData.getTitle(), rentTrendData.getUnit()));
        // 设置图表数据
        chargeTv.animateTo(rentTrendData.getTrendValue(), 500L, false);
        // 设置同比、环比比例
        String ringRateText = String.format(getString(R.string.text_h_rate), Math.abs(rentTrendData.gethRate()));
        String compareRateText = String.format(getString(R.string.text_t_rate), Math.abs(rentTrendData.gettRate()));
        int rateTextMargin = DensityUtil.dp2px(5.0F);
        RateViewUtils.setRateText(hRateTv, ringRateText, rentTrendData.gethRate(), rateTextMargin, false);
        RateViewUtils.setRateText(tRateTv, compareRateText, rentTrendData.gettRate(), rateTextMargin, false);

        // 更新趋势图
        List<TrendLineChart.TrendChartData> trendList = rentTrendData.getTrendList();
        // A null or empty trend list only shows the empty overlay, and the chart keeps what it
        // last drew.
        if (trendList != null && !trendList.isEmpty()) {
            trendLineChart.setData(rentTrendData.getTrendList(), rentTrendData.getMinValue(), rentTrendData.getMaxValue(),
                    monthRadioButton.isChecked() ? 2 : 5, false);
            emptyChartLayout.setVisibility(View.GONE);
        } else {
            emptyChartLayout.setVisibility(View.VISIBLE);
        }

        // With null rentInfo, the total and the percent view keep their previous values. The total
        // is grouped for the default locale, so 1234567 reads "1,234,567" in an English locale.
        // The counts go to the percent view in the order getRentAlready, getNoRent, getNotRent.
        if (rentInfo != null) {
            gearCountTv.setText(String.format(Locale.getDefault(), "%,d", rentInfo.getTotalCount()));
            List<Integer> datas = new ArrayList<>();
            datas.add(rentInfo.getRentAlready());
            datas.add(rentInfo.getNoRent());
            datas.add(rentInfo.getNotRent());
            gearPercentView.setupData(datas);
        }
    }

    /**
     * show toggles the no-data layout.
     */
    @Override
    public void showLoading(boolean show, boolean showLaneUsage) {
        noDataLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The arrears amount goes through format; the three contract counts go through
     * formatWithOption with true.
     */
    @Override
    public void showLeaseContract(GearContractBean.GearContractData.LeaseContractData data) {
        if (amountFormatter == null) {
            amountFormatter = new AmountFormatter();
        }

        totalArrearsTv.setText(amountFormatter.format(data.getArrearageAmount()));
        newSignContractTv.setText(amountFormatter.formatWithOption(data.getNewSignCount(), true));
        expiringContractTv.setText(amountFormatter.formatWithOption(data.getNextMonthExpireCount(), true));
        expiredContractTv.setText(amountFormatter.formatWithOption(data.getExpireCount(), true));
    }

    @Override
    public void showPieData(List<PieData> pieData) {
        // Null or empty data shows the empty overlay and leaves the previous slices, including the
        // placeholder, untouched. Otherwise the old slices are cleared first so repeated calls do
        // not pile up, labels are switched on (the placeholder had them off), and the animation
        // restarts.
        if (pieData == null || pieData.isEmpty()) {
            emptyManagementRateLayout.setVisibility(View.VISIBLE);
        } else {
            emptyManagementRateLayout.setVisibility(View.GONE);
            PieChartConfig pieChartConfig = pieView.getConfig();
            pieChartConfig.getDataList().clear();
            pieChartConfig.addDataList(pieData).drawText(true);
            pieView.start(pieChartConfig);
        }
    }

    /**
     * Types 4 and 5 have no rate column: the frame is hidden and the title moves to the right edge
     * with a 16 dp margin. Any other type shows the frame and centres the title with no margin.
     */
    @Override
    public void showRankingPage(String title, int rankType) {
        rankingTitleTv.setText(title);

        // The cast needs the title's parent to be a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rankingTitleTv.getLayoutParams();
        if (rankType == 4 || rankType == 5) {
            rankingRateFrame.setVisibility(View.GONE);
            params.gravity = Gravity.END;
            params.rightMargin = DensityUtil.dp2px(16.0F);
        } else {
            rankingRateFrame.setVisibility(View.VISIBLE);
            params.gravity = Gravity.CENTER;
            params.rightMargin = 0;
        }

        // The params object was changed in place. Setting it back makes the view lay out again
        // with the new gravity and margin.
        rankingTitleTv.setLayoutParams(params);
    }
}
