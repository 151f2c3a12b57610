/*
 * Receives a clicked item of type T together with its position.
 */
package com.zalvemex.datarepo.common.listener;

public interface OnItemClickListener<T> {
    void onItemClicked(T data, int position);
}
