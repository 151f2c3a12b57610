/*
 * Connects the check-mark image and title text fields of a
 * RevenueAnalysisTitleAdapter.TitleViewHolder to views in its row layout, looked up by id and cast
 * to each field's type. The lookup throws if either id is missing. unbind nulls both fields and
 * can run only once; a second call throws, because target is already cleared.
 */
package com.zalvemex.datarepo.ui.financial.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvemex.datarepo.R;

public class RevenueAnalysisTitleAdapter$TitleViewHolder_ViewBinding implements Unbinder {

    private RevenueAnalysisTitleAdapter.TitleViewHolder target;

    @UiThread
    public RevenueAnalysisTitleAdapter$TitleViewHolder_ViewBinding(RevenueAnalysisTitleAdapter.TitleViewHolder target, View source) {
        this.target = target;

        // Each id here must exist in item_revenue_analysis, or binding that row fails.
        target.checkedIv = Utils.findRequiredViewAsType(source, R.id.check_iv, "field 'checkedIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RevenueAnalysisTitleAdapter.TitleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkedIv = null;
        target.titleTv = null;
    }
}
