/*
 * Footer holder that shows a progress bar and status text for the state code LoadMoreAdapter
 * passes in; the progress bar is tinted once when the holder is built.
 */
package com.zalvemex.datarepo.view.loadmore;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvemex.datarepo.R;

public class LoadingViewHolder extends RecyclerView.ViewHolder {

    private TextView loadingText;
    private ProgressBar progressBar;
    private View footerView;

    public LoadingViewHolder(View itemView) {
        super(itemView);
        footerView = itemView;
        loadingText = itemView.findViewById(R.id.loadingTv);
        progressBar = itemView.findViewById(R.id.progress);
        tintProgress(progressBar);
    }

    // 0: loading, 1: no more data, 2: hidden
    public void setState(int state) {
        switch (state) {
            case 0:
                footerView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                loadingText.setText("加载中...");
                break;
            case 1:
                footerView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                loadingText.setText("没有更多数据了");
                break;
            case 2:
                // Only the whole footer is hidden; the bar and text keep their last values. Codes
                // other than 0, 1 and 2 change nothing.
                footerView.setVisibility(View.GONE);
                break;
        }
    }

    private void tintProgress(ProgressBar progressBar) {
        int color = ContextCompat.getColor(progressBar.getContext(), R.color.colorAccent);
        Drawable progressDrawable = progressBar.getIndeterminateDrawable();
        // SRC_IN replaces the drawable's colours with the accent colour while keeping its shape.
        progressDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
