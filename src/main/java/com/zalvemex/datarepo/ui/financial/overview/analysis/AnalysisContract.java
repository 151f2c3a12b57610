/*
 * Defines what the analysis screen and its presenter agree on: adapters for the analysis pager and
 * the tab title strip, swapping the tab content view, selecting items, and showing network,
 * request, empty and content states. The model interface adds nothing to PresenterModel and serves
 * as the type FinancialAnalysisModel implements.
 */
package com.zalvemex.datarepo.ui.financial.overview.analysis;

import android.view.View;

import com.zalvemex.datarepo.base.presenter.BaseView;
import com.zalvemex.datarepo.base.presenter.PresenterModel;
import com.zalvemex.datarepo.ui.financial.adapter.FinancialSummaryPagerAdapter;
import com.zalvemex.datarepo.ui.financial.adapter.RevenueAnalysisTitleAdapter;

public interface AnalysisContract {

    interface View2 extends BaseView {

        void setAnalysisAdapter(FinancialSummaryPagerAdapter adapter);

        void setTitleAdapter(RevenueAnalysisTitleAdapter adapter2);

        void setTabContentView(View view);

        void setCurrentItem(int tabPosition);

        void setSelectedTab(int finalPosition);

        void showNetworkError();

        void hideLoading3();

        void showRequestError();

        @Override
        void showContent();

        @Override
        void showEmpty();

        @Override
        boolean isVisibleToUser();

    }

    interface Model extends PresenterModel {

    }

}
