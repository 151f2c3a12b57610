/*
 * Lists type-rate entries, each as a colored dot beside a formatted description. Each holder gets
 * its dot and text views through ButterKnife, which fills them using the matching ViewBinding
 * class. bind then recolors the dot and fills the text from one TypeRateData.
 */
package com.zalvemex.datarepo.ui.market.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.bean.TypeRateData;

import java.util.List;

public class TypeRateAdapterBackup extends RecyclerView.Adapter<TypeRateAdapterBackup.PayStyleViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<TypeRateData> data;


    public TypeRateAdapterBackup(Context context, List<TypeRateData> data) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public PayStyleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PayStyleViewHolder(inflater.inflate(R.layout.item_pay_style, parent, false));
    }

    @Override
    public void onBindViewHolder(PayStyleViewHolder holder, int position) {
        holder.bind(data.get(position), position);
    }

    class PayStyleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dot_view)
        View dotView;
        @BindView(R.id.desc_tv)
        TextView descTv;

        public PayStyleViewHolder(View view) {
            super(view);
            // Fields annotated with BindView stay empty until this call fills them, so it must run
            // before bind.
            ButterKnife.bind(this, view);
        }

        public void bind(TypeRateData data, int position) {
            // The background of the dot view must be a GradientDrawable for this cast to work, and
            // setColor changes that drawable's fill in place.
            GradientDrawable drawable = (GradientDrawable) dotView.getBackground();
            drawable.setColor(data.getColor());
            // The string resource receives the description and then the percent as its two format
            // arguments.
            String text = String.format(context.getString(R.string.text_type_rate), data.getDesc(), data.getPercent());
            descTv.setText(text);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

}
