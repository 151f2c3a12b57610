/*
 * Abstract RecyclerView adapter that wraps a list with a header row at position 0 and a loading
 * footer after the last item. The constructor installs its own LinearLayoutManager and registers a
 * LoadMoreScrollListener with this adapter as the callback. Scrolling near the end therefore calls
 * onNearEnd, which forwards to LoadMoreListener. When loading finishes, the caller calls
 * setLoadState, which posts the work to the handler, sets the footer state and, if more pages
 * exist, rearms the scroll listener. Subclasses create and bind only the item rows.
 */
package com.zalvemex.datarepo.view.loadmore;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvemex.datarepo.R;

import java.util.List;

public abstract class LoadMoreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements LoadMoreScrollListener.NearEndCallback {

    protected Context context;
    private List<T> items;
    private final LinearLayoutManager layoutManager;
    /**
     * Footer state code passed to LoadingViewHolder.setState: 0 loading, 1 no more data, 2 hidden.
     */
    private int footerState;
    private LoadMoreListener loadMoreListener;
    /**
     * A Handler built without a Looper uses the constructing thread's looper, so setLoadState work
     * runs there.
     */
    private Handler handler = new Handler();
    private LayoutInflater inflater;

    private final LoadMoreScrollListener scrollListener;

    public LoadMoreAdapter(RecyclerView recyclerView, Context context, List<T> items, LoadMoreListener loadMoreListener) {
        this.context = context;
        this.items = items;
        this.loadMoreListener = loadMoreListener;
        this.inflater = LayoutInflater.from(context);

        // Replaces any layout manager the RecyclerView already had.
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        scrollListener = new LoadMoreScrollListener(layoutManager);
        scrollListener.setCallback(this);
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public int getItemViewType(int position) {
        // For 3 items the count is 5: position 0 is the header, positions 1 to 3 are items and
        // position 4 is the footer.
        if (position == 0) {
            return 0; // empty header
        }
        if (position == items.size() + 1) {
            return 2; // loading footer
        }
        return 1; // item
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2) {
            return new LoadingViewHolder(inflater.inflate(R.layout.item_loading_footer, parent, false));
        }
        if (viewType == 0) {
            return createEmptyViewHolder(inflater, parent);
        }
        return createItemViewHolder(inflater, parent);
    }

    private RecyclerView.ViewHolder createEmptyViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new EmptyViewHolder(inflater.inflate(R.layout.item_empty, parent, false));
    }

    protected abstract RecyclerView.ViewHolder createItemViewHolder(LayoutInflater inflater, ViewGroup parent);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == 0) {
            bindEmptyHolder(holder, position);
        } else if (viewType == 2) {
            ((LoadingViewHolder) holder).setState(footerState);
        } else {
            // Subtracts one to skip the header row.
            bindItemViewHolder(holder, items.get(position - 1), position);
        }
    }

    private void bindEmptyHolder(RecyclerView.ViewHolder holder, int position) {

    }

    protected abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, T item, int position);

    @Override
    public int getItemCount() {
        return items.size() + 2;
    }

    @Override
    public void onNearEnd() {
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    private void setFooterState(int state) {
        this.footerState = state;

        // Redraws only the footer, which always sits at items.size() + 1.
        notifyItemChanged(items.size() + 1);
    }

    public void setLoadState(boolean checkLastVisible, boolean hasNextPage) {
        handler.post(() -> applyLoadState(checkLastVisible, hasNextPage));
    }

    private void applyLoadState(boolean checkLastVisible, boolean hasNextPage) {
        // Runs inside the posted task, so it reads the position after work already queued on that
        // looper.
        int lastVisibleItemPos = layoutManager.findLastVisibleItemPosition();

        // Only the last branch clears the request flag, so after state 1 or 2 no further onNearEnd
        // fires until a later call reaches that branch.
        if (checkLastVisible && lastVisibleItemPos == items.size() + 1) {
            setFooterState(2);
        } else if (!hasNextPage) {
            setFooterState(1);
        } else {
            setFooterState(0);
            scrollListener.resetRequest();
        }
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }
}
