/*
 * Shows a fixed list of ranking rows with the same item layout and holder as MarketRankingAdapter,
 * plus two adapter-wide display flags that every bind passes to the holder.
 */
package com.zalvemex.datarepo.ui.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.bean.MarketRankingBean;
import com.zalvemex.datarepo.common.AmountFormatter;

import java.util.List;

public class RankingAdapter extends RecyclerView.Adapter<RankingViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private AmountFormatter helper;
    private List<MarketRankingBean.MarketRankingData> items;
    private boolean highlighted;
    /**
     * Rank display is on by default, while highlighting starts off.
     */
    private boolean showRank = true;

    public RankingAdapter(Context context, List<MarketRankingBean.MarketRankingData> items) {
        this.context = context;
        this.items = items;
        this.helper = new AmountFormatter();
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RankingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RankingViewHolder(context, inflater.inflate(R.layout.item_market_ranking, parent, false));
    }

    @Override
    public void onBindViewHolder(RankingViewHolder holder, int position) {
        // Unlike MarketRankingAdapter, the adapter position is passed unchanged, so the first row
        // binds with index 0, and the last argument is always true.
        holder.bind(helper, items.get(position), position, highlighted, showRank, true);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        // A flag change rebinds every row, since each row reads the flag only while it is bound.
        notifyDataSetChanged();
    }

    public void setShowRank(boolean showRank) {
        this.showRank = showRank;
        notifyDataSetChanged();
    }
}
