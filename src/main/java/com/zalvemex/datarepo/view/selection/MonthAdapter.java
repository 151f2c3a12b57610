/*
 * Adapter for a horizontal strip of month labels whose positions count months from a fixed start,
 * 12 per year. The owner sets the item count and the highlighted position. The adapter renders
 * each label, tags its root view with the position, and forwards clicks as positions to a
 * MonthClickListener. Two extra trailing items are drawn invisible and disabled.
 */
package com.zalvemex.datarepo.view.selection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvemex.datarepo.R;

public class MonthAdapter extends RecyclerView.Adapter {
    /**
     * Number of real months. Positions at or above this value are the placeholder items.
     */
    private int monthCount;
    /**
     * Position drawn highlighted. It is compared against raw adapter positions, not month numbers.
     */
    private int selectedMonth;
    private Context context;
    private LayoutInflater inflater;
    private MonthClickListener clickListener;

    public MonthAdapter(Context context, int monthCount) {
        this.context = context;
        this.monthCount = monthCount;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMonthViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMonth((MonthViewHolder) holder, position);
    }

    // 末尾多出两个不可见的占位项
    @Override
    public int getItemCount() {
        return monthCount + 2;
    }

    /**
     * Redraws every item, because both the old and the new highlighted rows must change
     * appearance.
     */
    public void setSelectedMonth(int selectedMonth) {
        this.selectedMonth = selectedMonth;
        notifyDataSetChanged();
    }

    public MonthViewHolder createMonthViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_month, parent, false);
        MonthViewHolder holder = new MonthViewHolder(view);
        return holder;
    }

    public void bindMonth(MonthViewHolder holder, final int position) {
        // The label repeats every 12 positions. Position 0 reads 1月, and position 13 reads 2月.
        holder.monthText.setText((position % 12 + 1) + "月");
        // The position tag is read back by MonthSelectionView to learn which item the snap helper
        // centered.
        holder.root.setTag(position);

        // The selected check runs first, so a highlighted position is shown even if it falls among
        // the placeholders.
        if (position == selectedMonth) {
            holder.monthText.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            holder.bottomLine.setVisibility(View.VISIBLE);
            holder.root.setVisibility(View.VISIBLE);
            holder.root.setEnabled(true);
        } else if (position < monthCount) {
            holder.monthText.setTextColor(ContextCompat.getColor(context, R.color.colorWhiteHint));
            holder.bottomLine.setVisibility(View.INVISIBLE);
            holder.root.setVisibility(View.VISIBLE);
            holder.root.setEnabled(true);
        } else {
            // INVISIBLE rather than GONE keeps the placeholder's width, so the last real month can
            // still scroll to the snap point.
            holder.root.setVisibility(View.INVISIBLE);
            holder.root.setEnabled(false);
        }

        // Rebound on every bind so that a recycled holder reports its current position, not the
        // one it was created for.
        holder.root.setOnClickListener(view -> onItemClick(position, view));
    }

    private void onItemClick(int pos, View view) {
        if (clickListener != null) {
            clickListener.onMonthClick(pos);
        }
    }


    /**
     * Caches the root, label and underline views found in R.layout.layout_month.
     */
    class MonthViewHolder extends RecyclerView.ViewHolder {
        View root;
        TextView monthText;
        View bottomLine;

        public MonthViewHolder(View itemView) {
            super(itemView);
            root = itemView;
            bottomLine = itemView.findViewById(R.id.bottom_line);
            monthText = itemView.findViewById(R.id.month_tv);
        }
    }

    public interface MonthClickListener {
        void onMonthClick(int position);
    }

    public void setOnMonthClickListener(MonthClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
