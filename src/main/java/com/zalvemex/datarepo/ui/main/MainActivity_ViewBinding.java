/*
 * Binds MainActivity's view fields and the logo click handler. The constructor finds each view by
 * id in source and assigns it to the activity's package-visible fields, failing if a view is
 * missing or has the wrong type. unbind reverses that once: it clears the fields, detaches the
 * click listener and drops the activity.
 */
package com.zalvemex.datarepo.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvemex.datarepo.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private MainActivity target;

    private View logoView;

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.departmentRecycler = Utils.findRequiredViewAsType(source, R.id.department_recycler, "field 'departmentRecycler'", RecyclerView.class);
        target.adminNameTv = Utils.findRequiredViewAsType(source, R.id.admin_name_tv, "field 'adminNameTv'", TextView.class);
        target.menuRecycler = Utils.findRequiredViewAsType(source, R.id.menu_recycler, "field 'menuRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.logo_cbiv, "method 'onClick'");
        logoView = view;
        // The debouncing listener filters out rapid repeat taps, so onClick runs once per tap
        // burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws because target was already cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.drawerLayout = null;
        target.viewPager = null;
        target.departmentRecycler = null;
        target.adminNameTv = null;
        target.menuRecycler = null;

        // Removing the listener drops the listener's hold on the activity.
        logoView.setOnClickListener(null);
        logoView = null;
    }
}
