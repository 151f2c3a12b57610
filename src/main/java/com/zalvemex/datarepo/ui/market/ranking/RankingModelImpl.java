/*
 * Exposes three ApiService calls for the ranking screen: a trend series by market and date, a
 * ranking for one tab, and a paged ranking. RankingPresenter uses fetchRanking for market "1" and
 * fetchRankingPage with page 1 and size 5 for every other market.
 */
package com.zalvemex.datarepo.ui.market.ranking;

import io.reactivex.Observable;

import com.zalvemex.datarepo.base.presenter.RefreshTokenModel;
import com.zalvemex.datarepo.bean.MarketRankingBean;
import com.zalvemex.datarepo.bean.MarketTrendBean;
import com.zalvemex.datarepo.api.ApiService;

/**
 * 请求数据
 */
public class RankingModelImpl extends RefreshTokenModel implements RankingContract.RankingModel {

	public RankingModelImpl(ApiService apiService) {
		super(apiService);
	}

	public Observable<MarketTrendBean> fetchTrend(String marketId, String date) {
		return api.getMarketTrendByDate(marketId, date);
	}

	public Observable<MarketRankingBean> fetchRanking(String marketId, String date,
													  int tab) {
		return api.getMarketRanking(marketId, date, tab);
	}

	public Observable<MarketRankingBean> fetchRankingPage(String marketId, String date,
													  int tab, int page, int size) {
		return api.getMarketRankingPage(marketId, date, tab, page, size);
	}

}
