/*
 * Defines the contract between the trend presenter and its screen. TrendView extends MarketView
 * with callbacks for showing a selected trend item, binding and updating the ranking list,
 * highlighting a chart point and setting the loading state. TrendDataSource is the model side,
 * which TrendModel implements.
 */
package com.zalvemex.datarepo.ui.market.trend.presenter;

import com.zalvemex.datarepo.base.presenter.PresenterModel;
import com.zalvemex.datarepo.bean.TrendData;
import com.zalvemex.datarepo.ui.market.adapter.RankingAdapter;
import com.zalvemex.datarepo.ui.market.presenter.MarketView;

public interface TrendContract {

    interface TrendView extends MarketView {

        /**
         * 显示选中的走势数据
         */
        void showTrendItem(TrendData item, int position);

        /**
         * 绑定排名列表
         */
        void setRankingAdapter(RankingAdapter adapter);

        /**
         * 更新排名列表状态
         *
         * @param isEmpty  排名是否为空
         * @param showMore 是否显示更多
         */
        void showRankingState(boolean isEmpty, boolean showMore);

        /**
         * 高亮图表
         *
         * @param position 点击位置
         */
        void highlightItem(int position);

        /**
         * 更新加载状态
         */
        void setLoading(boolean state);

    }

    interface TrendDataSource extends PresenterModel {
    }
}
