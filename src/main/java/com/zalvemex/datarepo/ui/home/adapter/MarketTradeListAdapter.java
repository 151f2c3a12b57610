/*
 * Shows a fixed three-row ranking of today's market trades. Each row has a rank badge coloured by
 * its position, the trade's name, its share as a percentage with a matching progress bar, a total
 * and a comparison rate. Rows past the end of the list show a grey placeholder and hide the
 * figures. The list is the caller's own and is read at bind time, so the caller refills it and
 * notifies the adapter.
 */
package com.zalvemex.datarepo.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.bean.HomeDataBean;
import com.zalvemex.datarepo.util.RateViewUtils;
import com.zalvemex.datarepo.view.CircleTextView;
import com.zalvemex.datarepo.view.HorizontalProgressView;

import java.util.List;
import java.util.Locale;

public class MarketTradeListAdapter extends RecyclerView.Adapter<MarketTradeListAdapter.TradeViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<HomeDataBean.HomeData.MarketTransactionsInfo.TodayList.MarktDataList> trades;
    /**
     * Badge colours are chosen by position modulo three: row 0 takes the first colour, row 1 the
     * second and row 2 the third.
     */
    private int[] colors = new int[]{R.color.colorF06000, R.color.colorF08300, R.color.colorF0BD00};

    public MarketTradeListAdapter(Context context, List<HomeDataBean.HomeData.MarketTransactionsInfo.TodayList.MarktDataList> trades) {
        this.context = context;
        this.trades = trades;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public TradeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TradeViewHolder(inflater.inflate(R.layout.item_market_trade_list, parent, false));
    }

    @Override
    public void onBindViewHolder(TradeViewHolder holder, int position) {
        // Positions past the list's end bind null, which shows the placeholder. For example, a
        // one-item list fills row 0 and leaves rows 1 and 2 as placeholders.
        holder.bind(position < trades.size() ? trades.get(position) : null, position);
    }

    @Override
    public int getItemCount() {
        // Always three rows, whatever the list size; any item after the third is never shown.
        return 3;
    }

    class TradeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.index_ctv)
        CircleTextView indexCtv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.rate_tv)
        TextView rateTv;
        @BindView(R.id.progress_view)
        HorizontalProgressView progressView;
        @BindView(R.id.total_tv)
        TextView totalTv;
        @BindView(R.id.compare_cb)
        CheckedTextView compareCtv;
        @BindView(R.id.line)
        View lineView;

        public TradeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(HomeDataBean.HomeData.MarketTransactionsInfo.TodayList.MarktDataList trade, int pos) {
            // Ranks start at one, so position 0 shows "1".
            indexCtv.setTextAndCircleColor(String.valueOf(pos + 1), androidx.core.content.ContextCompat.getColor(context, colors[pos % colors.length]));
            if (trade != null) {
                // Holders are reused, so visibility has to be restored here; otherwise a holder
                // last used for a placeholder would keep its value views hidden.
                rateTv.setVisibility(View.VISIBLE);
                totalTv.setVisibility(View.VISIBLE);
                compareCtv.setVisibility(View.VISIBLE);

                nameTv.setText(trade.name);
                nameTv.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.color333333));
                // todayProportion is read as a percentage. A value of 12.5 shows "12.50%" and sets
                // the bar to 0.125.
                rateTv.setText(String.format(Locale.getDefault(), "%.2f%%", trade.todayProportion));
                progressView.setProgress(trade.todayProportion / 100f, false);
                totalTv.setText(trade.todayNumber);
                RateViewUtils.setRate(compareCtv, trade.rate, true);
            } else {
                // The placeholder row shows a fixed no-data text in grey and empties the bar. Its
                // value views are made INVISIBLE rather than GONE, so the row keeps its layout.
                nameTv.setText("暂无数据");
                nameTv.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.color999999));
                rateTv.setVisibility(View.INVISIBLE);
                totalTv.setVisibility(View.INVISIBLE);
                compareCtv.setVisibility(View.INVISIBLE);
                progressView.setProgress(0f, false);
            }

            // Only the divider under the third row is hidden; both branches set visibility because
            // holders are reused.
            if (pos == 2) {
                lineView.setVisibility(View.INVISIBLE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }
        }
    }
}
