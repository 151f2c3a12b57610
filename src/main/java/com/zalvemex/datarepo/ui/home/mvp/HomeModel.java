/*
 * Data source for the home screen. Both methods return the API's Observable for the given market
 * id unchanged, and the presenter adds token refresh, scheduling and error handling around them.
 */
package com.zalvemex.datarepo.ui.home.mvp;

import io.reactivex.Observable;

import com.zalvemex.datarepo.api.ApiService;
import com.zalvemex.datarepo.base.presenter.RefreshTokenModel;
import com.zalvemex.datarepo.bean.HomeDataBean;
import com.zalvemex.datarepo.bean.MarketListBean;

public class HomeModel extends RefreshTokenModel implements HomeContract.HomeModelContract {

    public HomeModel(ApiService apiService) {
        super(apiService);
    }

    public Observable<MarketListBean> getMarketList(String marketId) {
        return api.getMarketList(marketId);
    }

    public Observable<HomeDataBean> getHomeData(String marketId) {
        return api.getHomeData(marketId);
    }
}
