/*
 * Parking-fee screen for one market: it reads the market id and date from the launching intent,
 * closes itself with a message when the id is empty, then builds the page and asks ChargePresenter
 * to load data. The presenter answers through the ChargeView callbacks implemented here:
 * showTrend, showPie, the two adapter setters, selectTrend, showMessage and the error and loading
 * hooks. Tapping the time row toggles dateStateCiv, whose checked state opens a DatePickerDialog,
 * and a picked date goes to presenter.setDate. Switching the month/day tab calls
 * presenter.changeDate. The month radio button's checked state picks month or day handling for the
 * picker mode, date text and chart type.
 */
package com.zalvemex.datarepo.ui.market.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.base.BaseActivity;
import com.zalvemex.datarepo.bean.PieData;
import com.zalvemex.datarepo.bean.TrendData;
import com.zalvemex.datarepo.common.StatusView;
import com.zalvemex.datarepo.ui.market.adapter.ClassifyTitleAdapter;
import com.zalvemex.datarepo.ui.market.adapter.TypeRateAdapterBackup;
import com.zalvemex.datarepo.ui.market.contract.ChargePresenter;
import com.zalvemex.datarepo.ui.market.contract.ChargeView;
import com.zalvemex.datarepo.util.DensityUtil;
import com.zalvemex.datarepo.util.RateViewUtils;
import com.zalvemex.datarepo.view.AnimateNumberTextView;
import com.zalvemex.datarepo.view.CheckableImageView;
import com.zalvemex.datarepo.view.TrendLineChart;
import com.zalvemex.datarepo.view.pie.AnimatedPieView;
import com.zalvemex.datarepo.view.pie.PieChartConfig;
import com.zalvemex.datarepo.view.wheel.DatePickerDialog;

import java.util.Calendar;
import java.util.List;

/**
 * 停车费数据
 */
