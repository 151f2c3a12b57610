/*
 * Declares the view operations the financial warning presenter drives. These include the title and
 * ratio adapters, the solvency detail view, loading and error states, and scrolling back to the
 * title row.
 */
package com.zalvemex.datarepo.ui.financial.warning;

import android.view.View;

import com.zalvemex.datarepo.base.presenter.BaseView;
import com.zalvemex.datarepo.ui.financial.adapter.FinancialWarningDataAdapter;
import com.zalvemex.datarepo.ui.financial.adapter.RevenueAnalysisTitleAdapter;

public interface FinancialWarningContract {

    interface View2 extends BaseView {
        void setTitleAdapter(RevenueAnalysisTitleAdapter adapter);

        void setWarningAdapter(FinancialWarningDataAdapter adapter);

        /**
         * Receives the same reused layout root on each tab change, filled with the newly selected
         * section.
         */
        void setSolvencyView(View view);

        @Override
        boolean isVisibleToUser();

        void showNetworkError();

        void showError();

        @Override
        void showLoading();

        @Override
        void hideLoading();

        /**
         * Called after every tab refresh.
         */
        void scheduleScrollToTitle();
    }
}
