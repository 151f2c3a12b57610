/*
 * Builds the five market tab pages when a view attaches and hands the injected pager adapter to
 * that view. The context, fragment list and adapter are set through MarketPresenterInjector before
 * attachView runs, so attachView expects them to be non-null.
 */
package com.zalvemex.datarepo.ui.market.presenter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.zalvemex.datarepo.base.presenter.BasePresenter;
import com.zalvemex.datarepo.base.presenter.PresenterModel;
import com.zalvemex.datarepo.common.FragmentListPagerAdapter;
import com.zalvemex.datarepo.ui.market.fragment.ArrivalGoodsFragment;
import com.zalvemex.datarepo.ui.market.fragment.GearFragment;
import com.zalvemex.datarepo.ui.market.fragment.MeatFragment;
import com.zalvemex.datarepo.ui.market.fragment.SettlementFragment;
import com.zalvemex.datarepo.ui.market.fragment.VehicleFragment;

import java.util.List;

public class MarketPresenter extends BasePresenter<MarketViews.RankingView, PresenterModel> {

    Context context;
    List<Fragment> fragments;
    FragmentListPagerAdapter dataSource;

    public MarketPresenter() {
    }

    @Override
    public void attachView(MarketViews.RankingView view) {
        super.attachView(view);
        buildRefreshParams();
    }

    /**
     * 构造Tab页面
     */
    private void buildRefreshParams() {
        // Clearing first keeps a repeated attach from adding the pages twice.
        fragments.clear();
        // The add order below is the tab order.
        fragments.add(new SettlementFragment()); // 结算
        fragments.add(new GearFragment());
        fragments.add(new VehicleFragment());
        fragments.add(new MeatFragment());
        fragments.add(new ArrivalGoodsFragment()); // 到货
        // The view receives the adapter, not the fragment list itself.
        view.showData(dataSource);
    }

}
