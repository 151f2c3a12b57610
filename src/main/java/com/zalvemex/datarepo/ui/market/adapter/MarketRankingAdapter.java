/*
 * Binds market ranking rows for a list paged by LoadMoreAdapter, reusing the RankingViewHolder and
 * item layout that RankingAdapter also uses.
 */
package com.zalvemex.datarepo.ui.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.bean.MarketRankingBean;
import com.zalvemex.datarepo.common.AmountFormatter;
import com.zalvemex.datarepo.view.loadmore.LoadMoreAdapter;

import java.util.List;

public class MarketRankingAdapter extends LoadMoreAdapter<MarketRankingBean.MarketRankingData> {

    /**
     * One formatter is created per adapter and reused by every bind.
     */
    private AmountFormatter helper = new AmountFormatter();

    public MarketRankingAdapter(RecyclerView recyclerView, Context context, List<MarketRankingBean.MarketRankingData> data, LoadMoreAdapter.LoadMoreListener loadMoreListener) {
        super(recyclerView, context, data, loadMoreListener);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new RankingViewHolder(context, inflater.inflate(R.layout.item_market_ranking, parent, false));
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, MarketRankingBean.MarketRankingData item, int position) {
        // Holders that createItemViewHolder did not build are skipped.
        if (!(holder instanceof RankingViewHolder)) {
            return;
        }
        RankingViewHolder rankingVH = (RankingViewHolder) holder;
        // The index handed on is one less than the adapter position, so position 3 binds as 2, and
        // both flags are passed as false.
        rankingVH.bind(helper, item, position - 1, false, false);
    }

}
