/*
 * Shows profit entries as list rows, each with a name, a planned-rate percentage, a progress bar,
 * a formatted total and a same-rate indicator. RecyclerView reads getItemCount, creates holders
 * from the item layout, and binds each position through AssetsViewHolder.bind. bind reads the
 * adapter's list, formatter and click listener. The list reference passed in is stored as given.
 * amountFormatter is package-visible and assigned after construction by
 * GroupMergeAssetsAdapterInjector, so it must be set before the first row is bound.
 */
package com.zalvemex.datarepo.ui.financial.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.bean.GroupMergeBean;
import com.zalvemex.datarepo.common.AmountFormatter;
import com.zalvemex.datarepo.common.listener.OnViewItemClickListener;
import com.zalvemex.datarepo.util.RateViewUtils;
import com.zalvemex.datarepo.view.HorizontalProgressView;

import java.util.List;

public class GroupMergeAssetsAdapter extends RecyclerView.Adapter<GroupMergeAssetsAdapter.AssetsViewHolder> {

    private List<GroupMergeBean.GroupMergeData.ProfitData> profits;
    private LayoutInflater inflater;
    /**
     * The constructor leaves this unset. bind calls format on it for every row, so it has to be
     * injected before the adapter is attached.
     */
    AmountFormatter amountFormatter;
    /**
     * Optional. While it is null, tapping a row does nothing.
     */
    private OnViewItemClickListener<GroupMergeBean.GroupMergeData.ProfitData> itemClickListener;

    public GroupMergeAssetsAdapter(Context context, List<GroupMergeBean.GroupMergeData.ProfitData> profitDataList) {
        this.profits = profitDataList;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public AssetsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent gives the row correct layout params. false leaves attaching the row to
        // RecyclerView.
        return new AssetsViewHolder(inflater.inflate(R.layout.item_assets_compare, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AssetsViewHolder holder, int position) {
        holder.bind(profits.get(position), position);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null. Its current size decides how many positions get bound.
        return profits.size();
    }

    public void setItemClickListener(OnViewItemClickListener<GroupMergeBean.GroupMergeData.ProfitData> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class AssetsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.assets_name_tv)
        TextView assetsNameTv;
        @BindView(R.id.assets_percent_tv)
        TextView assetPercentTv;
        @BindView(R.id.assets_progress_view)
        HorizontalProgressView progressView;
        @BindView(R.id.assets_total_tv)
        TextView assetsTotalTv;
        @BindView(R.id.assets_rate_cb)
        CheckedTextView assetsRateCb;

        public AssetsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(GroupMergeBean.GroupMergeData.ProfitData profitData, int position) {
            assetsNameTv.setText(profitData.desc);
            // %% in the pattern adds a literal percent sign after the value, so a rate that prints
            // as 45 shows "45%".
            assetPercentTv.setText(String.format("%s%%", profitData.planRate));
            // The percentage is divided by 100 before it goes to the progress view. The boolean
            // argument is true only on API 24 (N) and above.
            progressView.setProgress(profitData.planRate / 100, (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N));
            assetsTotalTv.setText(amountFormatter.format(profitData.sumAmount));
            RateViewUtils.setRate(assetsRateCb, profitData.sameRate, true);
            // Each bind replaces the listener left from the holder's previous row. The lambda
            // captures this row's data and its position at bind time, and it passes progressView,
            // not itemView, as the clicked view.
            itemView.setOnClickListener(v -> {
                // The listener is read when the click happens, so one set after binding still gets
                // clicks.
                if (itemClickListener != null) {
                    itemClickListener.onViewItemClicked(progressView, profitData, position);
                }
            });
        }

    }

}
