/*
 * Shows a trend chart with its title row, a headline amount, two rate labels and a ranking list,
 * all filled through RankingView callbacks from a RankingPresenter. notifyChanged attaches this
 * view to the presenter and sets up layout managers and listeners. lazyLoad and the status view's
 * retry both ask the presenter to rebuild its refresh parameters. The month/day radio group and
 * the date picker send period changes to the presenter, which hands back adapters, trend details
 * and ranking state. Date picking runs in a loop: checking the calendar icon opens the picker, and
 * the picker's dismissal unchecks the icon.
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
import com.zalvemex.datarepo.ui.market.adapter.TextSelectAdapter;
import com.zalvemex.datarepo.ui.market.ranking.RankingContract;
import com.zalvemex.datarepo.ui.market.ranking.RankingPresenter;
import com.zalvemex.datarepo.util.DensityUtil;
import com.zalvemex.datarepo.util.RateViewUtils;
import com.zalvemex.datarepo.view.AnimateNumberTextView;
import com.zalvemex.datarepo.view.CheckableImageView;
import com.zalvemex.datarepo.view.TrendLineChart;
import com.zalvemex.datarepo.view.wheel.DatePickerDialog;

import java.util.Calendar;
import java.util.List;

public class MeatFragment extends LazyFragment<RankingPresenter>
        implements RadioGroup.OnCheckedChangeListener,
        RankingContract.RankingView,
        CheckableImageView.OnCheckChangeListener,
        DatePickerDialog.DatePickerListener {

    @BindView(R.id.root_view)
    View rootView;
    @BindView(R.id.trend_title_recycler)
    RecyclerView trendTitleRecycler;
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
    @BindView(R.id.charged_title_tv)
    TextView chargeTitleTv;
    @BindView(R.id.charged_tv)
    AnimateNumberTextView chargeTv;
    @BindView(R.id.ring_rate_tv)
    TextView hRateTv;
    @BindView(R.id.compare_rate_tv)
    TextView tRateTv;

    @BindView(R.id.market_ranking_layout)
    View rankingLayout;
    @BindView(R.id.market_ranking_tv)
    TextView rankingTitleTv;
    @BindView(R.id.ranking_title_recycler)
    RecyclerView rankingTitleRecycler;
    @BindView(R.id.ranking_recycler)
    RecyclerView rankingRecycler;
    @BindView(R.id.no_data_layout)
    View noDataLayout;
    @BindView(R.id.more_tv)
    TextView moreTv;
    @BindView(R.id.empty_chart_layout)
    View emptyChartLayout;

    /**
     * Created in initViews, so showLoading and showErrorCode need notifyChanged to have run first.
     */
    private StatusView statusView;

    @Override
    public int getCount() {
        // Supplies the fragment_meat layout id to the base class.
        return R.layout.fragment_meat;
    }

    @Override
    public void notifyChanged() {
        // Attaches this fragment as the presenter's view, then builds the status view and list
        // setup that the presenter's callbacks write into.
        presenter.attachView(this);
        initViews();
    }

    @Override
    public void lazyLoad() {
        // The initial load uses the same presenter call as the retry path in onRefresh.
        presenter.buildRefreshParams();
    }

    private void initViews() {
        // The status view wraps rootView, and its retry reruns the refresh, so the network and
        // server errors from showErrorCode can be retried in place.
        statusView = new StatusView.Builder(getContext())
                .setTarget(rootView)
                .setOnRetryListener(this::onRefresh)
                .build();

        // Default headline title until showTrendDetail replaces it with the trend's own title and
        // unit.
        chargeTitleTv.setText(R.string.text_trade_amount01);

        // The ranking list is vertical with nested scrolling off, so it does not scroll on its
        // own. Both title rows scroll horizontally.
        rankingRecycler.setNestedScrollingEnabled(false);
        rankingRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        rankingTitleRecycler.setLayoutManager(new LinearLayoutManager(
                getContext(), LinearLayoutManager.HORIZONTAL, false));
        trendTitleRecycler.setLayoutManager(new LinearLayoutManager(
                getContext(), LinearLayoutManager.HORIZONTAL, false));

        monthDayRadioGroup.setOnCheckedChangeListener(this);
        dateStateCiv.setImageCheckChangeListener(this);
        // The trend title row is hidden while a finger is on the chart and reappears when the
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

    @OnClick({R.id.more_tv, R.id.time_select_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.more_tv:
                presenter.openMerchantRanking();
                break;
            case R.id.time_select_ll:
                // 选择日期
                dateStateCiv.setChecked(!dateStateCiv.isChecked());
                break;
        }
    }

    @Override
    public void onCheckChanged(boolean isChecked) {
        // Unchecking does nothing here. onDatePickerDismissed unchecks the icon when the picker
        // closes.
        if (isChecked) {
            // The picker starts on today's date with the current time passed twice. The mode is 1
            // when the month button is checked and 2 otherwise.
            Calendar calendar = Calendar.getInstance();
            long now = calendar.getTimeInMillis();
            String date = RateViewUtils.toDate(calendar);
            DatePickerDialog dialog = DatePickerDialog.newInstance(
                    date, now, now, monthRadioButton.isChecked() ? 1 : 2, 0);
            // Targeting this fragment lets the dialog reach the fragment that implements
            // DatePickerListener.
            dialog.setTargetFragment(this, 0);
            dialog.show(getFragmentManager(), "");
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group.getId() == R.id.month_day_rg) {
            // 日期选择
            boolean isToday = checkedId == R.id.month_rb;
            presenter.changeDate(isToday, true);
        }
    }

    @Override
    public void onDateSelected(String year, String month, String day, int which) {
        String text;
        String date;
        // Month mode shows year and month and sends the two strings joined with no separator. Day
        // mode adds the day to both the label and the joined string.
        if (monthRadioButton.isChecked()) {
            text = String.format(getString(R.string.text_year_month), String.valueOf(year),
                    String.valueOf(month));
            date = year + month;
        } else {
            text = String.format(getString(R.string.text_year_month_day), String.valueOf(year),
                    String.valueOf(month), String.valueOf(day));
            date = year + month + day;
        }

        dateTv.setText(text);
        // dateTv gets the formatted text, while the presenter gets the compact joined form.
        presenter.setDate(date);
    }

    @Override
    public void onDatePickerDismissed(int id) {
        // Unchecking the icon closes the loop started in onClick, so the next tap opens the picker
        // again.
        dateStateCiv.setChecked(false);
    }


    @Override
    public void showLoading() {
        statusView.showContent();
    }

    @Override
    public void showErrorCode(int errorCode) {
        // An error code of 0 shows as a network error, and any other code shows as a server error.
        if (errorCode == 0) {
            statusView.showNetworkError();
        } else {
            statusView.showServerError();
        }
    }

    @Override
    public void showMessage(String message) {
        dateTv.setText(message);
    }

    @Override
    public void setClassifyAdapter(ClassifyTitleAdapter classifyTitleAdapter) {
        trendTitleRecycler.setAdapter(classifyTitleAdapter);
    }

    @Override
    public void setTrendAdapter(TextSelectAdapter timeTitleAdapter) {
        // The time title adapter drives the horizontal title row above the ranking list.
        rankingTitleRecycler.setAdapter(timeTitleAdapter);
    }

    @Override
    public void showTrendDetail(TrendData data, int type) {
        // 更新总金额标题
        chargeTitleTv.setText(String.format(getString(R.string.text_trend_title),
                data.getTitle(), data.getUnit()));
        // Animates the headline to the new value over 500 ms. The flag is true only for type 2.
        chargeTv.animateTo(data.getTrendValue(), 500L, type == 2);
        // 环比和同比
        String hRateText = String.format(getString(R.string.text_h_rate),
                Math.abs(data.gethRate()));
        String tRateText = String.format(getString(R.string.text_t_rate),
                Math.abs(data.gettRate()));
        int padding = DensityUtil.dp2px(5.0F);
        RateViewUtils.setRateText(hRateTv, hRateText, data.gethRate(), padding, false);
        RateViewUtils.setRateText(tRateTv, tRateText, data.gettRate(), padding, false);
        // 趋势曲线
        List<TrendLineChart.TrendChartData> list = data.getTrendList();
        // A null or empty list shows the empty-chart placeholder instead of updating the chart.
        if (list != null && !list.isEmpty()) {
            // 折线图
            trendLineChart.setData(data.getTrendList(), data.getMinValue(), data.getMaxValue(),
                    monthRadioButton.isChecked() ? 2 : 5, type == 2);
            trendTitleRecycler.scrollToPosition(type);
            emptyChartLayout.setVisibility(View.GONE);
        } else {
            emptyChartLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setLoadMoreEnabled(boolean isMarketRange) {
        // Only the ranking title depends on this flag, and the more link's visibility is set by
        // updateDateState.
        if (isMarketRange) {
            rankingTitleTv.setText(R.string.text_market_ranking);
        } else {
            rankingTitleTv.setText(R.string.text_merchant_ranking);
        }
    }

    @Override
    public void updateDateState(boolean isNoData, boolean isLoadMore) {
        // Both flags map to VISIBLE or GONE, so hidden views take up no space.
        noDataLayout.setVisibility(isNoData ? View.VISIBLE : View.GONE);
        moreTv.setVisibility(isLoadMore ? View.VISIBLE : View.GONE);
    }

    /*
     * 排行数据
     */
    @Override
    public void setListAdapter(RankingAdapter rankingAdapter) {
        rankingRecycler.setAdapter(rankingAdapter);
    }


}
