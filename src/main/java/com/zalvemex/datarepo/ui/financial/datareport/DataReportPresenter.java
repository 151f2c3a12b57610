/*
 * Builds the report list adapter for the attached view and turns a report click into a launch of
 * the data table screen. The presenter is the adapter's click listener, so each click comes back
 * through onReportClick.
 */
package com.zalvemex.datarepo.ui.financial.datareport;

import android.content.Intent;

import com.zalvemex.datarepo.base.presenter.BasePresenter;
import com.zalvemex.datarepo.base.presenter.PresenterModel;
import com.zalvemex.datarepo.ui.financial.adapter.DataReportAdapter;
import com.zalvemex.datarepo.ui.table.DataTableActivity;

public class DataReportPresenter extends BasePresenter<DataReportContract.View2, PresenterModel> implements DataReportAdapter.ReportClickListener {

    public DataReportPresenter() {
        super();
    }

    @Override
    public void attachView(DataReportContract.View2 view) {
        super.attachView(view);
    }

    /**
     * Must run after attachView, because it reads the view's activity to build the adapter.
     */
    public void buildRefreshParams() {
        DataReportAdapter adapter = new DataReportAdapter(view.getActivity(), this);
        view.setAdapter(adapter);
    }

    @Override
    public void onReportClick(int which) {
        Intent intent = new Intent(view.getActivity(), DataTableActivity.class);
        // The page tag is the clicked position plus one, so position 0 sends PageTag 1.
        intent.putExtra("PageTag", which + 1);
        view.startActivity2(intent);
    }


}
