/*
 * View side of the data table screen: the presenter reads the page tag, label id and content
 * container from it, and tells it which title and state to show.
 */
package com.zalvemex.datarepo.ui.table.inject;

import android.view.ViewGroup;

import com.zalvemex.datarepo.base.presenter.BaseView;

public interface DataTableContract {
    interface View2 extends BaseView {
        void setTitle(String title);

        ViewGroup getContentView();

        int getPageTag();
        String getLabelId();

        void showNetworkError();

        void showServerError();

        @Override
        void showLoading();

        void showNoData();
    }
}
