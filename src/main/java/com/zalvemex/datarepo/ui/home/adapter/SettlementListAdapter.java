/*
 * Lists settlement entries as title and value rows, one for each item in the caller's list, with a
 * divider under every row except the last. The list is held by reference; the presenter refills it
 * in place and then calls notifyDataSetChanged.
 */
package com.zalvemex.datarepo.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.bean.HomeDataBean;

import java.util.List;

public class SettlementListAdapter extends RecyclerView.Adapter<SettlementListAdapter.SettlementViewHolder> {
    private LayoutInflater inflater;
    private List<HomeDataBean.ListData> settlements;

    public SettlementListAdapter(Context context, List<HomeDataBean.ListData> settlements) {
        this.settlements = settlements;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public SettlementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SettlementViewHolder(inflater.inflate(R.layout.item_settlement, parent, false));
    }

    @Override
    public void onBindViewHolder(SettlementViewHolder holder, int position) {
        holder.bind(settlements.get(position), position);
    }

    @Override
    public int getItemCount() {
        return settlements.size();
    }

    class SettlementViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.value_tv)
        TextView valueTv;
        @BindView(R.id.line)
        View line;

        public SettlementViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(HomeDataBean.ListData settlementData, int pos) {
            titleTv.setText(settlementData.title);
            valueTv.setText(settlementData.value);
            // The last-row test reads the list size at bind time. With three items, only position
            // 2 hides its divider. Both branches set visibility because holders are reused.
            if (pos == settlements.size() - 1) {
                line.setVisibility(View.INVISIBLE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
        }
    }
}
