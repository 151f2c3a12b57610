/*
 * Connects the company, current-percent and rate text fields of a
 * WarningSolvencyAdapter.SolvencyViewHolder to views found by id and cast to TextView. A missing
 * id throws when the row is bound. unbind nulls all three fields and can run only once; a repeat
 * call throws, because target is already cleared.
 */
package com.zalvemex.datarepo.ui.financial.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvemex.datarepo.R;

public class WarningSolvencyAdapter$SolvencyViewHolder_ViewBinding implements Unbinder {

    private WarningSolvencyAdapter.SolvencyViewHolder target;

    @UiThread
    public WarningSolvencyAdapter$SolvencyViewHolder_ViewBinding(WarningSolvencyAdapter.SolvencyViewHolder target, View source) {
        this.target = target;

        // These ids must exist in item_warning_slovency.
        target.companyTv = Utils.findRequiredViewAsType(source, R.id.company_tv, "field 'companyTv'", TextView.class);
        target.currentPercentTv = Utils.findRequiredViewAsType(source, R.id.current_percent_tv, "field 'currentPercentTv'", TextView.class);
        target.rateTv = Utils.findRequiredViewAsType(source, R.id.rate_tv, "field 'rateTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WarningSolvencyAdapter.SolvencyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.companyTv = null;
        target.currentPercentTv = null;
        target.rateTv = null;
    }
}
