/*
 * Renders a single-choice list in which the row at selectedPosition shows a check mark and dark
 * text, and every other row hides the mark and uses grey text. The selection lives only in
 * selectedPosition. Taps, setSelectedPosition and clearSelection each change it and then redraw
 * all rows with notifyDataSetChanged. Tapping another row updates the selection before the
 * listener is told about the tab and its position.
 */
package com.zalvemex.datarepo.ui.financial.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.bean.AnalysisTabData;
import com.zalvemex.datarepo.common.listener.OnItemClickListener;

import java.util.List;

/**
 * 收入分析Tab 标题列表
 */

public class RevenueAnalysisTitleAdapter extends RecyclerView.Adapter<RevenueAnalysisTitleAdapter.TitleViewHolder> {

    private LayoutInflater inflater;
    private List<AnalysisTabData.TabInfo> tabs;
    private Context context;
    private OnItemClickListener<AnalysisTabData.TabInfo> itemClickListener;
    /**
     * Starts at the first row. It is not range-checked, so a value outside the list leaves no row
     * marked.
     */
    private int selectedPosition = 0;

    public RevenueAnalysisTitleAdapter(Context context, List<AnalysisTabData.TabInfo> subjectList) {
        this.tabs = subjectList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public TitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TitleViewHolder(inflater.inflate(R.layout.item_revenue_analysis, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TitleViewHolder holder, int position) {
        holder.bind(tabs.get(position), position);
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    public void setItemClickListener(OnItemClickListener<AnalysisTabData.TabInfo> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void clearSelection() {
        // Resets to row 0, not to "no selection", so the first row stays marked whenever the list
        // has items.
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        // Only a tap notifies itemClickListener. Selecting from code here does not.
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.check_iv)
        ImageView checkedIv;
        @BindView(R.id.title_tv)
        TextView titleTv;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(AnalysisTabData.TabInfo subjectInfo, int position) {
            titleTv.setText(subjectInfo.title);
            // Both branches set visibility and color, because a recycled holder still has the
            // previous row's state.
            if (position == selectedPosition) {
                checkedIv.setVisibility(View.VISIBLE);
                titleTv.setTextColor(ContextCompat.getColor(context, R.color.color333333));
            } else {
                checkedIv.setVisibility(View.GONE);
                titleTv.setTextColor(ContextCompat.getColor(context, R.color.color999999));
            }

            itemView.setOnClickListener((view) -> {

                // position is the value captured at this bind. Tapping the row that is already
                // selected returns early, so the listener is not called again.
                if (position == selectedPosition) {
                    return;
                }
                selectedPosition = position;
                // Every row is redrawn so the previously selected row loses its mark; the old
                // index is not kept for a narrower refresh.
                notifyDataSetChanged();
                if (itemClickListener != null) {
                    itemClickListener.onItemClicked(subjectInfo, position);
                }
            });
        }
    }
}
