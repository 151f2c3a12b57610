/*
 * Drives the financial overview screen: after attachView, buildRefreshParams fills a pager with
 * four injected fragments, shows the current department's name, and starts listening on the
 * default EventBus. Month picks are written into the UserSession as a year-month string and
 * announced as an event, and department events reread the name from the same session. Registration
 * in buildRefreshParams is undone in detachView, so the two calls must be paired.
 */
package com.zalvemex.datarepo.ui.financial.overview;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.zalvemex.datarepo.base.presenter.BasePresenter;
import com.zalvemex.datarepo.base.presenter.PresenterModel;
import com.zalvemex.datarepo.bean.DepartmentListBean;
import com.zalvemex.datarepo.common.FragmentListPagerAdapter;
import com.zalvemex.datarepo.common.UserSession;
import com.zalvemex.datarepo.common.event.DepartmentChangedEvent;
import com.zalvemex.datarepo.common.event.YearMonthChangedEvent;
import com.zalvemex.datarepo.ui.financial.fragment.DataReportFragment;
import com.zalvemex.datarepo.ui.financial.fragment.FinancialAnalysisFragment;
import com.zalvemex.datarepo.ui.financial.fragment.FinancialWarningFragment;
import com.zalvemex.datarepo.ui.financial.fragment.GroupMergeFragment;
import com.zalvemex.datarepo.view.selection.MonthSelectionView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OverviewPresenter extends BasePresenter<OverviewContract.View2, PresenterModel>
        implements MonthSelectionView.OnTimeSelectionListener {

    /**
     * Set by the injector; read for the department name and written by onTimeSelected.
     */
    UserSession session;
    /**
     * Filled by OverviewPresenterInjector; the pager shows these four in field order, so they must
     * be set before buildRefreshParams runs.
     */
    GroupMergeFragment groupMergeFragment;
    FinancialAnalysisFragment financialAnalysisFragment;
    FinancialWarningFragment financialWarningFragment;
    DataReportFragment dataReportFragment;

    public OverviewPresenter() {
    }

    @Override
    public void attachView(OverviewContract.View2 view) {
        super.attachView(view);
    }

    /**
     * Needs the view attached and the fields injected first; EventBus rejects a second
     * registration of the same subscriber, so call it once per attach.
     */
    public void buildRefreshParams() {
        EventBus.getDefault().register(this);
        initFragments();
        updateDepartment();
    }

    private void updateDepartment() {
        DepartmentListBean.DepartmentData department = session.getDepartmentData();
        if (department != null) {
            // A non-empty pname wins; if pname is null or empty, name is shown instead.
            String departmentName = TextUtils.isEmpty(department.pname) ? department.name : department.pname;
            view.setDepartmentName(departmentName);
        }
    }

    private void initFragments() {
        List<Fragment> fragments = new ArrayList<>(4);
        fragments.add(groupMergeFragment);
        fragments.add(financialAnalysisFragment);
        fragments.add(financialWarningFragment);
        fragments.add(dataReportFragment);
        FragmentListPagerAdapter adapter =
                new FragmentListPagerAdapter(view.getPagerFragmentManager(), fragments);
        view.setAdapter(adapter);
    }

    @Override
    public void onYearClick() {
        view.showYearDialog();
    }

    @Override
    public void onTimeSelected(int year, int month) {
        // Pads single-digit months, so month 7 gives the suffix 07 and month 11 stays 11; the
        // session then holds the year followed by two month digits.
        String monthText = month < 10 ? "0" + month : String.valueOf(month);
        session.setYearMonth(year + monthText);
        // The event carries nothing; subscribers read the new value back from the session.
        EventBus.getDefault().post(new YearMonthChangedEvent());
    }

    @Subscribe
    public void onDepartmentSelect(DepartmentChangedEvent event) {
        updateDepartment();
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
    }
}
