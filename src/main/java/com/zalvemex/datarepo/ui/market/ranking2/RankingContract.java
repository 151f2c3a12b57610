/*
 * Contract between the ranking list screen and its presenter. The view exposes its RecyclerView
 * and accepts the MarketRankingAdapter, and the model side adds nothing beyond PresenterModel.
 */
package com.zalvemex.datarepo.ui.market.ranking2;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvemex.datarepo.base.presenter.BaseView;
import com.zalvemex.datarepo.base.presenter.PresenterModel;
import com.zalvemex.datarepo.ui.market.adapter.MarketRankingAdapter;

/**
 * 排名列表
 */

public interface RankingContract {

    interface RankingView extends BaseView {

        RecyclerView getRecyclerView();

        void setAdapter(MarketRankingAdapter adapter);

    }

    interface RankingPresenterContract extends PresenterModel {

    }
}
