/*
 * Links each bound field of the ranking activity to its view in the layout by id when constructed,
 * and nulls those fields again on unbind.
 */
package com.zalvemex.datarepo.ui.market.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.view.indicator.PagerIndicatorView;

public class AbstractRankingActivity_ViewBinding implements Unbinder {
    private AbstractRankingActivity target;

    public AbstractRankingActivity_ViewBinding(AbstractRankingActivity target, View source) {
        this.target = target;

        // A missing id makes ButterKnife throw with the quoted field name; the typed variants also
        // check the view's class.
        target.statusView = Utils.findRequiredView(source, R.id.status, "field 'statusView'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.pagerIndicatorView = Utils.findRequiredViewAsType(source, R.id.pager_title_view, "field 'pagerIndicatorView'", PagerIndicatorView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        AbstractRankingActivity target = this.target;
        // The first unbind clears target, so any later call throws here instead of nulling fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusView = null;
        target.toolbar = null;
        target.pagerIndicatorView = null;
        target.viewPager = null;
    }
}
