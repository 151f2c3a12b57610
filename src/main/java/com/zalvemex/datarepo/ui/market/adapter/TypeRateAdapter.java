/*
 * Lists one row per description string resource. Each row has a coloured dot and a text built from
 * the text_type_rate format, the description and a random percentage. The row count comes from
 * descResIds alone, and dot colours repeat in a cycle when there are fewer colours than rows.
 */
package com.zalvemex.datarepo.ui.market.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvemex.datarepo.R;

import java.util.Random;

public class TypeRateAdapter
        extends RecyclerView.Adapter<TypeRateAdapter.PayStyleViewHolder> {

    private Context context;
    private LayoutInflater inflater;

    /**
     * String resource ids, one per row. Their count sets getItemCount.
     */
    private int[] descResIds;

    /**
     * These are colour ints, not resource ids, because they are passed straight to
     * GradientDrawable.setColor.
     */
    private int[] dotColors;

    /**
     * A fresh number is drawn on every bind, so the same row shows a different figure each time it
     * is rebound or scrolled back into view.
     */
    private Random random;

    public TypeRateAdapter(Context context, int[] descResIds, int[] dotColors) {
        this.context = context;
        this.descResIds = descResIds;
        this.dotColors = dotColors;
        this.inflater = LayoutInflater.from(context);
        this.random = new Random();
    }

    @NonNull
    @Override
    public PayStyleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new PayStyleViewHolder(inflater.inflate(R.layout.item_pay_style, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PayStyleViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return descResIds.length;
    }

    class PayStyleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dot_view)
        View dotView;
        @BindView(R.id.desc_tv)
        TextView descTv;

        public PayStyleViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            // The dot's background must be a GradientDrawable, or this cast throws.
            GradientDrawable gd = (GradientDrawable) dotView.getBackground();
            // With 3 colours, position 4 uses dotColors[4 % 3] = dotColors[1]. An empty dotColors
            // array makes the modulo throw ArithmeticException.
            gd.setColor(dotColors[position % dotColors.length]);

            // nextFloat returns a value from 0 up to but not including 1, so the figure passed is
            // in [0, 100). The modulo on descResIds never changes the index, because positions are
            // always below its length.
            String desc = String.format(context.getString(R.string.text_type_rate),
                    context.getString(descResIds[position % descResIds.length]), random.nextFloat() * 100.0F);
            descTv.setText(desc);
        }
    }
}
