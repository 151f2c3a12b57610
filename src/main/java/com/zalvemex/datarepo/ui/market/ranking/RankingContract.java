/*
 * Extends the market view with what a ranking presenter drives: trend detail display, the ranking
 * and tab adapters, the date-bar state and whether load-more is allowed. It also declares an empty
 * model marker type.
 */
package com.zalvemex.datarepo.ui.market.ranking;

import com.zalvemex.datarepo.base.presenter.PresenterModel;
import com.zalvemex.datarepo.bean.TrendData;
import com.zalvemex.datarepo.ui.market.adapter.RankingAdapter;
import com.zalvemex.datarepo.ui.market.adapter.TextSelectAdapter;
import com.zalvemex.datarepo.ui.market.presenter.MarketView;

/**
 * 排名榜单 contract
 */
public interface RankingContract {

	interface RankingView extends MarketView {

		void showTrendDetail(TrendData trend, int position);

		void setListAdapter(RankingAdapter listAdapter);

		void setTrendAdapter(TextSelectAdapter adapter);

		void updateDateState(boolean showDate, boolean enableNextDate);

		void setLoadMoreEnabled(boolean enabled);

	}

	interface RankingModel extends PresenterModel {

	}
}
