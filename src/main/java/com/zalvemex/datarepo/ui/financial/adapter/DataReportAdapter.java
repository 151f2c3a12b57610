/*
 * Shows a fixed menu of report titles and reports taps by position. The row count comes from the
 * title array, not from outside data. Each bound row sets a click handler that passes its position
 * to the listener given to the constructor.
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

public class DataReportAdapter extends RecyclerView.Adapter<DataReportAdapter.ReportViewHolder> {

    /**
     * Set once at construction and invoked on every tap.
     */
    private final ReportClickListener listener;
    /**
     * Five fixed titles, whose order defines the positions 0 through 4 that the listener receives.
     */
    private String[] titles = new String[]{"经济指标完成表", "财务指标表", "资产负债表", "利润表", "现金流量表"};
    private LayoutInflater inflater;

    public interface ReportClickListener {

        void onReportClick(int position);
    }

    public DataReportAdapter(Context context, ReportClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReportViewHolder(inflater.inflate(R.layout.item_data_report, parent, false));
    }

    @Override
    public void onBindViewHolder(ReportViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    class ReportViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.report_title_tv)
        TextView reportTitleTv;

        public ReportViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            reportTitleTv.setText(titles[position]);
            // The handler is replaced on every bind, so a recycled row reports the position it was
            // last bound to.
            itemView.setOnClickListener(view -> onItemClick(position, view));
        }

        private void onItemClick(int position, View view) {
            listener.onReportClick(position);
        }
    }
}
