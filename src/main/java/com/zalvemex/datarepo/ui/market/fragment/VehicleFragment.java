/*
 * Drives the vehicle screen of the market section, showing a headline value with two rates, a
 * trend chart, and either a ranking list or a pie chart with a dual-line peak monitor.
 * notifyChanged attaches this fragment as the presenter's view and then wires the widgets in
 * setupViews. Loading is started by lazyLoad and by the status view's retry, both calling
 * presenter.loadData(true). User input reaches the presenter through the date picker
 * (setYearMonth), the month/day toggle (updateDate) and the peak-monitor toggle (setPeriod). The
 * presenter calls back into the View2 methods below to fill adapters, charts and empty-state
 * layouts. monthRadioButton's state is read again in several callbacks to pick month or day
 * formats.
 */
package com.zalvemex.datarepo.ui.market.fragment;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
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
import com.zalvemex.datarepo.bean.DualTrendData;
import com.zalvemex.datarepo.bean.PeakMonitorBean;
import com.zalvemex.datarepo.bean.PieData;
import com.zalvemex.datarepo.bean.TrendData;
import com.zalvemex.datarepo.common.StatusView;
import com.zalvemex.datarepo.ui.market.adapter.ClassifyTitleAdapter;
import com.zalvemex.datarepo.ui.market.adapter.RankingAdapter;
import com.zalvemex.datarepo.ui.market.adapter.TextSelectAdapter;
import com.zalvemex.datarepo.ui.market.adapter.TypeRateAdapterBackup;
import com.zalvemex.datarepo.ui.market.mvp.trend2.MarketTrendContract;
import com.zalvemex.datarepo.ui.market.mvp.trend2.MarketTrendPresenter;
import com.zalvemex.datarepo.util.DensityUtil;
import com.zalvemex.datarepo.util.RateViewUtils;
import com.zalvemex.datarepo.view.AnimateNumberTextView;
import com.zalvemex.datarepo.view.CheckableImageView;
import com.zalvemex.datarepo.view.DualTrendLineChart;
import com.zalvemex.datarepo.view.TrendLineChart;
import com.zalvemex.datarepo.view.pie.AnimatedPieView;
import com.zalvemex.datarepo.view.pie.PieChartConfig;
import com.zalvemex.datarepo.view.wheel.DatePickerDialog;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 车辆
 */