public class ParkingChargeActivity extends BaseActivity<ChargePresenter> implements
        RadioGroup.OnCheckedChangeListener, ChargeView.ChargeViewCallback,
        CheckableImageView.OnCheckChangeListener, DatePickerDialog.DatePickerListener {

    /**
     * Required market id from the "market_id" extra, passed to presenter.load.
     */
    private String marketId;
    /**
     * Its length sets the starting tab: eight characters select day mode, and any other value,
     * null included, selects month mode.
     */
    private String marketDate; // 市场日期
    /**
     * Written to dateTv once at the end of setupPage.
     */
    private String marketShowDate; // 市场显示日期
    /**
     * Built in setupPage, so showLoading and showErrorCode assume setupPage has already run.
     */
    private StatusView pageStateHelper;

    /**
     * The view that StatusView swaps between content and error pages.
     */
    @BindView(R.id.root_view)
    View rootView;
    /**
     * Spacer whose height initView sets to the status bar height.
     */
    @BindView(R.id.status)
    View statusView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.time_select_ll)
    LinearLayout timeSelectLl;
    @BindView(R.id.charged_title_tv)
    TextView chargeTitleTv;
    @BindView(R.id.charged_tv)
    AnimateNumberTextView chargeTv;
    @BindView(R.id.ring_rate_tv)
    TextView hRateTv;
    @BindView(R.id.compare_rate_tv)
    TextView tRateTv;
    @BindView(R.id.trend_title_recycler)
    RecyclerView classifyRecycler;
    @BindView(R.id.trend_chart)
    TrendLineChart trendLineChart;

    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.date_state_civ)
    CheckableImageView dateStateCiv;

    @BindView(R.id.month_day_rg)
    RadioGroup monthDayRadioGroup;
    @BindView(R.id.month_rb)
    RadioButton monthRadioButton;

    @BindView(R.id.pie_view)
    AnimatedPieView pieView;
    @BindView(R.id.pay_recycler)
    RecyclerView payRecycler;
    /**
     * Made visible by showTrend when the trend list is null or empty.
     */
    @BindView(R.id.empty_chart_layout)
    View emptyChartLayout;
    /**
     * Made visible by showPie when the pie list is null or empty.
     */
    @BindView(R.id.empty_management_rate_layout)
    View emptyManagementRateLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_parking_charge;
    }

    @Override
    public void beforeLayout(Bundle savedState) {
        super.beforeLayout(savedState);
        Intent intent = getIntent();
        // With no intent all three values stay null, and the empty-id check below handles that.
        if (intent != null) {
            marketId = intent.getStringExtra("market_id");
            marketDate = intent.getStringExtra("market_date");
            marketShowDate = intent.getStringExtra("market_show_date");
        }

        // TextUtils.isEmpty covers both null and "" ids.
        if (TextUtils.isEmpty(marketId)) {
            showMessage(R.string.text_market_id_cannot_be_null);
            finish();
        }

    }

    /**
     * Toolbar and status-bar setup, then the presenter is attached before setupPage. setupPage
     * calls presenter.load, so callbacks from the load already find this view.
     */
    @Override
    public void initView(Bundle outState) {
        setupToolbar(toolbar);
        statusView.getLayoutParams().height = DensityUtil.getStatusBarHeight(this);
        ((ConstraintLayout.LayoutParams) timeSelectLl.getLayoutParams()).topMargin = 0;
        presenter.attachView(this);
        setupPage();
    }

    private void setupPage() {
        // Retry from an error page goes to refreshData.
        pageStateHelper = new StatusView.Builder(this).setTarget(rootView)
                .setOnRetryListener(this::refreshData)
                .build();

        payRecycler.setNestedScrollingEnabled(false);
        payRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Category titles scroll sideways, and showTrend and selectTrend scroll them to the chosen
        // position.
        classifyRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        // an eight-character date (yyyyMMdd) selects the day tab, otherwise the month tab
        monthDayRadioGroup.check(marketDate != null && marketDate.length() == 8 ? R.id.day_rb : R.id.month_rb);
        // The listener is attached only after the initial check, so the starting tab does not
        // trigger changeDate. presenter.load below loads that date instead.
        monthDayRadioGroup.setOnCheckedChangeListener(this);
        // Every later date pick starts from this listener.
        dateStateCiv.setImageCheckChangeListener(this);

        setupPieChart();

        presenter.load(marketId, marketDate);

        showMessage(marketShowDate);

        // While a finger is on the trend chart the category strip is hidden, and it is restored on
        // release.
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
    }

    /**
     * Retry reloads through loadData, which takes no arguments.
     */
    private void refreshData() {
        presenter.loadData();
    }

    private void setupPieChart() {
        PieChartConfig config = new PieChartConfig();
        // showPie later reads this configuration back through pieView.getConfig and only replaces
        // its data and animation flag.
        config.drawText(false)
                .startAngle(-90.0F)
                .strokeMode(false)
                .autoSize(false)
                .textSize(DensityUtil.dp2px(14.0F))
                .strokeWidth(DensityUtil.dp2px(24.0F))
                .textMargin(16)
                .guideLineLength(32)
                .interpolator(new DecelerateInterpolator())
                .duration(1000L);

        pieView.applyConfig(config);

        // grey placeholder slice shown until data arrives
        PieChartConfig noDataConfig = pieView.getConfig();
        // The single grey slice of weight 1 fills the whole ring without animation, and showPie
        // clears it before adding real slices.
        noDataConfig
                .animatePie(false)
                .addData(new PieData(ContextCompat.getColor(this, R.color.colorF0F0F0), "", 1D));
        pieView.start(noDataConfig);
    }

    @OnClick({R.id.time_select_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.time_select_ll:
                // Only flips the checked state; the picker itself opens in onCheckChanged when the
                // state becomes true.
                dateStateCiv.setChecked(!dateStateCiv.isChecked());
                break;
        }
    }

    @Override
    public void onCheckChanged(boolean isChecked) {
        // An unchecked state, such as the reset in onDatePickerDismissed, opens nothing.
        if (isChecked) {
            Calendar calendar = Calendar.getInstance();
            long dateEnd = calendar.getTimeInMillis();
            // The picker starts at today, the current time goes into both long arguments, and its
            // mode is 1 in month mode and 2 in day mode.
            DatePickerDialog.newInstance(RateViewUtils.toDate(calendar), dateEnd, dateEnd,
                    monthRadioButton.isChecked() ? 1 : 2, 0).show(getSupportFragmentManager(), "");
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (group.getId()) {
            case R.id.month_day_rg:
                // The first argument is true for the month tab and false for the day tab.
                presenter.changeDate(checkedId == R.id.month_rb, true);
                break;
        }

    }

    /**
     * paramDate is the picked parts joined without separators. With two-digit month and day, month
     * mode gives six characters and day mode eight. This matches the length check used when the
     * screen opens.
     */
    @Override
    public void onDateSelected(String year, String month, String day, int pos) {
        String date;
        String paramDate;
        // Month mode formats only year and month, so a picked day is dropped from both the label
        // and paramDate.
        if (monthRadioButton.isChecked()) {
            date = String.format(getString(R.string.text_year_month), String.valueOf(year), String.valueOf(month));
            paramDate = year + month;
        } else {
            date = String.format(getString(R.string.text_year_month_day), String.valueOf(year), String.valueOf(month), String.valueOf(day));
            paramDate = year + month + day;
        }
        dateTv.setText(date);

        // The label is updated before the presenter gets the new date.
        presenter.setDate(paramDate);
    }

    @Override
    public void onDatePickerDismissed(int type) {
        // Resetting the image lets the next tap on the time row check it again and reopen the
        // picker.
        dateStateCiv.setChecked(false);
    }

    /**
     * Shows the content page instead of a loading indicator, which clears any error page still
     * showing.
     */
    @Override
    public void showLoading() {
        pageStateHelper.showContent();
    }

    /**
     * Code 0 shows the network error page, any other code the server error page; their retry
     * calls presenter.loadData.
     */
    @Override
    public void showErrorCode(int code) {
        if (code == 0) {
            pageStateHelper.showNetworkError();
        } else {
            pageStateHelper.showServerError();
        }
    }

    /**
     * The parameter is the date label, written straight into dateTv.
     */
    @Override
    public void showMessage(String marketDate) {
        dateTv.setText(marketDate);
    }

    @Override
    public void setClassifyAdapter(ClassifyTitleAdapter adapter) {
        classifyRecycler.setAdapter(adapter);
    }

    @Override
    public void setTypeRateAdapter(TypeRateAdapterBackup payAdapter) {
        payRecycler.setAdapter(payAdapter);
    }

    @Override
    public void showTrend(TrendData data, int pos) {
        // Header text built from the trend's title and unit.
        chargeTitleTv.setText(String.format(getString(R.string.text_trend_title), data.getTitle(), data.getUnit()));

        // The headline number animates to the new value over 500 ms.
        chargeTv.animateTo(data.getTrendValue(), 500L, false);

        // The text holds the absolute rate and the signed value goes separately to RateViewUtils,
        // so a rate of -3.2 prints as 3.2 and its sign is passed as -3.2.
        String hRateS = String.format(getString(R.string.text_h_rate), Math.abs(data.gethRate()));
        String tRateS = String.format(getString(R.string.text_t_rate), Math.abs(data.gettRate()));

        int rateWidth = DensityUtil.dp2px(5.0F);
        RateViewUtils.setRateText(hRateTv, hRateS, data.gethRate(), rateWidth, false);
        RateViewUtils.setRateText(tRateTv, tRateS, data.gettRate(), rateWidth, false);

        List<TrendLineChart.TrendChartData> list = data.getTrendList();
        // With a null or empty list only the placeholder changes, and the chart keeps its previous
        // data.
        if (list != null && !list.isEmpty()) {
            emptyChartLayout.setVisibility(View.GONE);

            // The chart type is 2 in month mode and 5 in day mode, passed unchanged to setData.
            int typeInt = monthRadioButton.isChecked() ? 2 : 5;

            trendLineChart.setData(data.getTrendList(), data.getMinValue(), data.getMaxValue(), typeInt, false);

            // Jumps straight to the title, unlike the smooth scroll in selectTrend.
            classifyRecycler.scrollToPosition(pos);
        } else {
            emptyChartLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showPie(List<PieData> pieDatas) {
        if (pieDatas != null && !pieDatas.isEmpty()) {
            emptyManagementRateLayout.setVisibility(View.GONE);
            PieChartConfig chartConfig = pieView.getConfig();
            // Clearing first drops the grey placeholder and earlier slices, so repeated calls do
            // not stack data.
            chartConfig.getDataList().clear();
            chartConfig
                    .addDataList(pieDatas)
                    .animatePie(true);
            pieView.start(chartConfig);
        } else {
            // The pie keeps whatever it last drew; only the empty overlay appears.
            emptyManagementRateLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void selectTrend(int pos) {
        // Animated scroll to the category the presenter selects.
        classifyRecycler.smoothScrollToPosition(pos);
    }

}
