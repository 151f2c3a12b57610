/*
 * Shows one market's trend screen. It reads a market id, raw date and display date from the
 * intent, attaches itself to TrendPresenter and starts it with presenter.init. It then renders
 * whatever the presenter pushes back: classify titles, the ranking list, trend values with rates
 * and a line chart, and error states. The month/day radio group drives presenter.changeDate.
 * Tapping the time row toggles an icon whose checked state opens a date picker, and the chosen
 * date goes to presenter.setDate. Whether the month button is checked is shared state that picks
 * the picker type, date format, id length and chart parameter.
 */
package com.zalvemex.datarepo.ui.market.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.base.BaseActivity;
import com.zalvemex.datarepo.util.DensityUtil;
import com.zalvemex.datarepo.util.RateViewUtils;
import com.zalvemex.datarepo.bean.TrendData;
import com.zalvemex.datarepo.common.StatusView;
import com.zalvemex.datarepo.ui.market.adapter.ClassifyTitleAdapter;
import com.zalvemex.datarepo.ui.market.adapter.RankingAdapter;
import com.zalvemex.datarepo.ui.market.mvp.trend.TrendContract;
import com.zalvemex.datarepo.ui.market.mvp.trend.TrendPresenter;
import com.zalvemex.datarepo.view.AnimateNumberTextView;
import com.zalvemex.datarepo.view.CheckableImageView;
import com.zalvemex.datarepo.view.TrendLineChart;
import com.zalvemex.datarepo.view.wheel.DatePickerDialog;

import java.util.Calendar;
import java.util.List;

