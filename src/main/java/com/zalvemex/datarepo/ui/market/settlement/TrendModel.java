/*
 * Model for the settlement screen that forwards settlement trend and ranking requests to the
 * inherited api service and returns each Observable unchanged.
 */
package com.zalvemex.datarepo.ui.market.settlement;

import com.zalvemex.datarepo.base.presenter.RefreshTokenModel;
import com.zalvemex.datarepo.bean.MarketRankingBean;
import com.zalvemex.datarepo.bean.SettlementTrendBean;
import com.zalvemex.datarepo.api.ApiService;

import io.reactivex.Observable;

/**
 * 市场走势
 */

public class TrendModel extends RefreshTokenModel implements TrendContract.SettlementPresenterContract {

    public TrendModel(ApiService apiService) {
        super(apiService);
    }

    public Observable<SettlementTrendBean> fetchSettlementTrend(String marketId, String date) {
        return api.fetchSettlementTrend(marketId, date);
    }

    /**
     * This ranking request carries only date and page and maps to the by-date api call.
     */
    public Observable<MarketRankingBean> fetchRanking(String date, int page) {
        return api.fetchRankingByDate(date, page);
    }
}
