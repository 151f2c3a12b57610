/*
 * Holder for the header row at position 0 of LoadMoreAdapter; it wraps the inflated view without
 * binding anything.
 */
package com.zalvemex.datarepo.view.loadmore;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
