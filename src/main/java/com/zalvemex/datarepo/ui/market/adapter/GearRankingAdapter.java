/*
 * Displays a ranked list of market entries. Each row has a numbered circle, the entry name, its
 * value and, depending on the rank type, a rate indicator. The first three ranks get white numbers
 * on coloured circles, and later ranks get grey text on a light circle. setRankType changes how
 * every row formats and lays out its value, and then redraws the whole list.
 */
package com.zalvemex.datarepo.ui.market.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.util.DensityUtil;
import com.zalvemex.datarepo.util.RateViewUtils;
import com.zalvemex.datarepo.bean.MarketRankingBean;
import com.zalvemex.datarepo.common.AmountFormatter;
import com.zalvemex.datarepo.view.CircleTextView;

import java.util.List;
import java.util.Locale;

public class GearRankingAdapter
        extends RecyclerView.Adapter<GearRankingAdapter.RankingViewHolder> {

    private Context context;
    private List<MarketRankingBean.MarketRankingData> items;
    private AmountFormatter valueFormatter;
    private LayoutInflater inflater;

    /**
     * Circle colours for ranks 1, 2 and 3, read by positions 0 to 2. Positions beyond that do not
     * read this array.
     */
    private int[] rankColors = {
            R.color.colorF06000,
            R.color.colorF08300,
            R.color.colorF0BD00
    };

    /**
     * Defaults to 0, which takes the branch with formatted values and a visible rate frame. 4 and
     * 5 are the only values handled differently.
     */
    private int rankType;

    public GearRankingAdapter(Context context, List<MarketRankingBean.MarketRankingData> items) {
        this.context = context;
        this.items = items;
        valueFormatter = new AmountFormatter();
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RankingViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new RankingViewHolder(inflater.inflate(R.layout.item_gear_market_ranking, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RankingViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    /**
     * Calls notifyDataSetChanged because rankType affects the text and layout of every row, not
     * just one item.
     */
    public void setRankType(int rankType) {
        this.rankType = rankType;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class RankingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.index_ctv)
        CircleTextView indexCtv;
        @BindView(R.id.company_name_tv)
        TextView companyNameTv;
        @BindView(R.id.square_efficient_tv)
        TextView squareEfficientTv;
        @BindView(R.id.rate_ctv)
        CheckedTextView rateCtv;
        @BindView(R.id.rate_frame)
        FrameLayout rateFrame;

        public RankingViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(MarketRankingBean.MarketRankingData data, int position) {
            int textColor;
            int circleColor;

            if (position == 0) {
                // -1 is the int form of opaque white (0xFFFFFFFF), used as the number colour on
                // the three coloured circles.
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

            // The rank text is the 1-based position, so the row at position 0 shows 1.
            indexCtv.setTextAndColors(String.valueOf(position + 1), textColor, circleColor);
            companyNameTv.setText(data.getName());

            // Type 4 truncates the value to an int and prints it with grouping separators, so
            // 12345.9 shows as 12,345 in an English locale. Other types use the shared
            // AmountFormatter.
            if (rankType == 4) {
                squareEfficientTv.setText(String.format(Locale.getDefault(), "%,d", (int) data.getValue()));
            }
            else {
                squareEfficientTv.setText(valueFormatter.format(data.getValue()));
            }

            // The value text's layout params must be FrameLayout.LayoutParams, or this cast throws
            // ClassCastException.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) squareEfficientTv.getLayoutParams();
            // Types 4 and 5 hide the rate and push the value to the end with a 16dp right margin.
            // Other types centre it and reset the margin to 0. Recycled rows need this reset so
            // they do not keep the previous type's layout.
            if (rankType == 4 || rankType == 5) {
                rateFrame.setVisibility(View.GONE);
                lp.gravity = Gravity.END;
                lp.rightMargin = DensityUtil.dp2px(16.0F);
            }
            else {
                rateFrame.setVisibility(View.VISIBLE);
                RateViewUtils.setRate(rateCtv, (float) data.getTb(), true);

                lp.gravity = Gravity.CENTER;
                lp.rightMargin = 0;
            }
            // Setting the params back applies the changed gravity and margin.
            squareEfficientTv.setLayoutParams(lp);
        }
    }
}
