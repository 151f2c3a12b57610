/*
 * Exposes the three network calls the trend screen needs, each returning the ApiService Observable
 * as is; the presenter that subscribes adds token refresh, scheduling and error mapping.
 */
package com.zalvemex.datarepo.ui.market.trend.presenter;

import io.reactivex.Observable;

import com.zalvemex.datarepo.api.ApiService;
import com.zalvemex.datarepo.base.presenter.RefreshTokenModel;
import com.zalvemex.datarepo.bean.MarketRankingBean;
import com.zalvemex.datarepo.bean.MarketTrendBean;

/**
 * 行情走势Model
 *
 */
public class TrendModel extends RefreshTokenModel implements TrendContract.TrendDataSource {

    public TrendModel(ApiService api) {
        super(api);
    }

    /**
     * 获取行情走势
     *
     * @param marketId 市场ID
     * @param date     日期
     * @return 回调
     */
    public Observable<MarketTrendBean> getTrend(String marketId, String date) {
        // The date is forwarded unchanged; the presenter sends either a six-character year-month
        // value or an eight-character year-month-day value.
        return api.getArrivalTrend(marketId, date);
    }

    /**
     * 获取市场排名
     *
     * @return 排名数据
     */
    public Observable<MarketRankingBean> getRanking(String date) {
        return api.getMarketRanking(date);
    }

    /**
     * 获取市场排名
     *
     * @return 排名数据
     */
    public Observable<MarketRankingBean> getRankingPage(String marketId, String date, int type, int pageNum, int pageSize) {
        // The presenter calls this with pageNum 1 and pageSize 5 for every market other than "1".
        return api.getArrivalRankingPage(marketId, date, type, pageNum, pageSize);
    }
}
