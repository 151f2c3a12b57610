/*
 * Lists companies, and each row shows a name and a horizontal histogram. All rows share one value
 * range and one animation flag held by the adapter. setRange stores them, and onBindViewHolder
 * passes the range to each holder's bind. bind then hands the item's histogram data and that range
 * to the histogram view.
 */
package com.zalvemex.datarepo.ui.financial.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.bean.HistogramItem;
import com.zalvemex.datarepo.view.HorizontalHistogramView;

import java.util.List;

public class CompareAnalysisAdapter extends RecyclerView.Adapter<CompareAnalysisAdapter.CompareViewHolder> {

    private List<HistogramItem> itemList;
    /**
     * Both bounds stay 0 until setRange is called, so rows bound before that get a zero range.
     */
    private double minValue;
    private double maxValue;
    private boolean animate;
    private LayoutInflater inflater;

    public CompareAnalysisAdapter(Context context, List<HistogramItem> itemList) {
        this.itemList = itemList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public CompareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CompareViewHolder(inflater.inflate(R.layout.item_compare_analysis, parent, false));
    }

    @Override
    public void onBindViewHolder(CompareViewHolder holder, int position) {
        holder.bind(itemList.get(position), minValue, maxValue);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Only stores the values. Rows already on screen keep the old range until they are bound
     * again.
     */
    public void setRange(double minValue, double maxValue, boolean animate) {
        this.animate = animate;
        this.maxValue = maxValue;
        this.minValue = minValue;
    }

    class CompareViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.company_name_tv)
        TextView companyNameTv;
        @BindView(R.id.histogram_view)
        HorizontalHistogramView histogramView ;

        CompareViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The range arrives as arguments while animate is read from the adapter field, so both
         * reflect the latest setRange at bind time.
         */
        public void bind(HistogramItem item, double minValue, double maxValue) {
            companyNameTv.setText(item.name);
            // animation is only used on API 24 and above
            histogramView.setData(item.histogramList, minValue, maxValue, animate && Build.VERSION.SDK_INT >= 24);
        }
    }
}
