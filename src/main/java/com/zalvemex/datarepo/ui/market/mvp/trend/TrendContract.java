/*
 * Declares the callbacks a trend presenter drives in its view: showing one trend's detail by
 * position, installing the ranking list adapter and setting the date-bar state. It also declares
 * an empty model marker type.
 */
package com.zalvemex.datarepo.ui.market.mvp.trend;

import com.zalvemex.datarepo.base.presenter.PresenterModel;
import com.zalvemex.datarepo.bean.TrendData;
import com.zalvemex.datarepo.ui.market.adapter.RankingAdapter;
import com.zalvemex.datarepo.ui.market.presenter.MarketView;

/**
 * 市场趋势contract
 */
public interface TrendContract {

	interface TrendView extends MarketView {

		void showTrendDetail(TrendData trend, int position);

		void setListAdapter(RankingAdapter listAdapter);

		void updateDateState(boolean showDate, boolean enableNextDate);
	}

	interface TrendModel extends PresenterModel {

	}
}
