/*
 * Receives the clicked view along with its item and that item's position.
 */
package com.zalvemex.datarepo.common.listener;

import android.view.View;

public interface OnViewItemClickListener<T> {
    void onViewItemClicked(View view, T data, int position);
}
