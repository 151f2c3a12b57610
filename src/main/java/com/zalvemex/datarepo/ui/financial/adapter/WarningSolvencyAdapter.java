/*
 * Lists table rows, each showing a market name, this year's ratio and last year's ratio with
 * percent signs. This year's ratio is colored by the row's warning value. The holder reads the
 * adapter's rows, context and colors array while it binds, so the adapter has to outlive its rows.
 */
package com.zalvemex.datarepo.ui.financial.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.bean.WarningDataBean;

import java.util.List;

public class WarningSolvencyAdapter extends RecyclerView.Adapter<WarningSolvencyAdapter.SolvencyViewHolder> {

    private LayoutInflater inflater;
    private final List<WarningDataBean.TableRowBean> rows;
    private Context context;
    /**
     * Index 0 is used for WARNING, index 2 for DANGER, and index 1 for any other value, including
     * null.
     */
    private int[] colors = new int[]{R.color.colorF08300, R.color.color333333, R.color.colorFF5264};

    public WarningSolvencyAdapter(Context context, List<WarningDataBean.TableRowBean> rows) {
        inflater = LayoutInflater.from(context);
        this.rows = rows;
        this.context = context;
    }

    @NonNull
    @Override
    public SolvencyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SolvencyViewHolder(inflater.inflate(R.layout.item_warning_slovency, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SolvencyViewHolder holder, int position) {
        holder.bind(rows.get(position));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    class SolvencyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.company_tv)
        TextView companyTv;
        @BindView(R.id.current_percent_tv)
        TextView currentPercentTv;
        @BindView(R.id.rate_tv)
        TextView rateTv;

        public SolvencyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(WarningDataBean.TableRowBean rowBean) {
            companyTv.setText(rowBean.getMarketName());
            // String concatenation appends the sign, so a ratio that prints as 12.5 shows "12.5%".
            currentPercentTv.setText(rowBean.getThisYearRatio() + "%");

            rateTv.setText(rowBean.getLastYearRatio() + "%");
            // Putting the constant first means a null warning value falls to the default color
            // instead of throwing. The color is set on every bind so that recycled rows lose the
            // previous row's color.
            if ("WARNING".equals(rowBean.getWarninVal())) {
                currentPercentTv.setTextColor(ContextCompat.getColor(context, colors[0]));
            } else if ("DANGER".equals(rowBean.getWarninVal())) {
                currentPercentTv.setTextColor(ContextCompat.getColor(context, colors[2]));
            } else {
                currentPercentTv.setTextColor(ContextCompat.getColor(context, colors[1]));
            }
        }
    }
}
