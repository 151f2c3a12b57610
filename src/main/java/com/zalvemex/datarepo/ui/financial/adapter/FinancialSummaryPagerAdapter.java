/*
 * Builds one ViewPager page per analysis item. Items whose code is "ZZC" or "JZC" get a two-bar
 * histogram comparing compareAmount with amount; every other item gets a stroke progress view
 * showing amount as a share of compareAmount. Each page registers a listener on its chart, and
 * every progress callback rewrites the amount text as amount times the reported percent. Pages are
 * inflated in instantiateItem, added to the container and used as their own key object, then
 * removed in destroyItem. The boolean passed with the chart data is true only for position 0 on
 * API 24 and above.
 */
package com.zalvemex.datarepo.ui.financial.adapter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.bean.FinancialAnalysisHeadBean;
import com.zalvemex.datarepo.common.AmountFormatter;
import com.zalvemex.datarepo.util.RateViewUtils;
import com.zalvemex.datarepo.view.HistogramView;
import com.zalvemex.datarepo.view.StrokeProgressView;

import java.util.ArrayList;
import java.util.List;

public class FinancialSummaryPagerAdapter extends PagerAdapter {

    private Context context;
    private AmountFormatter formatter;
    private LayoutInflater inflater;
    /**
     * Held by reference, not copied: getCount reads the live size, so whoever changes this list
     * must call notifyDataSetChanged for the pager to follow.
     */
    private List<FinancialAnalysisHeadBean.FinancialAnalysisHeadData.AnalysisData> analysisList;


    public FinancialSummaryPagerAdapter(Context context, List<FinancialAnalysisHeadBean.FinancialAnalysisHeadData.AnalysisData> analysisList) {
        this.context = context;
        this.analysisList = analysisList;
        // One formatter is shared by every page and every progress callback of this adapter.
        formatter = new AmountFormatter();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity check is
        // all the pager needs.
        return view == object;
    }

    @Override
    public int getCount() {
        return analysisList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FinancialAnalysisHeadBean.FinancialAnalysisHeadData.AnalysisData item = analysisList.get(position);
        View root;
        // Only the two exact codes get the histogram; any other code, including null, falls
        // through to the progress page.
        if (!"ZZC".equals(item.code) && !"JZC".equals(item.code)) {
            // 默认显示的是占比图
            root = createProgressItem(item, position);
        } else {
            root = createHistogramItem(item, position);
        }

        // Adding the page here is paired with removeView in destroyItem; the same view is returned
        // as the key.
        container.addView(root);
        return root;
    }


    /**
     * 生成直方图 item
     */
    private View createHistogramItem(FinancialAnalysisHeadBean.FinancialAnalysisHeadData.AnalysisData item, int position) {
        // With a null parent, the root's layout_* attributes are not applied; the container
        // assigns default params when the view is added.
        View root = inflater.inflate(R.layout.item_financial_summary_new, null);
        TextView revenueTv = (TextView) root.findViewById(R.id.revenue_tv);
        TextView revenueValueTv = (TextView) root.findViewById(R.id.revenue_value_tv);
        CheckedTextView rateValueCb = (CheckedTextView) root.findViewById(R.id.rate_value_cb);
        HistogramView histogramView = (HistogramView) root.findViewById(R.id.histogram_view);

        // 监听直方进度
        histogramView.setRepoProgressListener(
                (percent) -> updateHistogramAmount(revenueValueTv, item, percent));
        // This starts as the full amount; the listener registered above later overwrites it with
        // amount times percent.
        revenueValueTv.setText(formatter.format(item.amount));
        revenueTv.setText(String.format(context.getString(R.string.text_budget_title), item.desc, item.unit));
        // A rate such as "12.5%" has its percent sign stripped and parses to 12.5. A null or empty
        // rate leaves the rate view untouched, and non-numeric text makes parseFloat throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(item.growthRate)) {
            RateViewUtils.setRate(rateValueCb, Float.parseFloat(item.growthRate.replace("%", "")), false);
        }
        histogramView.setData(buildHistogramBars(item), position == 0 && Build.VERSION.SDK_INT >= 24);

