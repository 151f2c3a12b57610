/*
 * Reads a market id and a ranking date from the launching intent and closes the screen when the id
 * is missing. It attaches itself to PickerPresenter as the view and prepares the toolbar and
 * status-bar spacer. The presenter then calls showPicker, which fills the pager and links it to
 * the tab indicator. Subclasses supply only the toolbar title.
 */
package com.zalvemex.datarepo.ui.market.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.base.BaseActivity;
import com.zalvemex.datarepo.util.DensityUtil;
import com.zalvemex.datarepo.common.FragmentListPagerAdapter;
import com.zalvemex.datarepo.ui.market.ranking2.PickerContract;
import com.zalvemex.datarepo.ui.market.ranking2.PickerPresenter;
import com.zalvemex.datarepo.view.indicator.PagerIndicatorView;

public abstract class AbstractRankingActivity extends BaseActivity<PickerPresenter> implements PickerContract.PickerView {

    @BindView(R.id.status)
    View statusView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.pager_title_view)
    PagerIndicatorView pagerIndicatorView;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private String marketId;
    private String rankingDate;

    @Override
    public void beforeLayout(Bundle bundle) {
        super.beforeLayout(bundle);
        final Intent intent = getIntent();
        // Either extra is null when absent. Only an empty or null market id ends the screen; a
        // missing ranking date is kept as null.
        if (intent != null) {
            rankingDate = intent.getStringExtra("ranking_date");
            marketId = intent.getStringExtra("market_id");
        }
        if (TextUtils.isEmpty(marketId)) {
            showMessage(R.string.text_market_id_cannot_be_null);
            finish();
        }
    }

    @Override
    public void initView(Bundle bundle) {
        // Attached before the toolbar setup so the presenter has this activity as its view for the
        // showPicker callback.
        presenter.attachView(this);
        setupToolbar();
    }

    private void setupToolbar() {
        setupToolbar(toolbar);
        // Gives the spacer the status bar's height so the toolbar content starts below it.
        statusView.getLayoutParams().height = DensityUtil.getStatusBarHeight(this);
        // Runs after the base setupToolbar call, so the subclass title is applied last.
        applyToolbarTitle(toolbar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ranking;
    }

    @Override
    public void showPicker(String[] titles, FragmentListPagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        // Keeps three pages on each side of the current one alive, so nearby tabs are not torn
        // down when the user switches.
        viewPager.setOffscreenPageLimit(3);
        // Bound after setAdapter so the indicator sees the new adapter; titles supplies its
        // labels.
        pagerIndicatorView.bindViewPager(viewPager, titles);
    }

    protected abstract void applyToolbarTitle(Toolbar toolbar);

    /**
     * Holds the market_id extra as read in beforeLayout.
     */
    public String getMarketId() {
        return marketId;
    }

    /**
     * Holds the ranking_date extra, which may be null.
     */
    public String getRankingDate() {
        return rankingDate;
    }
}
