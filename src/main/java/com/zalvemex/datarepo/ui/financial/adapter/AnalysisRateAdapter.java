/*
 * Lists entries whose ratio strings drive colored horizontal progress bars. onBindViewHolder
 * passes each entry and its position to the holder. bind shows the name and the raw ratio text,
 * converts the ratio to a fraction with getRatioProgress, and picks a bar color from a resource
 * palette by position.
 */
package com.zalvemex.datarepo.ui.financial.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.bean.FinancialAnalysisBodyBean;
import com.zalvemex.datarepo.view.HorizontalProgressView;

import java.util.List;

public class AnalysisRateAdapter extends RecyclerView.Adapter<AnalysisRateAdapter.CompareViewHolder> {

    private List<FinancialAnalysisBodyBean.TabsData.InfoData> infoList;

    /**
     * Passed to every progress bar as its animate flag.
     */
    private boolean animate;
    private LayoutInflater inflater;
    private int[] colors;

    public AnalysisRateAdapter(Context context, List<FinancialAnalysisBodyBean.TabsData.InfoData> infoList) {
        this.infoList = infoList;
        this.inflater = LayoutInflater.from(context);
        // Loaded once from resources. It must hold at least one color, because bind uses its last
        // entry for rows past its end.
        colors = context.getResources().getIntArray(R.array.compare_color_array);
    }

    @Override
    public CompareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CompareViewHolder(inflater.inflate(R.layout.item_analysis_compare, parent, false));
    }

    @Override
    public void onBindViewHolder(CompareViewHolder holder, int position) {
        holder.bind(infoList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return infoList.size();
    }

    class CompareViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.assets_name_tv)
        TextView assetsNameTv;
        @BindView(R.id.assets_progress_view)
        HorizontalProgressView progressView;
        @BindView(R.id.assets_total_tv)
        TextView assetsTotalTv;

        public CompareViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(FinancialAnalysisBodyBean.TabsData.InfoData infoData, int position) {
            assetsNameTv.setText(infoData.name);
            float progress = getRatioProgress(infoData.ratio);
            // rows beyond the palette reuse its last color
            int color = position >= colors.length ? colors[colors.length - 1] : colors[position];
            progressView.setProgressWithColor(progress, animate, color);
            // The label shows the ratio text exactly as received.
            assetsTotalTv.setText(infoData.ratio);
        }

        /**
         * Strips every percent sign, parses the rest and divides by 100, so "45.5%" gives 0.455. A
         * null or unparseable string is caught and yields 0.
         */
        private float getRatioProgress(String ratio) {
            float result = 0;
            try {
                result = Float.parseFloat(ratio.replace("%", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result / 100;
        }
    }
}
