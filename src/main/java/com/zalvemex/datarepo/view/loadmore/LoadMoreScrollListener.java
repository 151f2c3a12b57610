/*
 * Scroll listener that calls NearEndCallback once the last visible position comes within threshold
 * of the item count. A loadRequested latch is set after firing and is cleared only through
 * resetRequest, so each approach to the end fires at most once. It reads the last position from
 * linear, grid or staggered grid managers.
 */
package com.zalvemex.datarepo.view.loadmore;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    private RecyclerView.LayoutManager layoutManager;
    private int threshold = 5;
    private boolean loadRequested;
    private int totalCount;
    private int lastVisiblePosition;
    private NearEndCallback callback;

    public LoadMoreScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void resetRequest() {
        loadRequested = false;
    }

    public void setCallback(NearEndCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (layoutManager == null) {
            return;
        }

        // 1 and 0 match LinearLayoutManager's vertical and horizontal constants; managers that are
        // not linear count as vertical.
        int type = 1;
        if (layoutManager instanceof LinearLayoutManager) {
            type = ((LinearLayoutManager)layoutManager).getOrientation();
        }

        // Only react to scrolling forward along the layout's orientation
        if (type == 1 && dy <= 0 || type == 0 && dx <= 0) {
            return;
        }

        totalCount = layoutManager.getItemCount();
        // GridLayoutManager extends LinearLayoutManager, so it has to be tested before the linear
        // branch; both branches call the same method.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            lastVisiblePosition = findMaxPosition(((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions((int[]) null));
        } else if (layoutManager instanceof GridLayoutManager) {
            lastVisiblePosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }

        // For example, 22 rows with the last visible at 17 gives 22 <= 22, so the callback fires.
        if (!loadRequested && totalCount <= lastVisiblePosition + threshold) {
            if (callback != null) {
                callback.onNearEnd();
            }
            loadRequested = true;
        }
    }

    /**
     * Returns the largest entry, or 0 for an empty array.
     */
    private int findMaxPosition(int[] positions) {
        int max = 0;
        for (int i = 0; i < positions.length; i++) {
            if (i == 0) {
                max = positions[0];
                continue;
            }
            if (positions[i] > max) {
                max = positions[i];
            }
        }
        return max;
    }

    public interface NearEndCallback {
        void onNearEnd();
    }
}
