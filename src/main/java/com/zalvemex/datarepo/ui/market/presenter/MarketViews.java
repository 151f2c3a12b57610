/*
 * Groups market view contracts, where RankingView receives the pager adapter that MarketPresenter
 * sends after building its tabs.
 */
package com.zalvemex.datarepo.ui.market.presenter;

import com.zalvemex.datarepo.base.presenter.BaseView;
import com.zalvemex.datarepo.common.FragmentListPagerAdapter;

public interface MarketViews {

    interface RankingView extends BaseView {
        void showData(FragmentListPagerAdapter result);
    }
}