public class GearChargeActivity extends BaseActivity<TrendPresenter> implements RadioGroup.OnCheckedChangeListener,
        TrendContract.TrendView, CheckableImageView.OnCheckChangeListener, DatePickerDialog.DatePickerListener {

    @BindView(R.id.root_view)
    View rootView;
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

    @BindView(R.id.charge_recycler)
    RecyclerView chargeRecycler;

    @BindView(R.id.no_data_layout)
    View noDataLayout;

    @BindView(R.id.empty_chart_layout)
    View emptyChartLayout;

    private String marketId;
    /**
     * Raw date id from the intent. Its length picks the starting mode, and it is handed to the
     * presenter unchanged.
     */
    private String marketDate;
    /**
     * Readable date placed in dateTv until the user picks another.
     */
    private String marketShowDate;
    /**
     * Wraps rootView to switch between content and error states; its retry action asks the
     * presenter to rebuild its refresh parameters.
     */
    private StatusView loadingHelper;

    @Override
    public void beforeLayout(Bundle bundle) {
        super.beforeLayout(bundle);
        final Intent intent = getIntent();
        if (intent != null) {
            marketId = intent.getStringExtra("market_id");
            marketDate = intent.getStringExtra("market_date");
            marketShowDate = intent.getStringExtra("market_show_date");
        }
        // A null or empty market id shows an error and ends the screen.
        if (TextUtils.isEmpty(marketId)) {
            showMessage(R.string.text_market_id_cannot_be_null);
            finish();
        }
    }

    @Override
    public void initView(Bundle bundle) {
        setupToolbar(toolbar);
        statusView.getLayoutParams().height = DensityUtil.getStatusBarHeight(this);
        ((ConstraintLayout.LayoutParams) timeSelectLl.getLayoutParams()).topMargin = 0;
        // Must precede initViews, which calls presenter.init.
        presenter.attachView(this);
        initViews();
    }

    private void initViews() {
        loadingHelper = new StatusView.Builder(this)
                .setTarget(rootView)
                .setOnRetryListener(this::onRetry)
                .build();
        // Turns off the list's own nested scrolling so it moves with the surrounding scroll
        // container.
        chargeRecycler.setNestedScrollingEnabled(false);
        chargeRecycler.setLayoutManager(new LinearLayoutManager(this));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        classifyRecycler.setLayoutManager(linearLayoutManager);

        // an eight-character date (yyyyMMdd) selects the day mode
        boolean isDay = marketDate != null && marketDate.length() == 8;
        // check() runs before the listener is registered, so the initial selection does not call
        // presenter.changeDate.
        monthDayRadioGroup.check(isDay ? R.id.day_rb : R.id.month_rb);
        monthDayRadioGroup.setOnCheckedChangeListener(this);
        dateStateCiv.setImageCheckChangeListener(this);
        // Resolves to the String overload below, which writes into dateTv, so this shows the
        // intent's display date.
        showMessage(marketShowDate);

        presenter.init(marketId, marketDate);

        // Hides the classify title strip while the chart is being touched and restores it when the
        // touch ends.
        this.trendLineChart.setChartTouchListener(new TrendLineChart.ChartTouchListener() {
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

    private void onRetry() {
        presenter.buildRefreshParams();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gear_charge;
    }

    @OnClick({R.id.time_select_ll})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.time_select_ll) {
            // Flips the icon's state; onCheckChanged below opens the picker on the checked state.
            dateStateCiv.setChecked(!dateStateCiv.isChecked());
        }
    }

    @Override
    public void onCheckChanged(boolean isChecked) {
        if (isChecked) {
            final Calendar calendar = Calendar.getInstance();
            final long current = calendar.getTimeInMillis();
            // Passes the current time as both millisecond arguments, with picker type 1 in month
            // mode and 2 otherwise.
            DatePickerDialog.newInstance(RateViewUtils.toDate(calendar), current, current,
                    monthRadioButton.isChecked() ? 1 : 2, 0)
                    .show(getSupportFragmentManager(), "");
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int groupId = group.getId();
        if (groupId == R.id.month_day_rg) {
            // Passes true when month_rb is the new selection; events from other groups are
            // ignored.
            presenter.changeDate(checkedId == R.id.month_rb, true);
        }
    }

    @Override
    public void onDateSelected(String year, String month, String day, int type) {
        String dateStr;
        String id;
        // Builds the id by concatenation. With a four-digit year and two-digit month this gives
        // six characters, and adding a two-digit day gives eight, the length initViews treats as
        // day mode.
        if (monthRadioButton.isChecked()) {
            dateStr = String.format(getString(R.string.text_year_month), String.valueOf(year), String.valueOf(month));
            id = year + month;
        } else {
            dateStr = String.format(getString(R.string.text_year_month_day), String.valueOf(year),
                    String.valueOf(month), String.valueOf(day));
            id = year + month + day;
        }
        dateTv.setText(dateStr);
        presenter.setDate(id);
    }

    @Override
    public void onDatePickerDismissed(int type) {
        // Unchecks the icon when the picker closes so the next tap opens it again.
        dateStateCiv.setChecked(false);
    }

    @Override
    public void showLoading() {
        loadingHelper.showContent();
    }

    @Override
    public void showErrorCode(int code) {
        // Code 0 is shown as a network failure; any other code is shown as a server error.
        if (code == 0) {
            loadingHelper.showNetworkError();
        } else {
            loadingHelper.showServerError();
        }
    }

    /**
     * Overrides the String message callback to write into the date label. The int call in
     * beforeLayout uses a different overload.
     */
    @Override
    public void showMessage(String dateText) {
        dateTv.setText(dateText);
    }

    @Override
    public void setClassifyAdapter(ClassifyTitleAdapter adapter) {
        classifyRecycler.setAdapter(adapter);
    }

    @Override
    public void setListAdapter(RankingAdapter adapter) {
        chargeRecycler.setAdapter(adapter);
    }

    @Override
    public void showTrendDetail(TrendData data, int position) {
        chargeTitleTv.setText(String.format(getString(R.string.text_trend_title), data.getTitle(), data.getUnit()));
        // Animates the number to the new value over 500 milliseconds.
        chargeTv.animateTo(data.getTrendValue(), 500L, false);

        // The texts show absolute values only. The signed rates are passed to setRateText separately.
        String h_str = String.format(getString(R.string.text_h_rate), Math.abs(data.gethRate()));
        String t_str = String.format(getString(R.string.text_t_rate), Math.abs(data.gettRate()));
        // Five dp converted to pixels and used for both rate views.
        int i = DensityUtil.dp2px(5.0F);
        RateViewUtils.setRateText(hRateTv, h_str, data.gethRate(), i, false);
        RateViewUtils.setRateText(tRateTv, t_str, data.gettRate(), i, false);
        List<TrendLineChart.TrendChartData> trendList = data.getTrendList();
        // With a null or empty trend list, only the empty-chart layout is shown; the chart and
        // title strip are left as they were.
        if(trendList!=null&&!trendList.isEmpty()){
            // The chart parameter is 2 in month mode and 5 in day mode.
            trendLineChart.setData(data.getTrendList(), data.getMinValue(), data.getMaxValue(),
                    monthRadioButton.isChecked() ? 2 : 5, false);
            // Scrolls the title strip to the position the presenter reported.
            classifyRecycler.scrollToPosition(position);
            emptyChartLayout.setVisibility(View.GONE);
        }else{
            emptyChartLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void updateDateState(boolean isEnabled, boolean isNext) {
        // The no-data layout is visible exactly when isEnabled is true.
        noDataLayout.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
    }
}
