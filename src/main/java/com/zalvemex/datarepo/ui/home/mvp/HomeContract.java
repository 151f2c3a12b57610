/*
 * Declares both sides of the home screen's MVP contract. The view side lists what the presenter
 * calls on it: loading, error and no-network states, the selected market, installing the adapters
 * the presenter owns, and each dashboard section. The model side is an empty marker that extends
 * PresenterModel.
 */
package com.zalvemex.datarepo.ui.home.mvp;

import com.zalvemex.datarepo.base.presenter.BaseView;
import com.zalvemex.datarepo.base.presenter.PresenterModel;
import com.zalvemex.datarepo.bean.HomeDataBean;
import com.zalvemex.datarepo.bean.MarketListBean;
import com.zalvemex.datarepo.ui.home.adapter.SettlementListAdapter;
import com.zalvemex.datarepo.ui.home.adapter.TradePagerAdapter;

public interface HomeContract {
    interface HomeViewContract extends BaseView {
        /**
         * Redeclared from BaseView. HomePresenter calls it right before filling the dashboard
         * sections with fresh data.
         */
        @Override
        void showLoading();

        void showNoNetwork();

        void showError();

        void showMarketInfo(MarketListBean.MarketListData market);

        /**
         * The presenter creates the adapters when the view is attached and passes them in here;
         * the view only installs them.
         */
        void setTradeAdapter(TradePagerAdapter adapter);

        void setSettlementAdapter(SettlementListAdapter adapter);

        void setHeaderEnabled(boolean enable);

        void showSettlementRevenue(HomeDataBean.HomeData.SettlementRevenue list);

        void showStorefrontLease(HomeDataBean.HomeData.StorefrontLeaseInfo lease);

        void showIntelligentParking(HomeDataBean.HomeData.IntelligentParking parking);

        void showMeatVendeeSettInfo(HomeDataBean.HomeData.MeatVendeesettInfo meatVendeesettInfo);

        void showMarketTransactions(HomeDataBean.HomeData.MarketTransactionsInfo marketTransactions);

        void showFoodAndFireSafety(HomeDataBean.HomeData.FoodAndFireSafety foodAndFireSafety);
    }

    interface HomeModelContract extends PresenterModel {

    }
}