        // 测量标题与金额文字宽度
        float contentTvWidth = revenueTv.getPaint().measureText(revenueTv.getText().toString());
        float valueTvWidth = revenueValueTv.getPaint().measureText(revenueValueTv.getText().toString());
        // 调整直方图位置
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) histogramView.getLayoutParams();
        // Anchors the histogram to the right of whichever text measures wider. For example, a 120
        // px title and a 90 px amount anchor it to revenue_tv. Widths come from each TextView's
        // paint, so no layout pass is needed.
        params.leftToRight = contentTvWidth > valueTvWidth ? R.id.revenue_tv : R.id.revenue_value_tv;

        return root;
    }

    private void updateHistogramAmount(TextView textView, FinancialAnalysisHeadBean.FinancialAnalysisHeadData.AnalysisData item, float percent) {
        // Example: amount 2000 at percent 0.5 formats 1000; at percent 1 the text matches the full
        // amount.
        textView.setText(formatter.format(item.amount * percent));
    }

    // 构造项目直方图数据
    private List<HistogramView.Bar> buildHistogramBars(FinancialAnalysisHeadBean.FinancialAnalysisHeadData.AnalysisData item) {
        // copValue, the larger magnitude, is the scale, so the taller bar gets fraction 1.
        // Example: compareAmount 800 and amount -200 give copValue 800, max 800 and min -200. The
        // signs are mixed, so bar1 gets 1 and bar2 gets 0. With -400 and -100, max is not
        // positive, so the bars get 1 and 0.25 by magnitude.
        double copValue = Math.max(Math.abs(item.compareAmount), Math.abs(item.amount));
        double max = Math.max(item.compareAmount, item.amount);
        double min = Math.min(item.compareAmount, item.amount);

        List<HistogramView.Bar> bars = new ArrayList<>();

        // 年初数
        HistogramView.Bar bar1 = new HistogramView.Bar();
        bar1.color = R.color.colorB3BBC5;
        bar1.label = "年初数";
        bar1.value = item.compareAmount;
        // 正负值并存时，负值柱的高度为0
        if (min < 0 && max > 0 && bar1.value < 0) {
            // Applies only when one value is below zero and the other above; when both are
            // negative, bars keep their magnitude fraction.
            bar1.fraction = 0;
        } else {
            // copValue is zero only when both amounts are zero; the guard then gives 0 instead of
            // the NaN that 0/0 would produce.
            bar1.fraction = (float) (copValue == 0 ? 0 : Math.abs(item.compareAmount / copValue));
        }
        bars.add(bar1);

        // 期末数
        HistogramView.Bar bar2 = new HistogramView.Bar();
        bar2.label = "期末数";
        bar2.value = item.amount;
        // The first bar always uses one color; the second changes color when the ending amount is
        // negative.
        bar2.color = item.amount < 0 ? R.color.colorFF5264 : R.color.colorF08300;

        // 正负值并存时，负值柱的高度为0
        if (min < 0 && max > 0 && bar2.value < 0) {
            bar2.fraction = 0;
        } else {
            bar2.fraction = (float) (copValue == 0 ? 0 : Math.abs(item.amount / copValue));
        }

        bars.add(bar2);
        return bars;
    }


    /**
     * 生成占比图 item
     */
    private View createProgressItem(FinancialAnalysisHeadBean.FinancialAnalysisHeadData.AnalysisData item, int position) {
        // Built from a different layout than the histogram page, with a second label pair for
        // descVice and compareAmount.
        View root = inflater.inflate(R.layout.item_financial_summary, null);
        TextView revenueTv = (TextView) root.findViewById(R.id.revenue_tv);
        TextView revenueValueTv = (TextView) root.findViewById(R.id.revenue_value_tv);
        TextView budgetTv = (TextView) root.findViewById(R.id.budget_tv);
        TextView budgetValueTv = (TextView) root.findViewById(R.id.budget_value_tv);
        StrokeProgressView progressView = (StrokeProgressView) root.findViewById(R.id.progress_view);

        // 监听占比进度
        progressView.setProgressListener(
                (percent) -> updateProgressAmount(revenueValueTv, item, percent));
        revenueTv.setText(String.format(context.getString(R.string.text_budget_title), item.desc, item.unit));
        budgetTv.setText(item.descVice);
        budgetValueTv.setText(formatter.format(item.compareAmount));
        // Example: 750 of 1000 gives 0.75. compareAmount 0 gives 0 instead of dividing, and the
        // ratio is passed unclamped, so it can exceed 1 or be negative.
        progressView.setProgress(item.compareAmount == 0 ? 0 : (float) (item.amount / item.compareAmount),
                position == 0 && Build.VERSION.SDK_INT >= 24);

        return root;
    }

    private void updateProgressAmount(TextView textView, FinancialAnalysisHeadBean.FinancialAnalysisHeadData.AnalysisData item, float percent) {
        // Same scaling as the histogram page: amount times the reported percent, so the text
        // tracks the progress view.
        textView.setText(formatter.format(item.amount * percent));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view returned by instantiateItem, so the cast always matches pages this
        // adapter created.
        container.removeView((View) object);
    }

    //刷新数据时重建所有页面
    @Override
    public int getItemPosition(Object object) {
        // Because no page keeps its position, notifyDataSetChanged destroys and re-creates every
        // page, even when the count is unchanged.
        return POSITION_NONE;
    }
}
