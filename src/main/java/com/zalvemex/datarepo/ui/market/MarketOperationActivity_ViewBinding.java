/*
 * Binds MarketOperationActivity's annotated view fields and click handlers against a root view,
 * and undoes all of it in unbind. The constructor looks up each required id and throws if one is
 * missing. Both click targets route to the activity's single onClick, which switches on the view
 * id.
 */
package com.zalvemex.datarepo.ui.market;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.view.CheckableImageView;
import com.zalvemex.datarepo.view.indicator.PagerIndicatorView;

public class MarketOperationActivity_ViewBinding implements Unbinder {
    private MarketOperationActivity target;

    /**
     * Kept so that unbind can remove the click listener installed on it.
     */
    private View backView;
    private View marketLayoutView;

    public MarketOperationActivity_ViewBinding(MarketOperationActivity target, View source) {
        this.target = target;

        View view;
        target.statusView = Utils.findRequiredView(source, R.id.status, "field 'statusView'");
        target.marketTv = Utils.findRequiredViewAsType(source, R.id.market_tv, "field 'marketTv'", TextView.class);
        target.marketCheckImage = Utils.findRequiredViewAsType(source, R.id.checkable_image, "field 'marketCheckImage'", CheckableImageView.class);
        target.pagerIndicatorView = Utils.findRequiredViewAsType(source, R.id.pager_title_view, "field 'pagerIndicatorView'", PagerIndicatorView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
        backView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.market_ll, "method 'onClick'");
        marketLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MarketOperationActivity target = this.target;
        // A second unbind fails fast, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusView = null;
        target.marketTv = null;
        target.marketCheckImage = null;
        target.pagerIndicatorView = null;
        target.viewPager = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // listener classes.
        backView.setOnClickListener(null);
        backView = null;
        marketLayoutView.setOnClickListener(null);
        marketLayoutView = null;
    }
}
