/*
 * Shows a row of text titles in a RecyclerView and keeps one of them marked as selected by index.
 * Binding styles each row by comparing its position with selectedPosition. A click moves that
 * index, rebinds the old and new rows, then tells the optional listener, and clearSelection moves
 * the mark back to the first title.
 */
package com.zalvemex.datarepo.ui.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.common.listener.OnItemClickListener;
import com.zalvemex.datarepo.util.DensityUtil;

import java.util.List;

public class ClassifyTitleAdapter extends RecyclerView.Adapter<ClassifyTitleAdapter.TitleViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<String> titles;

    public ClassifyTitleAdapter(Context context, List<String> titles) {
        this.context = context;
        this.titles = titles;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TitleViewHolder(inflater.inflate(R.layout.item_classify_title, parent, false));
    }

    @Override
    public void onBindViewHolder(TitleViewHolder holder, int position) {
        holder.bind(titles.get(position), position);
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            // The root view of the inflated item layout must itself be a TextView, or this cast
            // throws.
            textView = (TextView) itemView;
        }

        public void bind(String title, int position) {
            textView.setText(title);
            // The selected row gets the orange text color and its own ripple background, and every
            // other row gets the grey color and tab ripple, so a reused holder never keeps stale
            // styling.
            if (selectedPosition == position) {
                textView.setBackgroundResource(R.drawable.ripple_classify_title);
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorF08300));
            } else {
                textView.setBackgroundResource(R.drawable.ripple_market_tab);
                textView.setTextColor(ContextCompat.getColor(context, R.color.color999999));
            }
            // 最后一个的右边距为16dp，其余为0
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) textView.getLayoutParams();
            // Only the last title gets the 16dp right margin. With five titles, position 4 gets it
            // and positions 0 to 3 are reset to 0, which is needed because holders are reused.
            if (position == titles.size() - 1) {
                params.rightMargin = DensityUtil.dp2px(16.0F);
            } else {
                params.rightMargin = 0;
            }

            textView.setOnClickListener(view -> onItemClick(position, title, view));
        }

    }

    private void onItemClick(int position, String item, View view) {
        // Tapping the title that is already selected does nothing and never reaches the listener.
        if (selectedPosition == position) {
            return;
        }
        int lastPosition = selectedPosition;
        this.selectedPosition = position;
        // Both the previous and the new row are rebound, so the old one loses its highlight.
        notifyItemChanged(lastPosition);
        notifyItemChanged(selectedPosition);
        if (listener != null) {
            listener.onItemClicked(item, position);
        }
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    private OnItemClickListener<String> listener;
    /**
     * Starts at 0, so the first title shows as selected before any click.
     */
    private int selectedPosition;

    public void setListener(OnItemClickListener<String> listener) {
        this.listener = listener;
    }

    public void clearSelection() {
        selectedPosition = 0;
        this.notifyDataSetChanged();
    }
}
