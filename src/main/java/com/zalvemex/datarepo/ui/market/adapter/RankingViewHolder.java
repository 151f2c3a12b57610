/*
 * Holds and fills one ranking row: rank circle, name, share percentage, progress bar, total and a
 * comparison rate. Callers create it with a Context used for colour lookups, then call a bind
 * overload with a formatter, the entry and its position. Rank colouring gives the first three
 * positions white numbers on their own colours, and the rest grey on a light circle.
 */
package com.zalvemex.datarepo.ui.market.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.util.RateViewUtils;
import com.zalvemex.datarepo.bean.MarketRankingBean;
import com.zalvemex.datarepo.common.AmountFormatter;
import com.zalvemex.datarepo.view.CircleTextView;
import com.zalvemex.datarepo.view.HorizontalProgressView;

import java.util.Locale;

public class RankingViewHolder extends RecyclerView.ViewHolder {

    /**
     * Used only to resolve colour resources during bind.
     */
    private Context context;
    public RankingViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        // Field initialisers such as rankColors run before this constructor body, so the views and
        // the colour table are both ready by the first bind.
        ButterKnife.bind(this, itemView);
    }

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

    /**
     * Colour resources for positions 0, 1 and 2, in that order.
     */
    private int[] rankColors = {
            R.color.colorF06000,
            R.color.colorF08300,
            R.color.colorF0BD00
    };

    /**
     * Shorthand that always shows the percentage text.
     */
    public void bind(AmountFormatter valueFormatter, MarketRankingBean.MarketRankingData item, int position, boolean thousand, boolean animate) {
        bind(valueFormatter, item, position, thousand, true, animate);
    }

    public void bind(AmountFormatter valueFormatter, MarketRankingBean.MarketRankingData item, int position, boolean thousand, boolean showRate, boolean animate) {
        int textColor;
        int circleColor;

        if (position == 0) {
            textColor = -1;
            circleColor = ContextCompat.getColor(context, rankColors[0]);
        }
        else if (position == 1) {
            textColor = -1;
            circleColor = ContextCompat.getColor(context, rankColors[1]);
        }
        else if (position == 2) {
            textColor = -1;
            circleColor = ContextCompat.getColor(context, rankColors[2]);
        }
        else {
            textColor = ContextCompat.getColor(context, R.color.color999999);
            circleColor = ContextCompat.getColor(context, R.color.colorE5E5E5);
        }

        // Rank text is 1-based, so position 2 shows 3 on the third colour.
        indexCtv.setTextAndColors(String.valueOf(position + 1), textColor, circleColor);
        nameTv.setText(item.getName());

        // With showRate false the percentage text is hidden, but the progress bar below still
        // reflects getZb.
        if (showRate) {
            rateTv.setVisibility(View.VISIBLE);
            rateTv.setText(String.format(Locale.getDefault(), "%.2f%%", item.getZb()));
        }
        else {
            rateTv.setVisibility(View.GONE);
        }

        // The share is scaled to 0..1, so 12.5 gives 0.125. The animate argument is passed
        // straight to the progress view.
        progressView.setProgress((float) (item.getZb() / 100.0), animate);
        // thousand is passed to formatWithOption along with the value.
        totalTv.setText(valueFormatter.formatWithOption(item.getValue(), thousand));
        // The comparison rate always gets true, whatever animate is.
        RateViewUtils.setRate(compareCtv, (float) item.getTb(), true);
    }
}
