/*
 * Thin model that forwards ranking requests to the inherited api service, one call for the
 * detailed ranking and one for the summary. It returns each Observable unchanged, so the presenter
 * can wrap it with token refresh.
 */
package com.zalvemex.datarepo.ui.market.ranking2;

import com.zalvemex.datarepo.base.presenter.RefreshTokenModel;
import com.zalvemex.datarepo.bean.MarketRankingBean;
import com.zalvemex.datarepo.api.ApiService;

import io.reactivex.Observable;

public class RankingModel extends RefreshTokenModel implements RankingContract.RankingPresenterContract {

    public RankingModel(ApiService api) {
        super(api);
    }

    /**
     * Both methods pass the same five arguments straight through; RankingPresenter always sends a
     * page size of 10.
     */
    public Observable<MarketRankingBean> fetchRanking(String marketId, String rankingDate, int dateType, int page, int pageSize) {
        return api.fetchRanking(marketId, rankingDate, dateType, page, pageSize);
    }

    public Observable<MarketRankingBean> fetchRankingSummary(String marketId, String rankingDate, int dateType, int page, int pageSize) {
        return api.fetchRankingSummary(marketId, rankingDate, dateType, page, pageSize);
    }
}
