/*
 * Shows departments as a two-level expandable list: each top-level department is a group row, and
 * its subStr entries are child rows. A click on a group only opens one group at a time, tracked in
 * expandedPosition. A single selectedId marks the checked row across both levels. Clicking a group
 * without children, or any child, reports the department to the listener, records its id as
 * selected and refreshes every row; clicking a group with children only toggles it open or shut.
 */
package com.zalvemex.datarepo.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.util.adapter.BaseExpandableAdapter;
import com.zalvemex.datarepo.bean.DepartmentListBean;
import com.zalvemex.datarepo.common.listener.OnItemClickListener;
import com.zalvemex.datarepo.view.CheckableImageView;

import java.util.List;

public class DepartmentListAdapter extends BaseExpandableAdapter<DepartmentListAdapter.ParentViewHolder,
        DepartmentListAdapter.ChildViewHolder> {
    /**
     * Held by reference, not copied, so the caller can refill this same list and then notify the
     * adapter.
     */
    private List<DepartmentListBean.DepartmentData> departments;
    private LayoutInflater inflater;
    /**
     * Index of the group opened by a click, or -1 when none; it is used to close the previous
     * group before another one opens.
     */
    private int expandedPosition = -1;
    /**
     * Id of the selected department, compared against both group and child ids; null leaves every
     * row unchecked.
     */
    private String selectedId = null;

    private OnItemClickListener<DepartmentListBean.DepartmentData> itemClickListener;

    public DepartmentListAdapter(Context mContext, List<DepartmentListBean.DepartmentData> data) {
        this.departments = data;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    protected int getGroupCount() {
        return departments.size();
    }

    @Override
    protected int getChildCount(int groupPosition) {
        // A group whose subStr is null counts as having zero children and so behaves as a
        // selectable leaf.
        return departments.get(groupPosition).subStr == null ? 0 : departments.get(groupPosition).subStr.size();
    }

    @Override
    protected ParentViewHolder createGroupViewHolder(ViewGroup groupParent, int viewType) {
        return new ParentViewHolder(inflater.inflate(R.layout.item_department_parent, groupParent, false));
    }

    @Override
    protected ChildViewHolder createChildViewHolder(ViewGroup childParent, int viewType) {
        return new ChildViewHolder(inflater.inflate(R.layout.item_department_child, childParent, false));
    }

    @Override
    protected void bindGroupViewHolder(ParentViewHolder groupViewHolder, int position) {
        final DepartmentListBean.DepartmentData itemData = departments.get(position);
        groupViewHolder.parentTitleCb.setText(itemData.name);
        // A group is checked only if it has no children and its id matches; itemData.id is
        // dereferenced, so a null id would throw here.
        groupViewHolder.parentTitleCb.setChecked(itemData.id.equals(selectedId) &&
                (itemData.subStr == null || itemData.subStr.isEmpty()));
        groupViewHolder.expandCiv.setChecked(isGroupExpanded(position));
        // The arrow is hidden on leaf groups, since they select rather than expand.
        groupViewHolder.expandCiv.setVisibility(itemData.subStr == null || itemData.subStr.isEmpty() ?
                View.GONE : View.VISIBLE);
        groupViewHolder.itemView.setOnClickListener(v -> onGroupClicked(itemData, position, groupViewHolder, v));
    }

    private void onGroupClicked(final DepartmentListBean.DepartmentData itemData, final int position,
                                final ParentViewHolder groupViewHolder, View v) {
        // Leaf groups behave like selectable items. Without a listener the click does nothing, and
        // the selection does not change either.
        if (itemData.subStr == null || itemData.subStr.isEmpty()) {
            if (itemClickListener != null) {
                itemClickListener.onItemClicked(itemData, position);
                selectedId = itemData.id;
                notifyDataSetChanged();
            }
            return;
        }

        if (isGroupExpanded(position)) {
            collapseGroup(position);
            // The marker is cleared only when it points at this group.
            if (expandedPosition == position)
                expandedPosition = -1;
        } else {
            // The previously opened group closes first. For example, opening group 3 while group 1
            // is open leaves only group 3 expanded, with expandedPosition set to 3.
            if (expandedPosition != -1)
                collapseGroup(expandedPosition);
            expandGroup(position);
            expandedPosition = position;
        }
        // Brings this row's arrow in line with the new expanded state right away.
        groupViewHolder.expandCiv.setChecked(isGroupExpanded(position));
    }

    @Override
    protected void bindChildViewHolder(ChildViewHolder childViewHolder, int groupPosition, int childPosition) {
        // Child rows come only from groups whose getChildCount is above zero, so subStr is
        // expected to be non-null here.
        final DepartmentListBean.DepartmentData itemData = departments.get(groupPosition).subStr.get(childPosition);
        childViewHolder.childTitleCb.setText(itemData.name);
        childViewHolder.childTitleCb.setChecked(itemData.id.equals(selectedId));
        childViewHolder.itemView.setOnClickListener(v ->
                onChildClicked(itemData, groupPosition, childPosition, v));
    }

    private void onChildClicked(final DepartmentListBean.DepartmentData itemData, int groupPosition,
                                int childPosition, View view) {
        if (itemClickListener == null)
            return;

        // “全部”项记录上级部门名称
        if ("全部".equals(itemData.name)) {
            // This writes onto the shared item itself, so pname stays set on it for later clicks.
            itemData.pname = departments.get(groupPosition).name;
        }
        // The reported position is the index within the group, not a flat list position; for
        // example, the third child of any group reports 2.
        itemClickListener.onItemClicked(itemData, childPosition);
        selectedId = itemData.id;
        notifyDataSetChanged();
    }

    class ParentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.parent_title_cb)
        CheckBox parentTitleCb;
        @BindView(R.id.expand_iv)
        CheckableImageView expandCiv;

        public ParentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Child row holder with a single checkbox, filled the same way.
     */
    class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.child_title_cb)
        CheckBox childTitleCb;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Does not refresh any rows itself; callers notify afterwards, as
     * MainPresenter.handleDepartments does.
     */
    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    /**
     * Without a listener, leaf-group and child clicks are ignored completely.
     */
    public void setOnItemClickListener(OnItemClickListener<DepartmentListBean.DepartmentData> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