public class VehicleFragment extends LazyFragment<MarketTrendPresenter> implements RadioGroup.OnCheckedChangeListener,
        MarketTrendContract.View2, CheckableImageView.OnCheckChangeListener, DatePickerDialog.DatePickerListener {

    @BindView(R.id.root_view)
    View rootView;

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

    @BindView(R.id.trend_title_recycler)
    RecyclerView trendTitleRecycler;
    @BindView(R.id.trend_chart)
    TrendLineChart trendLineChart;
    @BindView(R.id.ranking_title_recycler)
    RecyclerView rankingTitleRecycler;
    @BindView(R.id.ranking_recycler)
    RecyclerView rankingRecycler;
    @BindView(R.id.no_data_layout)
    View noDataLayout;
    @BindView(R.id.market_ranking_layout)
    View rankingLayout;
    @BindView(R.id.vehicle_analysis_monitor_layout)
    View analysisMonitorLayout;
    @BindView(R.id.pie_view)
    AnimatedPieView pieView;
    @BindView(R.id.analysis_rate_recycler)
    RecyclerView analysisRateRecycler;

    @BindView(R.id.peak_monitor_rg)
    RadioGroup peakMonitorRadioGroup;
    @BindView(R.id.arrival_rb)
    RadioButton arrivalRb;
    @BindView(R.id.monitor_title_recycler)
    RecyclerView monitorTitleRecycler;
    @BindView(R.id.monitor_chart)
    DualTrendLineChart monitorChart;
    @BindView(R.id.monitor_time_tv)
    TextView monitorTimeTv;
    @BindView(R.id.vehicle_info_tv)
    TextView vehicleInfoTv;
    @BindView(R.id.vehicle_percent_tv)
    TextView vehiclePercentTv;
    @BindView(R.id.empty_management_rate_layout)
    View emptyManagementRateLayout;
    @BindView(R.id.empty_chart_layout)
    View emptyChartLayout;

    /**
     * Created in setupViews, so any showErrorCode or showLoading call that comes before
     * notifyChanged would find it null.
     */
    private StatusView stateManager;

    @Override
    public int getCount() {
        // Returns the layout resource this fragment inflates, even though the method name suggests
        // a count.
        return R.layout.fragment_vehicle;
    }

    @Override
    public void notifyChanged() {

        // The view is attached before setupViews builds the widgets and starts calling the
        // presenter.
        presenter.attachView(this);
        setupViews();
    }

    private void setupViews() {
        stateManager = new StatusView.Builder(getContext())
                .setTarget(rootView)
                .setOnRetryListener(this::refreshData)
                .build();
        chargeTitleTv.setText(R.string.text_enter_vehicle);

        // Nested scrolling is turned off for both vertical lists, so they scroll with the
        // enclosing page instead of on their own.
        rankingRecycler.setNestedScrollingEnabled(false);
        analysisRateRecycler.setNestedScrollingEnabled(false);

        rankingRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        analysisRateRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        rankingTitleRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        trendTitleRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        monitorTitleRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        dateStateCiv.setImageCheckChangeListener(this);
        monthDayRadioGroup.setOnCheckedChangeListener(this);
        peakMonitorRadioGroup.setOnCheckedChangeListener(this);

        // While the trend chart is being touched, its title row is hidden; it is shown again when
        // the touch ends.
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
        // This listener does not simply restore the title row on touch end. The row reappears only
        // in arrival mode, so in the other peak-monitor mode a touch cannot bring back a row that
        // onCheckedChanged hid.
        monitorChart.setChartTouchListener(new TrendLineChart.ChartTouchListener() {
            @Override
            public void onTouchStart() {
                monitorTitleRecycler.setVisibility(View.GONE);
            }

            @Override
            public void onTouchEnd() {
                if (arrivalRb.isChecked()) {
                    monitorTitleRecycler.setVisibility(View.VISIBLE);
                } else {
                    monitorTitleRecycler.setVisibility(View.GONE);
                }
            }
        });

        setupPieView();
    }

    private void refreshData() {
        // The same call is made by lazyLoad, so a retry repeats the first load.
        presenter.loadData(true);

    }

    private void setupPieView() {
        PieChartConfig config = new PieChartConfig();
        // The text size and margin values are given in dp and passed through DensityUtil.dp2px
        // before they reach the config.
        config.strokeMode(false)
                .startAngle(-90.0F)
                .autoSize(false)
                .textSize((float) DensityUtil.dp2px(14.0F))
                .textMargin(DensityUtil.dp2px(24.0F))
                .floatShadowRadius(16)
                .floatUpDistance(32)
                .interpolator(new DecelerateInterpolator())
                .duration(1000L);
        pieView.applyConfig(config);

        // gray placeholder slice shown until real data arrives
        config = pieView.getConfig();
        // drawText is turned off so the placeholder's empty label is not drawn. showVehiclePie
        // turns drawing back on when it swaps in real slices.
        config.drawText(false)
                .addData(new PieData(ContextCompat.getColor(getContext(), R.color.colorF0F0F0), "", 1.0));
        pieView.start(config);
    }

    @Override
    public void lazyLoad() {
        presenter.loadData(true);
    }

    @OnClick({R.id.time_select_ll})
    public void onClick(View view) {

        // Only time_select_ll is bound to this handler, through the binding class.
        switch (view.getId()) {
            case R.id.time_select_ll:
                // Flips the check state of the date image. onCheckChanged, registered in
                // setupViews, opens the picker only when the new state is checked.
                dateStateCiv.setChecked(!dateStateCiv.isChecked());
                break;

        }
    }

    @Override
    public void onCheckChanged(boolean checked) {
        // Only a check opens the picker; unchecking, as onDatePickerDismissed does, opens nothing.
        // The picker starts on today (RateViewUtils.toDate), reaches up to now, and gets 1 in
        // month mode and 2 otherwise.
        if (checked) {
            Calendar calendar = Calendar.getInstance();
            long current = calendar.getTimeInMillis();

            DatePickerDialog dialog =
                    DatePickerDialog.newInstance(RateViewUtils.toDate(calendar), current, current,
                            monthRadioButton.isChecked() ? 1 : 2, 0);
            dialog.setTargetFragment(this, 0);
            dialog.show(getFragmentManager(), "");
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // A single listener serves both radio groups, so the group id decides which presenter call
        // runs.
        if (radioGroup.getId() == R.id.month_day_rg) {
            // The boolean is true when month mode is selected and false for day mode.
            presenter.updateDate(id == R.id.month_rb, true);
        } else if (radioGroup.getId() == R.id.peak_monitor_rg) {
            boolean isTitle = id == R.id.arrival_rb;
            // Arrival mode shows the monitor title row and sends period 1. The other button hides
            // the row and sends period 2.
            monitorTitleRecycler.setVisibility(isTitle ? View.VISIBLE : View.GONE);
            presenter.setPeriod(isTitle ? 1 : 2);
        }
    }

    @Override
    public void onDateSelected(String year, String month, String day, int type) {
        String showDateTime;
        String requestDateTime;

        // The request string is the picker's year, month and, in day mode, day joined with no
        // separator. Any zero padding comes from the strings the picker passes in. The display
        // string uses the localized month or day pattern instead.
        if (monthRadioButton.isChecked()) {
            showDateTime = String.format(getString(R.string.text_year_month), String.valueOf(year), String.valueOf(month));
            requestDateTime = String.valueOf(year) + month;
        } else {
            showDateTime = String.format(getString(R.string.text_year_month_day), String.valueOf(year),
                    String.valueOf(month), String.valueOf(day));
            requestDateTime = String.valueOf(year) + month + day;
        }

        dateTv.setText(showDateTime);
        presenter.setYearMonth(requestDateTime);
    }

    @Override
    public void onDatePickerDismissed(int type) {
        dateStateCiv.setChecked(false);
    }

    @Override
    public void showLoading() {
        // Reports loading by showing the content state rather than a progress state.
        stateManager.showContent();
    }

    @Override
    public void showErrorCode(int code) {
        // Code 0 shows the network-error state, and any other code shows the server-error state.
        // Both come from the StatusView built in setupViews, whose retry calls refreshData.
        if (code == 0) {
            stateManager.showNetworkError();
        } else {
            stateManager.showServerError();
        }
    }

    @Override
    public void showMessage(String message) {
        dateTv.setText(message);
    }

    @Override
    public void setClassifyAdapter(ClassifyTitleAdapter adapter) {
        trendTitleRecycler.setAdapter(adapter);
    }

    @Override
    public boolean isVisibleToUser() {
        // Returns the visibility flag held by LazyFragment, so the presenter can check whether
        // this page is currently shown.
        return visible;
    }

    @Override
    public void setTextSelectAdapter(TextSelectAdapter adapter) {
        rankingTitleRecycler.setAdapter(adapter);
    }

    @Override
    public void setRankingAdapter(RankingAdapter adapter) {

        rankingRecycler.setAdapter(adapter);
    }

    @Override
    public void setTypeRateAdapter(TypeRateAdapterBackup adapter) {

        analysisRateRecycler.setAdapter(adapter);
    }

    @Override
    public void setSecondClassifyAdapter(ClassifyTitleAdapter adapter) {
        monitorTitleRecycler.setAdapter(adapter);
    }

    @Override
    public void setSpecialMarket(boolean ranking) {
        // Exactly one of the two sections is visible: the ranking list when the flag is true, or
        // the pie and peak monitor when it is false.
        rankingLayout.setVisibility(ranking ? View.VISIBLE : View.GONE);
        analysisMonitorLayout.setVisibility(ranking ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showTrend(TrendData data, int selectedPosition) {

        String title = String.format(getString(R.string.text_trend_title), data.getTitle(), data.getUnit());
        chargeTitleTv.setText(title);

        chargeTv.animateTo(data.getTrendValue(), 500L, true);

        // The rate texts use absolute values, while setRateText receives the signed rate, so the
        // direction is left to RateViewUtils. For example, an hRate of -3.2 is displayed as 3.2,
        // and -3.2 is passed on.
        String rateTitle = String.format(getString(R.string.text_h_rate), Math.abs(data.gethRate()));
        String trendTitle = String.format(getString(R.string.text_t_rate), Math.abs(data.gettRate()));

        int margin = DensityUtil.dp2px(5.0F);

        RateViewUtils.setRateText(hRateTv, rateTitle, data.gethRate(), margin, false);
        RateViewUtils.setRateText(tRateTv, trendTitle, data.gettRate(), margin, false);

        List<TrendLineChart.TrendChartData> trendList = data.getTrendList();
        // When the trend list is null or empty, only the empty-chart layout is shown, and the
        // chart keeps whatever it last drew. The last setData argument is 2 in month mode and 5 in
        // day mode.
        if (trendList != null && !trendList.isEmpty()) {
            trendLineChart.setData(data.getTrendList(), data.getMinValue(), data.getMaxValue(),
                    monthRadioButton.isChecked() ? 2 : 5, true);

            // Scrolls the classify title row so the presenter's selected entry is in view.
            trendTitleRecycler.scrollToPosition(selectedPosition);
            emptyChartLayout.setVisibility(View.GONE);
        } else {
            emptyChartLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setContentVisible(boolean noData, boolean type) {

        // The type flag is ignored here; only noData switches the no-data layout.
        noDataLayout.setVisibility(noData ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showVehiclePie(int type, List<PieData> pieDataList) {

        // Type 0, a null list and an empty list all show the empty layout and leave the pie as it
        // was, whether that is the placeholder or the last real data.
        if (type == 0 || pieDataList == null || pieDataList.isEmpty()) {
            emptyManagementRateLayout.setVisibility(View.VISIBLE);
        } else {
            emptyManagementRateLayout.setVisibility(View.GONE);
            PieChartConfig config = pieView.getConfig();
            // Clearing first removes the gray placeholder or the previous slices, so the new list
            // is not drawn on top of them.
            config.getDataList().clear();

            config.addDataList(pieDataList).drawText(true);
            pieView.start(config);
        }
    }

    @Override
    public void showDualTrend(DualTrendData rateTrendData, String title) {

        monitorChart.setData(rateTrendData.getTrendList(), rateTrendData.getAverageTrendList(),
                rateTrendData.getMinValue(), rateTrendData.getMaxValue(), 4, true, title);

        PeakMonitorBean.PeakMonitorData.PeakMonitorInfo peakMonitorInfo = rateTrendData.getPeakMonitorInfo();

        // The %,d pattern groups digits with the default locale's separator, so 12345 becomes
        // 12,345 in an English locale.
        String monitorInfo = String.format(getString(R.string.text_vehicle_info), String.format(Locale.getDefault(), "%,d", peakMonitorInfo.getValue()));


        monitorTimeTv.setText(peakMonitorInfo.getCurrentPeriod());
        vehicleInfoTv.setText(monitorInfo);
        // The growth value goes to RateViewUtils, which formats it for vehiclePercentTv.
        RateViewUtils.setGrowthText(vehiclePercentTv, peakMonitorInfo.getGrowth());
    }
}
