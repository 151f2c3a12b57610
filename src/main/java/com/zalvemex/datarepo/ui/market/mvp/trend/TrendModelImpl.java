/*
 * Wraps two ApiService calls so the trend presenter can fetch a market's trend series and its
 * ranking for one date string. The api field comes from RefreshTokenModel, and the presenter also
 * passes this model to withTokenRefresh.
 */
package com.zalvemex.datarepo.ui.market.mvp.trend;

import io.reactivex.Observable;

import com.zalvemex.datarepo.base.presenter.RefreshTokenModel;
import com.zalvemex.datarepo.bean.MarketRankingBean;
import com.zalvemex.datarepo.bean.MarketTrendBean;
import com.zalvemex.datarepo.api.ApiService;

/**
 * 请求数据接口
 */
public class TrendModelImpl extends RefreshTokenModel implements TrendContract.TrendModel {

	public TrendModelImpl(ApiService apiService) {
		super(apiService);
	}

	public Observable<MarketTrendBean> fetchTrend(String marketId, String date) {
		return api.getMarketTrend(marketId, date);
	}

	public Observable<MarketRankingBean> fetchRanking(String marketId, String date) {
		return api.getMarketRanking(marketId, date);
	}
}
