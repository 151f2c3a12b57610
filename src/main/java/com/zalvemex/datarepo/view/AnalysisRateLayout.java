/*
 * Shows each item's amount as a slice of an animated pie chart, with the same items listed in a
 * RecyclerView below. The pie config is built once in initView. setData clears that config's data
 * list, adds new slices and refreshes the pie, while playAnimation starts the animation
 * separately. Slice colours come from a resource array, and items past its end reuse the last
 * colour.
 */
package com.zalvemex.datarepo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.util.DensityUtil;
import com.zalvemex.datarepo.bean.FinancialAnalysisBodyBean;
import com.zalvemex.datarepo.bean.PieData;
import com.zalvemex.datarepo.ui.financial.adapter.AnalysisRateAdapter;
import com.zalvemex.datarepo.view.pie.AnimatedPieView;
import com.zalvemex.datarepo.view.pie.PieChartConfig;

import java.util.ArrayList;
import java.util.List;

public class AnalysisRateLayout extends RelativeLayout {

    private View rootView;

    private AnalysisRateAdapter adapter;

    private List<FinancialAnalysisBodyBean.TabsData.InfoData> items = new ArrayList<>();

    private AnimatedPieView pieView;

    private int[] pieColors;

    public AnalysisRateLayout(Context context) {
        this(context, null);
    }

    public AnalysisRateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnalysisRateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        pieColors = context.getResources().getIntArray(R.array.compare_color_array);

        rootView = inflate(context, R.layout.layout_analysis_rate, this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AnalysisRateAdapter(context, items);
        recyclerView.setAdapter(adapter);

        pieView = (AnimatedPieView) findViewById(R.id.pie_view);
        PieChartConfig config = new PieChartConfig();
        // Solid slices, touch disabled, text and stroke sized from dp values, with a one-second
        // decelerating animation.
        config.strokeMode(false).radiusRatio(0.9224089F).touchable(false)
                .textSize((float) DensityUtil.dp2px(14f)).strokeWidth(DensityUtil.dp2px(35f)).textMargin(16).guideLineLength(32)
                .interpolator(new DecelerateInterpolator()).duration(1000L);
        pieView.applyConfig(config);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    public void playAnimation() {
        pieView.start();
    }

    public void setData(List<FinancialAnalysisBodyBean.TabsData.InfoData> data) {
        if (data == null || data.isEmpty()) return;
        List<PieData> pieData = new ArrayList<>();
        double totalAmount = 0;
        boolean zeroData = true;

        for (int i = 0; i < data.size(); i++) {
            FinancialAnalysisBodyBean.TabsData.InfoData datum = data.get(i);

            // For example, with five colours the sixth and later items all use pieColors[4].
            int color = i >= pieColors.length ? pieColors[pieColors.length - 1] : pieColors[i];
            // The total sums raw amounts including negatives, while each slice clamps a negative
            // amount to 0.
            totalAmount += datum.amount;
            double amount = datum.amount < 0 ? 0 : datum.amount;
            if (amount > 0) zeroData = false;

            pieData.add(new PieData(color, datum.name, amount));
        }

        PieChartConfig config = pieView.getConfig();
        config.getDataList().clear();
        // The grey placeholder slice of weight 1, drawn without text, is used only when the raw
        // total is 0 and no amount is positive, e.g. amounts 0 and 0. Amounts -3 and 0 give a
        // total of -3, so the zero-weight slices are used instead.
        if (totalAmount == 0 && zeroData) {
            config.drawText(false)
                    .addData(new PieData(ContextCompat.getColor(getContext(), R.color.colorF0F0F0), "", 1d));
        } else {
            config.addDataList(pieData).drawText(true);
        }
        pieView.refresh(config);

        // The list rows keep the original, unclamped items.
        items.clear();
        items.addAll(data);

        adapter.notifyDataSetChanged();
    }

}
