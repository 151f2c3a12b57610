/*
 * Connects four text fields of a WarningOperateEfficientAdapter.SolvencyViewHolder to views found
 * by id under the source view: company, current year, year and rate. Each lookup casts to TextView
 * and throws an exception naming the field if the id is missing. unbind clears the stored target
 * first and then nulls all four fields. Calling it a second time throws, because target is null by
 * then.
 */
package com.zalvemex.datarepo.ui.financial.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvemex.datarepo.R;

public class WarningOperateEfficientAdapter$SolvencyViewHolder_ViewBinding implements Unbinder {

    private WarningOperateEfficientAdapter.SolvencyViewHolder target;

    @UiThread
    public WarningOperateEfficientAdapter$SolvencyViewHolder_ViewBinding(WarningOperateEfficientAdapter.SolvencyViewHolder target, View source) {
        this.target = target;

        // These ids must exist in item_warning_operate_efficient for binding to succeed.
        target.companyTv = Utils.findRequiredViewAsType(source, R.id.company_tv, "field 'companyTv'", TextView.class);
        target.currentYearTv = Utils.findRequiredViewAsType(source, R.id.current_year_tv, "field 'currentYearTv'", TextView.class);
        target.yearTv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'yearTv'", TextView.class);
        target.rateTv = Utils.findRequiredViewAsType(source, R.id.rate_tv, "field 'rateTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WarningOperateEfficientAdapter.SolvencyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.companyTv = null;
        target.currentYearTv = null;
        target.yearTv = null;
        target.rateTv = null;
    }
}
