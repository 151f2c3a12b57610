/*
 * Lists market ranking entries as rows that show a name, a share percentage with a matching
 * progress bar, a formatted value and a rate indicator. When bound, each ChargedViewHolder reads
 * its entry and uses its position to decide whether the divider and arrow show and whether clicks
 * are handled. Only the first two rows can be clicked, and only once a listener is set. The
 * listener then receives null and the row position, not the entry.
 */
package com.zalvemex.datarepo.ui.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.util.RateViewUtils;
import com.zalvemex.datarepo.bean.MarketRankingBean;
import com.zalvemex.datarepo.common.AmountFormatter;
import com.zalvemex.datarepo.common.listener.OnItemClickListener;
import com.zalvemex.datarepo.view.HorizontalProgressView;

import java.util.List;
import java.util.Locale;

public class ChargedListAdapter
        extends RecyclerView.Adapter<ChargedListAdapter.ChargedViewHolder> {

    private List<MarketRankingBean.MarketRankingData> items;
    /**
     * One formatter is created per adapter and shared by all rows for the value text.
     */
    private AmountFormatter valueFormatter;
    private LayoutInflater inflater;

    private OnItemClickListener<MarketRankingBean.MarketRankingData> itemClickListener;

    public ChargedListAdapter(Context context, List<MarketRankingBean.MarketRankingData> items) {
        this.items = items;

        valueFormatter = new AmountFormatter();
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ChargedViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ChargedViewHolder(inflater.inflate(R.layout.item_market_charged, viewGroup, false));
    }

    /**
     * Overrides RecyclerView.Adapter's bind callback. Each row fills itself from the entry at its
     * own position.
     */
    public void onBindViewHolder(@NonNull ChargedViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItemClickListener(OnItemClickListener<MarketRankingBean.MarketRankingData> listener) {
        itemClickListener = listener;
    }

    class ChargedViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.charged_title_tv)
        TextView chargedTitleTv;
        @BindView(R.id.charged_percent_tv)
        TextView chargedPercentTv;
        @BindView(R.id.right_arrow_iv)
        ImageView chargedArrowIv;
        @BindView(R.id.charged_progress_view)
        HorizontalProgressView chargedProgressView;
        @BindView(R.id.charged_value_tv)
        TextView chargedValueTv;
        @BindView(R.id.charged_rate_ctv)
        CheckedTextView chargedRateCtv;
        @BindView(R.id.line)
        View line;

        ChargedViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(MarketRankingBean.MarketRankingData item, int position) {
            chargedTitleTv.setText(item.getName());
            // getZb is shown as a percentage with two decimals in the device locale, so 37.5
            // appears as 37.50%.
            chargedPercentTv.setText(String.format(Locale.getDefault(), "%.2f%%", item.getZb()));
            // The same share is scaled to 0..1 for the progress bar, so 37.5 becomes 0.375. The
            // flag passed is true on every bind.
            chargedProgressView.setProgress((float) (item.getZb() / 100.0), true);
            chargedValueTv.setText(valueFormatter.format(item.getValue()));
            RateViewUtils.setRate(chargedRateCtv, (float) item.getTb(), true);
            // The last row hides its divider. With 5 entries, position 4 gets GONE and positions 0
            // to 3 get VISIBLE.
            line.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
            // The arrow appears on exactly the rows that can become clickable below.
            chargedArrowIv.setVisibility(position == 0 || position == 1 ? View.VISIBLE : View.GONE);

            // Both branches set the enabled state and the click listener. Without this, a holder
            // recycled from position 0 or 1 to a later row would keep a stale handler.
            if ((position == 0 || position == 1) && null != itemClickListener) {
                itemView.setEnabled(true);
                itemView.setOnClickListener(view -> onItemClick(position, view));
            }
            else {
                itemView.setEnabled(false);
                itemView.setOnClickListener(null);
            }
        }

        /**
         * Passes null for the item, so the listener must work from the position alone.
         */
        private void onItemClick(int position, View view) {
            itemClickListener.onItemClicked(null, position);
        }
    }
}
