/*
 * Backs a list with a constant row count. Every row is inflated from
 * item_warning_operate_efficient, and the holder type declares four text fields for company,
 * current year, year and rate. No data source is held, so the rows do not depend on any list.
 */
package com.zalvemex.datarepo.ui.financial.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalvemex.datarepo.R;

public class WarningOperateEfficientAdapter extends RecyclerView.Adapter<WarningOperateEfficientAdapter.SolvencyViewHolder> {

    private LayoutInflater inflater;

    public WarningOperateEfficientAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public SolvencyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SolvencyViewHolder(inflater.inflate(R.layout.item_warning_operate_efficient, parent, false));
    }

    /**
     * Writes nothing into the holder, so each row keeps the content of the inflated layout.
     */
    @Override
    public void onBindViewHolder(@NonNull SolvencyViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 20, whatever data exists elsewhere.
        return 20;
    }

    class SolvencyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.company_tv)
        TextView companyTv;
        @BindView(R.id.current_year_tv)
        TextView currentYearTv;
        @BindView(R.id.year_tv)
        TextView yearTv;
        @BindView(R.id.rate_tv)
        TextView rateTv;

        public SolvencyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
