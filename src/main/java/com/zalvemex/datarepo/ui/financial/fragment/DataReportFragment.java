/*
 * Shows the data report as a vertical list. When lazily loaded, it sets a linear layout manager on
 * the recycler and asks the presenter to build refresh parameters. The presenter later hands the
 * adapter back through setAdapter.
 */
package com.zalvemex.datarepo.ui.financial.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.base.LazyFragment;
import com.zalvemex.datarepo.ui.financial.adapter.DataReportAdapter;
import com.zalvemex.datarepo.ui.financial.datareport.DataReportContract;
import com.zalvemex.datarepo.ui.financial.datareport.DataReportPresenter;

/**
 * 数据报告
 *
 */
public class DataReportFragment extends LazyFragment<DataReportPresenter>
        implements DataReportContract.View2 {

    @BindView(R.id.recycler)
    RecyclerView reportRecycler;

    @Override
    public int getCount() {
        // Returns the layout resource for this fragment, not an item count.
        return R.layout.fragment_data_report;
    }

    @Override
    public void notifyChanged() {
        // The presenter gets its view reference here; lazyLoad's call to buildRefreshParams relies
        // on it.
        presenter.attachView(this);
    }

    @Override
    public void lazyLoad() {
        // The layout manager is set before the presenter is started, so it is in place whenever
        // setAdapter arrives.
        reportRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        presenter.buildRefreshParams();
    }

    @Override
    public void setAdapter(DataReportAdapter adapter) {
        reportRecycler.setAdapter(adapter);
    }
}
