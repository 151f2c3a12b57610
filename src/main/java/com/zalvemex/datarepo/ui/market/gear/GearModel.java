/*
 * Thin request layer for the gear screen: each method returns the ApiService observable unchanged,
 * using the api field inherited from RefreshTokenModel, while GearPresenter adds token refresh,
 * scheduling and parsing around every call.
 */
package com.zalvemex.datarepo.ui.market.gear;

import io.reactivex.Observable;

import com.zalvemex.datarepo.api.ApiService;
import com.zalvemex.datarepo.base.presenter.RefreshTokenModel;
import com.zalvemex.datarepo.bean.GearContractBean;
import com.zalvemex.datarepo.bean.GearTrendBean;
import com.zalvemex.datarepo.bean.MarketRankingBean;

public class GearModel extends RefreshTokenModel {

    public GearModel(ApiService apiService) {
        super(apiService);
    }

    /**
     * 档期走势
     */
    public Observable<GearTrendBean> getGearTrend(String marketId, String date) {
        return api.getGearTrend(marketId, date);
    }

    /**
     * Keyed only by date and the 1-based ranking tab number from GearPresenter, with no market id.
     */
    public Observable<MarketRankingBean> getMarketRanking(String date, int index) {
        return api.getMarketRanking(date, index);
    }

    public Observable<GearContractBean> getGearContract(String marketId, String date) {
        return api.getGearContract(marketId, date);
    }

}
