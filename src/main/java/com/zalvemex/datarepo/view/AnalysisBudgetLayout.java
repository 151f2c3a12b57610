/*
 * Shows budget-analysis rows in a RecyclerView inflated into this RelativeLayout. One list is
 * created with the view and handed to the adapter. setData then refills that list in place and
 * notifies the adapter instead of replacing the list.
 */
package com.zalvemex.datarepo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.bean.FinancialAnalysisBodyBean;
import com.zalvemex.datarepo.ui.financial.adapter.AnalysisBudgetAdapter;

import java.util.ArrayList;
import java.util.List;

public class AnalysisBudgetLayout extends RelativeLayout {

    private View rootView;

    private AnalysisBudgetAdapter adapter;

    /**
     * This is the list given to the adapter in initView, so it must be mutated rather than
     * reassigned for updates to reach the adapter.
     */
    private List<FinancialAnalysisBodyBean.TabsData.InfoData> data = new ArrayList<>();

    public AnalysisBudgetLayout(Context context) {
        this(context, null);
    }

    public AnalysisBudgetLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnalysisBudgetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as the root attaches the layout's children here and returns this
        // view, so rootView and getRootView refer to the layout itself.
        rootView =  inflate(context, R.layout.layout_analysis_budget, this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AnalysisBudgetAdapter(context, data);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    public void setData(List<FinancialAnalysisBodyBean.TabsData.InfoData> data) {
        // Null or empty input is ignored and the previous rows stay on screen, so this method
        // cannot clear the list.
        if (data == null || data.isEmpty()) return;
        this.data.clear();
        this.data.addAll(data);
        adapter.notifyDataSetChanged();
    }
}
