/*
 * Contract for the settlement screen. SettlementView extends MarketView with setters for the
 * charged, tab and ranking adapters, a trend detail display, a load-more state and a gear switch.
 * The model side adds nothing to PresenterModel.
 */
package com.zalvemex.datarepo.ui.market.settlement;

import com.zalvemex.datarepo.base.presenter.PresenterModel;
import com.zalvemex.datarepo.bean.TrendData;
import com.zalvemex.datarepo.ui.market.adapter.ChargedListAdapter;
import com.zalvemex.datarepo.ui.market.adapter.RankingAdapter;
import com.zalvemex.datarepo.ui.market.adapter.TextSelectAdapter;
import com.zalvemex.datarepo.ui.market.presenter.MarketView;

/**
 * 趋势分析
 */

public interface TrendContract {

    interface SettlementView extends MarketView {

        void setChargedAdapter(ChargedListAdapter adapter);

        void setTabAdapter(TextSelectAdapter adapter);

        void setRankingAdapter(RankingAdapter adapter);

        void showTrendDetail(TrendData trend, int position);

        /**
         * SettlementPresenter passes (true, false) for an empty ranking page and (false, false)
         * whenever rows arrive.
         */
        void setLoadMoreState(boolean loading, boolean enable);

        /**
         * Receives true only when the current market id is "1".
         */
        void setGearEnabled(boolean enable);
    }

    interface SettlementPresenterContract extends PresenterModel {

    }

}
