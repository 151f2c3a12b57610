/*
 * Shows a list of budget entries as rows, each with a name, a percent label, a horizontal progress
 * bar and a formatted amount. RecyclerView calls getItemCount and onCreateViewHolder, then
 * onBindViewHolder hands each list entry to the holder's bind. bind computes the ratio of the
 * before amount to the after amount and feeds it to both the label and the bar. The constructor
 * stores the list reference without copying it, so later changes to that list show only after the
 * adapter is notified.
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
import com.zalvemex.datarepo.common.AmountFormatter;
import com.zalvemex.datarepo.view.HorizontalProgressView;

import java.util.List;

public class AnalysisBudgetAdapter extends RecyclerView.Adapter<AnalysisBudgetAdapter.BudgetViewHolder> {

    /**
     * getItemCount and onBindViewHolder read this reference directly, so it must not be null.
     */
    private List<FinancialAnalysisBodyBean.TabsData.InfoData> infoList;
    private AmountFormatter formatter;
    private LayoutInflater inflater;

    public AnalysisBudgetAdapter(Context context, List<FinancialAnalysisBodyBean.TabsData.InfoData> infoList) {
        this.infoList = infoList;
        this.formatter = new AmountFormatter();
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public BudgetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BudgetViewHolder(inflater.inflate(R.layout.item_analysis_budget, parent, false));
    }

    @Override
    public void onBindViewHolder(BudgetViewHolder holder, int position) {
        holder.bind(infoList.get(position));
    }

    @Override
    public int getItemCount() {
        return infoList.size();
    }

    class BudgetViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.assets_name_tv)
        TextView assetsNameTv;
        @BindView(R.id.assets_percent_tv)
        TextView assetPercentTv;
        @BindView(R.id.assets_progress_view)
        HorizontalProgressView progressView ;
        @BindView(R.id.assets_total_tv)
        TextView assetsTotalTv;

        public BudgetViewHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields through the matching view-binding class, and bind
            // relies on them being set.
            ButterKnife.bind(this, itemView);
        }

        public void bind(FinancialAnalysisBodyBean.TabsData.InfoData infoData) {
            assetsNameTv.setText(infoData.name);
            // share of the "before" amount in the "after" amount; zero when there is nothing to compare against
            float percent =infoData.afterAmount == 0 ? 0 : (float) (infoData.beforeAmount / infoData.afterAmount);
            // The ratio is scaled to a percentage before formatting, so 0.25 is passed to the
            // formatter as 25 and shown with a trailing % sign.
            assetPercentTv.setText(String.format("%s%%", formatter.format(percent * 100)));
            // The bar receives the unscaled ratio and does not animate.
            progressView.setProgress(percent, false);
            assetsTotalTv.setText(formatter.format(infoData.beforeAmount));
        }
    }
}
