/*
 * Shows a list of markets in a RecyclerView, one row per entry of the caller's list, with each row
 * titled by the market's short name. Clicks on a row go to an optional listener, along with the
 * market and its position. The list is kept by reference, so the caller changes it and then
 * notifies the adapter.
 */
package com.zalvemex.datarepo.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.bean.MarketListBean;
import com.zalvemex.datarepo.common.listener.OnItemClickListener;

import java.util.List;

public class MarketListAdapter extends RecyclerView.Adapter<MarketListAdapter.MarketListViewHolder> {
    private LayoutInflater inflater;
    /**
     * Not copied; the same list the caller passed in is read on every bind and every count.
     */
    private List<MarketListBean.MarketListData> markets;
    private OnItemClickListener<MarketListBean.MarketListData> clickListener;

    public MarketListAdapter(Context context, List<MarketListBean.MarketListData> markets) {
        this.markets = markets;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public MarketListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MarketListViewHolder(inflater.inflate(R.layout.item_market_list, parent, false));
    }

    @Override
    public void onBindViewHolder(MarketListViewHolder holder, int position) {
        holder.bind(markets.get(position), position);
    }

    @Override
    public int getItemCount() {
        return markets.size();
    }

    public void setOnItemClickListener(OnItemClickListener<MarketListBean.MarketListData> clickListener) {
        this.clickListener = clickListener;
    }

    class MarketListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.market_title)
        CheckedTextView marketTitleTv;

        public MarketListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(MarketListBean.MarketListData marketListData, int position) {
            marketTitleTv.setText(marketListData.getSmallName());
            // The click handler is replaced on every bind and captures this binding's data and
            // position, so a click reports the position the row had when it was last bound.
            itemView.setOnClickListener(v -> notifyItemClicked(marketListData, position, v));
        }

        private void notifyItemClicked(MarketListBean.MarketListData data, int pos, View v) {
            // The listener field is read at click time, so a listener set after binding still
            // receives clicks; with none set, clicks do nothing.
            if (clickListener != null) clickListener.onItemClicked(data, pos);
        }
    }
}
