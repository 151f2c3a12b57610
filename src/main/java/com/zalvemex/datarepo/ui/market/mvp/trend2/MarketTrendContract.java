/*
 * Pairs an empty model type with the view callbacks that MarketTrendPresenter drives. On attach
 * the presenter hands over its adapters once, then pushes one prepared trend or peak-monitoring
 * entry at a time and toggles layout flags as data arrives.
 */
package com.zalvemex.datarepo.ui.market.mvp.trend2;

import com.zalvemex.datarepo.base.presenter.PresenterModel;
import com.zalvemex.datarepo.bean.DualTrendData;
import com.zalvemex.datarepo.bean.PieData;
import com.zalvemex.datarepo.bean.TrendData;
import com.zalvemex.datarepo.ui.market.adapter.ClassifyTitleAdapter;
import com.zalvemex.datarepo.ui.market.adapter.RankingAdapter;
import com.zalvemex.datarepo.ui.market.adapter.TextSelectAdapter;
import com.zalvemex.datarepo.ui.market.adapter.TypeRateAdapterBackup;
import com.zalvemex.datarepo.ui.market.presenter.MarketView;

import java.util.List;

public interface MarketTrendContract {

    interface Model extends PresenterModel {
    }

    interface View2 extends MarketView {

        void showVehiclePie(int total, List<PieData> list);

        /**
         * today is the yyyy-MM-dd string that the presenter computes in updateDate.
         */
        void showDualTrend(DualTrendData data, String today);

        void showTrend(TrendData data, int position);

        void setTypeRateAdapter(TypeRateAdapterBackup typeRateAdapter);

        void setRankingAdapter(RankingAdapter rankingAdapter);

        void setTextSelectAdapter(TextSelectAdapter textSelectAdapter);

        /**
         * The presenter passes true as the first flag only for an empty ranking page, and false as
         * the second flag in both of its calls.
         */
        void setContentVisible(boolean rankingVisible, boolean vehicleVisible);

        void setSecondClassifyAdapter(ClassifyTitleAdapter secondClassifyAdapter);

        /**
         * The presenter passes true exactly when the market id is "1", the market it loads only
         * trend and ranking for.
         */
        void setSpecialMarket(boolean special);
    }
}
