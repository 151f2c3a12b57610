/*
 * Binds the five view fields of a GroupMergeAssetsAdapter.AssetsViewHolder to child views of its
 * item layout, and later releases them. The constructor looks up each view by id under the source
 * view and casts it to the field's type. ButterKnife's findRequiredViewAsType throws an exception
 * naming the field if an id is missing or has the wrong type, so a layout change shows up when the
 * first row is bound. unbind nulls every field and works only once per binding.
 */
package com.zalvemex.datarepo.ui.financial.adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.view.HorizontalProgressView;

public class GroupMergeAssetsAdapter$AssetsViewHolder_ViewBinding implements Unbinder {

    private GroupMergeAssetsAdapter.AssetsViewHolder target;

    @UiThread
    public GroupMergeAssetsAdapter$AssetsViewHolder_ViewBinding(GroupMergeAssetsAdapter.AssetsViewHolder target, View source) {
        this.target = target;

        // The quoted field names only appear in error messages. The id and class on each line must
        // match the view in item_assets_compare.
        target.assetsNameTv = Utils.findRequiredViewAsType(source, R.id.assets_name_tv, "field 'assetsNameTv'", TextView.class);
        target.assetPercentTv = Utils.findRequiredViewAsType(source, R.id.assets_percent_tv, "field 'assetPercentTv'", TextView.class);
        target.progressView = Utils.findRequiredViewAsType(source, R.id.assets_progress_view, "field 'progressView'", HorizontalProgressView.class);
        target.assetsTotalTv = Utils.findRequiredViewAsType(source, R.id.assets_total_tv, "field 'assetsTotalTv'", TextView.class);
        target.assetsRateCb = Utils.findRequiredViewAsType(source, R.id.assets_rate_cb, "field 'assetsRateCb'", CheckedTextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GroupMergeAssetsAdapter.AssetsViewHolder target = this.target;
        // A second unbind call fails instead of passing silently, because target has already been
        // cleared below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.assetsNameTv = null;
        target.assetPercentTv = null;
        target.progressView = null;
        target.assetsTotalTv = null;
        target.assetsRateCb = null;
    }
}
