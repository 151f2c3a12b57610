/*
 * Shows a before-and-after pair of bars for each item. setData builds the chart data inside an
 * RxJava Observable composed with SchedulerUtils.applySchedulers. The subscriber, showChartData,
 * copies the bars into the list shared with the adapter and passes the value range to it.
 * Subscriptions are collected in a CompositeDisposable that is created lazily and released by
 * dispose(). firstLoad is true for exactly one setRange call.
 */
package com.zalvemex.datarepo.view;

import io.reactivex.Emitter;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.util.SchedulerUtils;
import com.zalvemex.datarepo.bean.FinancialAnalysisBodyBean;
import com.zalvemex.datarepo.bean.HistogramItem;
import com.zalvemex.datarepo.ui.financial.adapter.CompareAnalysisAdapter;

import java.util.ArrayList;
import java.util.List;

public class AnalysisCompareLayout extends RelativeLayout {

    private View rootView;

    private CompositeDisposable disposable;

    /**
     * Index 0 colours non-negative before bars and index 1 colours every after bar.
     */
    private int[] barColors = new int[]{R.color.colorF08300, R.color.colorB3BBC5};

    private CompareAnalysisAdapter adapter;

    private List<HistogramItem> items = new ArrayList<>();

    /**
     * Passed to the adapter's setRange on the first showChartData call, then cleared for every
     * later call.
     */
    private boolean firstLoad = true;

    public AnalysisCompareLayout(Context context) {
        this(context, null);
    }

    public AnalysisCompareLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnalysisCompareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        rootView = inflate(context, R.layout.layout_analysis_budget, this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CompareAnalysisAdapter(context, items);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    public void setData(List<FinancialAnalysisBodyBean.TabsData.InfoData> data) {
        if(data == null || data.isEmpty()) return;
        // buildChartData emits a single ChartData per call. Errors are only printed, and the
        // visible rows stay as they were.
        addDisposable(Observable.<ChartData>create(emitter -> buildChartData(data, emitter))
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(this::showChartData, Throwable::printStackTrace));
    }

    public class ChartData {
        double maxAmount;
        double minAmount;
        List<HistogramItem> chartItems;

        ChartData(double maxAmount, double minAmount, List<HistogramItem> chartItems) {
            this.maxAmount = maxAmount;
            this.minAmount = minAmount;
            this.chartItems = chartItems;
        }
    }

    @SuppressWarnings("unchecked")
    private void buildChartData(List data, Emitter emitter) throws Exception{
        // The list is non-empty here because setData returns early otherwise. Min and max are
        // seeded from the first before amount, then widened over both the before and after amounts
        // of every row.
        double maxAmount = ((FinancialAnalysisBodyBean.TabsData.InfoData) data.get(0)).beforeAmount;
        double minAmount = ((FinancialAnalysisBodyBean.TabsData.InfoData) data.get(0)).beforeAmount;
        for (FinancialAnalysisBodyBean.TabsData.InfoData datum : (List<FinancialAnalysisBodyBean.TabsData.InfoData>) data) {
            if (datum.beforeAmount > maxAmount) maxAmount = datum.beforeAmount;
            if (datum.beforeAmount < minAmount) minAmount = datum.beforeAmount;
            if (datum.afterAmount > maxAmount) maxAmount = datum.afterAmount;
            if (datum.afterAmount < minAmount) minAmount = datum.afterAmount;
        }

        List<HistogramItem> items = new ArrayList<>();

        // divider is the total span the fractions are scaled by. With all amounts non-positive it
        // is the magnitude of the minimum, e.g. min -8 gives 8. With mixed signs it is max plus
        // the magnitude of min, e.g. max 6 and min -4 give 10, so a before amount of -4 becomes
        // fraction -0.4. With all amounts non-negative it is the maximum.
        double divider;
        if (maxAmount <= 0 && minAmount <= 0) {
            divider = Math.abs(Math.min(maxAmount, minAmount));
        } else if (maxAmount > 0 && minAmount < 0) {
            divider = maxAmount + Math.abs(minAmount);
        } else {
            divider = maxAmount;
        }
        // When every amount is 0 the divider would be 0, so 1 is used instead and every fraction
        // comes out 0.
        if (divider == 0) {
            divider = 1;
        }


        for (int i = 0; i < data.size(); i++) {
            FinancialAnalysisBodyBean.TabsData.InfoData datum = (FinancialAnalysisBodyBean.TabsData.InfoData) data.get(i);

            List<HistogramView.Bar> bars = new ArrayList<>();
            HistogramView.Bar bar = new HistogramView.Bar();
            bar.value = datum.beforeAmount;
            bar.fraction = (float) (datum.beforeAmount / divider);
            bar.label = datum.beforeTitle;
            // Only the before bar switches to the negative colour when its fraction is below zero.
            // The after bar always uses barColors[1].
            bar.color = bar.fraction < 0 ? R.color.colorFF5264 : barColors[0];
            bars.add(bar);

            HistogramView.Bar bar1 = new HistogramView.Bar();
            bar1.value = datum.afterAmount;
            bar1.fraction = (float) (datum.afterAmount / divider);
            bar1.label = datum.afterTitle;
            bar1.color = barColors[1];
            bars.add(bar1);

            items.add(new HistogramItem(datum.name, bars));
        }

        emitter.onNext(new ChartData(maxAmount, minAmount, items));
    }

    @SuppressWarnings("RedundantThrows")
    private void showChartData(ChartData data) throws Exception {
        // The list is refilled in place because the adapter was given this instance in initView.
        items.clear();
        items.addAll(data.chartItems);
        // The adapter receives the unscaled min and max found while building, and firstLoad is
        // still true only for the first result.
        adapter.setRange(data.minAmount, data.maxAmount, firstLoad);
        adapter.notifyDataSetChanged();

        firstLoad = false;
    }

    /**
     * The container is created on demand, so a setData after dispose() starts a new one.
     */
    protected void addDisposable(Disposable subscription) {
        if (disposable == null) {
            disposable = new CompositeDisposable();
        }
        disposable.add(subscription);
    }

    public void dispose() {
        if (disposable != null) {
            // The container is set to null after disposal so later subscriptions go into a new,
            // usable one.
            disposable.dispose();
            disposable = null;
        }
    }
}
