/*
 * ButterKnife binding for DataTableActivity. The constructor looks up each annotated view by id in
 * the source view and assigns it to the activity's field, and unbind clears those fields again.
 * Every lookup is required, so a layout that lacks any of these ids fails at bind time.
 */
package com.zalvemex.datarepo.ui.table;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvemex.datarepo.R;

public class DataTableActivity_ViewBinding implements Unbinder {
    private DataTableActivity target;

    public DataTableActivity_ViewBinding(DataTableActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType also casts the result, so the view with this id must be a
        // LinearLayout.
        target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", LinearLayout.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.root_view = Utils.findRequiredView(source, R.id.root_view, "field 'root_view'");
        target.statusView = Utils.findRequiredView(source, R.id.status, "field 'statusView'");
        target.right_menu_iv = Utils.findRequiredViewAsType(source, R.id.right_menu_iv, "field 'right_menu_iv'", ImageView.class);
    }

    @Override
    public void unbind() {
        DataTableActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentView = null;
        target.title_tv = null;
        target.root_view = null;
        target.statusView = null;
        target.right_menu_iv = null;
    }
}
