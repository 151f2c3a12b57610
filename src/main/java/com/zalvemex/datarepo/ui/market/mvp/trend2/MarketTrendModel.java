/*
 * Forwards each request unchanged to the inherited api service and returns that Observable as is.
 * Token refresh, scheduling and subscribing are all left to MarketTrendPresenter.
 */
package com.zalvemex.datarepo.ui.market.mvp.trend2;

import io.reactivex.Observable;

import com.zalvemex.datarepo.api.ApiService;
import com.zalvemex.datarepo.base.presenter.RefreshTokenModel;
import com.zalvemex.datarepo.bean.MarketRankingBean;
import com.zalvemex.datarepo.bean.MarketTrendBean;
import com.zalvemex.datarepo.bean.PeakMonitorBean;
import com.zalvemex.datarepo.bean.VehicleAnalysisBean;

public class MarketTrendModel extends RefreshTokenModel implements MarketTrendContract.Model {

    public MarketTrendModel(ApiService apiService) {
        super(apiService);
    }

    /**
     * cycle is the presenter's period key: the year and a two-digit month, followed by a two-digit
     * day in day mode.
     */
    public Observable<MarketTrendBean> getMarketTrend(String marketId, String cycle) {
        return api.getVehicleTrend(marketId, cycle);
    }

    /**
     * page is the 1-based ranking tab that the presenter passes in.
     */
    public Observable<MarketRankingBean> getMarketRanking(String marketId, String cycle, int page) {
        return api.getVehicleRanking(marketId, cycle, page);
    }

    public Observable<VehicleAnalysisBean> getVehicleAnalysis(String marketId, String cycle) {
        return api.getVehicleAnalysis(marketId, cycle);
    }

    /**
     * Unlike the other calls, this one takes no period key, only the market and an integer peak
     * period.
     */
    public Observable<PeakMonitorBean> getPeakMonitor(String marketId, int peakCycle) {
        return api.getPeakMonitor(marketId, peakCycle);
    }
}
