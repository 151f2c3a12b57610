/*
 * Shows a list of items as titles of which one row at a time is marked: the row at
 * selectedPosition gets a visible check icon and dark text, and every other row hides the icon and
 * uses grey text. Subclasses only supply how an item's text goes into the title view, through
 * bindTitle. A click on an unmarked row moves the mark, rebinds all rows and then tells the
 * listener. Clicks on the marked row are ignored.
 */
package com.zalvemex.datarepo.ui.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.common.listener.OnItemClickListener;

import java.util.List;

public abstract class AbstractSelectedAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<T> items;
    private Context context;
    private LayoutInflater inflater;

    /**
     * Starts at 0, so the first row shows as selected before any click. It is not checked against
     * the list size.
     */
    private int selectedPosition = 0;
    private OnItemClickListener<T> itemClickListener;

    public AbstractSelectedAdapter(Context context, List<T> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every row uses the same layout, whatever the view type argument is.
        return new SelectedTitleViewHolder(inflater.inflate(R.layout.item_revenue_analysis, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder v, int i) {
        ((SelectedTitleViewHolder) v).bind(items.get(i), i);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Tapping row 2 while row 0 is selected sets selectedPosition to 2. Every row is then redrawn,
     * so row 0 loses its check and row 2 gains it. Finally the listener gets the item and 2.
     */
    private void handleItemClick(int i, T item, View view) {
        if (i == selectedPosition)
            return;

        selectedPosition = i;
        this.notifyDataSetChanged();

        if (null != itemClickListener)
            itemClickListener.onItemClicked(item, i);
    }

    public void setItemClickListener(OnItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    abstract void bindTitle(TextView textView, T item);

    class SelectedTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.check_iv)
        ImageView checkedIv;

        SelectedTitleViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(T item, int position) {
            // The subclass fills the text first, and the colour set below then overrides any text
            // colour it applied.
            bindTitle(titleTv, item);
            if (position == selectedPosition) {
                checkedIv.setVisibility(View.VISIBLE);
                titleTv.setTextColor(ContextCompat.getColor(context, R.color.color333333));
            }
            else {
                checkedIv.setVisibility(View.GONE);
                titleTv.setTextColor(ContextCompat.getColor(context, R.color.color999999));
            }

            // The lambda keeps the position from this bind. notifyDataSetChanged rebinds all rows
            // after each selection change, which refreshes these captured values.
            itemView.setOnClickListener(view -> handleItemClick(position, item, view));
        }
    }
}
