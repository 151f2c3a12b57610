package com.zalvemex.datarepo.util.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.TreeSet;

/**
 * A two-level list on one RecyclerView: each group row is followed by its child rows while the
 * group is expanded. G and C are the group and child view holder types. Groups start collapsed.
 */
public abstract class BaseExpandableAdapter<G extends RecyclerView.ViewHolder, C extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_GROUP = 0;
    private static final int TYPE_CHILD = 1;

    /**
     * Positions of the expanded groups.
     */
    private final TreeSet<Integer> expandedGroups = new TreeSet<>();

    protected abstract int getGroupCount();

    protected abstract int getChildCount(int groupPosition);

    protected abstract G createGroupViewHolder(ViewGroup groupParent, int viewType);

    protected abstract C createChildViewHolder(ViewGroup childParent, int viewType);

    protected abstract void bindGroupViewHolder(G groupViewHolder, int groupPosition);

    protected abstract void bindChildViewHolder(C childViewHolder, int groupPosition, int childPosition);

    public boolean isGroupExpanded(int groupPosition) {
        return expandedGroups.contains(groupPosition);
    }

    /**
     * Shows the group's children below it; nothing happens when it is open already.
     */
    public void expandGroup(int groupPosition) {
        if (groupPosition < 0 || groupPosition >= getGroupCount() || !expandedGroups.add(groupPosition)) {
            return;
        }
        int count = getChildCount(groupPosition);
        if (count > 0) {
            notifyItemRangeInserted(adapterPositionOfGroup(groupPosition) + 1, count);
        }
    }

    /**
     * Hides the group's children; nothing happens when it is closed already.
     */
    public void collapseGroup(int groupPosition) {
        if (!expandedGroups.contains(groupPosition)) {
            return;
        }
        int start = adapterPositionOfGroup(groupPosition) + 1;
        expandedGroups.remove(groupPosition);
        int count = groupPosition < getGroupCount() ? getChildCount(groupPosition) : 0;
        if (count > 0) {
            notifyItemRangeRemoved(start, count);
        }
    }

    /**
     * Redraws every row after the groups or children changed; groups beyond the new group count
     * drop their expanded state.
     */
    public void notifyDataChanged() {
        expandedGroups.tailSet(getGroupCount()).clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        int groups = getGroupCount();
        for (int g = 0; g < groups; g++) {
            count += 1 + (isGroupExpanded(g) ? getChildCount(g) : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_GROUP ? createGroupViewHolder(parent, viewType) : createChildViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] location = locate(position);
        if (location[1] < 0) {
            bindGroupViewHolder((G) holder, location[0]);
        } else {
            bindChildViewHolder((C) holder, location[0], location[1]);
        }
    }

    private int adapterPositionOfGroup(int groupPosition) {
        int position = 0;
        for (int g = 0; g < groupPosition; g++) {
            position += 1 + (isGroupExpanded(g) ? getChildCount(g) : 0);
        }
        return position;
    }

    /**
     * {group, child} for an adapter position; child is -1 for the group row itself.
     */
    private int[] locate(int position) {
        int groups = getGroupCount();
        int remaining = position;
        for (int g = 0; g < groups; g++) {
            if (remaining == 0) {
                return new int[]{g, -1};
            }
            remaining--;
            int children = isGroupExpanded(g) ? getChildCount(g) : 0;
            if (remaining < children) {
                return new int[]{g, remaining};
            }
            remaining -= children;
        }
        throw new IndexOutOfBoundsException("position " + position + " of " + getItemCount());
    }
}
