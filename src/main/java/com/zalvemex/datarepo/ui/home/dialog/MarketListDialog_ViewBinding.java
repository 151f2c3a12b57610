/*
 * Links MarketListDialog's views by id. It stores the RecyclerView in the target's recycler field
 * and routes close_iv clicks to onClose through a DebouncingOnClickListener. Both lookups throw if
 * the id is missing from the layout.
 */
package com.zalvemex.datarepo.ui.home.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvemex.datarepo.R;

public class MarketListDialog_ViewBinding implements Unbinder {
    private MarketListDialog target;

    private View closeView;

    public MarketListDialog_ViewBinding(final MarketListDialog target, View source) {
        this.target = target;

        View view;
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.close_iv, "method 'onClose'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
    }

    @Override
    public void unbind() {
        MarketListDialog target = this.target;
        // target is set to null on the first call, so a second unbind throws. Removing the click
        // listener stops the view from keeping a reference to the dialog.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
