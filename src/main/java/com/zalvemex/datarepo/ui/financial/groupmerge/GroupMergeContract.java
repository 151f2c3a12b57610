/*
 * Declares the group merge screen's model marker and the view operations its presenter calls.
 * These cover loading and error states, the list adapter, a summary with histogram bars, and two
 * total-detail rows.
 */
package com.zalvemex.datarepo.ui.financial.groupmerge;

import com.zalvemex.datarepo.base.presenter.BaseView;
import com.zalvemex.datarepo.base.presenter.PresenterModel;
import com.zalvemex.datarepo.bean.GroupMergeBean;
import com.zalvemex.datarepo.ui.financial.adapter.GroupMergeAssetsAdapter;
import com.zalvemex.datarepo.view.HistogramView;

import java.util.List;

public interface GroupMergeContract {

    interface Model extends PresenterModel {
    }

    interface View2 extends BaseView {
        @Override
        boolean isVisibleToUser();

        void setAdapter(GroupMergeAssetsAdapter assetsAdapter);

        void showNetworkError();

        void showError();

        @Override
        void showLoading();

        /**
         * The presenter passes two bars here: the opening balance scaled against the total, and
         * the total itself.
         */
        void showSummary(double sumAmount, float growthRate, List<HistogramView.Bar> bars);

        /**
         * Receives the second and third rows of the response's total list, in that order.
         */
        void showTotalDetails(GroupMergeBean.GroupMergeData.TotalData data, GroupMergeBean.GroupMergeData.TotalData data2);
    }
}
