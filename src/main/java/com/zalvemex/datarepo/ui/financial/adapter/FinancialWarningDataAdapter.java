/*
 * Shows financial ratio cards, each sized to half the usable screen width, with the value text
 * colored by warning level. The constructor computes the card width once. bind sets the title and
 * the concatenation of getValue and getCompany, and picks a color from the level. It also wires a
 * tap on the content area to the listener set through setListener and forces the row width.
 */
package com.zalvemex.datarepo.ui.financial.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.util.DensityUtil;
import com.zalvemex.datarepo.bean.WarningDataBean;

import java.util.List;

public class FinancialWarningDataAdapter extends RecyclerView.Adapter<FinancialWarningDataAdapter.WarningViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private final List<WarningDataBean.RatioBean> ratioList;
    /**
     * Color resource ids that are resolved to colors at bind time: index 0 for "WARNING", 2 for
     * "DANGER" and 1 for every other level.
     */
    private int[] colors = new int[]{R.color.colorF08300, R.color.color333333, R.color.colorFF5264};
    private int itemWidth = 0;
    private RatioClickListener listener;

    /**
     * If the screen is 1080 px wide and dp2px(8) returns 24, the item width is (1080 - 72) / 2 =
     * 504 px. This class never recomputes it after construction.
     */
    public FinancialWarningDataAdapter(Context context, List<WarningDataBean.RatioBean> ratioList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.ratioList = ratioList;
        // two items per row, separated by three 8dp gaps
        itemWidth = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(8.0F) * 3) / 2;
    }

    @Override
    public WarningViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WarningViewHolder(inflater.inflate(R.layout.item_financial_warning_data, parent, false));
    }

    @Override
    public void onBindViewHolder(WarningViewHolder holder, int position) {
        holder.bind(ratioList.get(position),position);
    }

    @Override
    public int getItemCount() {
        return ratioList.size();
    }


    /**
     * The click handler reads this field at tap time, so the most recently set listener is the one
     * notified.
     */
    public void setListener(RatioClickListener listener) {
        this.listener = listener;
    }

    public interface RatioClickListener {
        void onRatioClick(WarningDataBean.RatioBean bean,int position);
    }

    class WarningViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rate_tv)
        TextView rateTv;
        @BindView(R.id.title_text)
        TextView title_text;
        @BindView(R.id.layout_content)
        View layout_content;

        public WarningViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(WarningDataBean.RatioBean bean,int position) {
            title_text.setText(bean.getTitle());
            rateTv.setText(bean.getValue() +  bean.getCompany());
            // Calling equals on the string literal sends a null level to the default color branch.
            if ("WARNING".equals(bean.getWarninVal())){
                rateTv.setTextColor(ContextCompat.getColor(context,colors[0]));
            }else if ("DANGER".equals(bean.getWarninVal())){
                rateTv.setTextColor(ContextCompat.getColor(context,colors[2]));
            }else {
                rateTv.setTextColor(ContextCompat.getColor(context,colors[1]));
            }
            layout_content.setOnClickListener(view -> onContentClick(bean,position,view));
            // Inflating with the parent gives the row layout params, so they can be edited here.
            // Setting the width on each bind keeps recycled rows at the computed size.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.width = itemWidth;
            itemView.setLayoutParams(layoutParams);
        }

        private void onContentClick(WarningDataBean.RatioBean bean,int position, View view) {
            listener.onRatioClick(bean,position);
        }
    }
}
