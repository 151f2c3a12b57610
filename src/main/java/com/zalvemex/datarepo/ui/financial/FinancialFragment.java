/*
 * Hosts a financial pager with four tab labels, a month picker, a department chip and a filter
 * row, and keeps the tab labels in step with the pager. notifyChanged attaches the presenter.
 * lazyLoad then wires the year dialog, the month listener and the pager listener, and asks the
 * presenter to build its refresh parameters. The View2 overrides expose the pager, the chip and
 * the year dialog to the presenter. Taps on the tab labels and swipes both end in updateTabStyles.
 */
package com.zalvemex.datarepo.ui.financial;

import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.util.DensityUtil;
import com.zalvemex.datarepo.base.LazyFragment;
import com.zalvemex.datarepo.common.FragmentListPagerAdapter;
import com.zalvemex.datarepo.common.SimplePageChangeListener;
import com.zalvemex.datarepo.common.event.DrawerEvent;
import com.zalvemex.datarepo.ui.financial.overview.OverviewContract;
import com.zalvemex.datarepo.ui.financial.overview.OverviewPresenter;
import com.zalvemex.datarepo.ui.main.MainActivity;
import com.zalvemex.datarepo.view.selection.MonthSelectionView;
import com.zalvemex.datarepo.view.selection.SelectYearDialog;
import com.google.android.material.chip.Chip;

import org.greenrobot.eventbus.EventBus;

public class FinancialFragment extends LazyFragment<OverviewPresenter> implements OverviewContract.View2 {

    @BindView(R.id.status)
    View statusView;
    @BindView(R.id.group_merger_tv)
    TextView groupMergeTv;
    @BindView(R.id.financial_analysis_tv)
    TextView financialAnalysisTv;
    @BindView(R.id.financial_warning_tv)
    TextView financialWarningTv;
    @BindView(R.id.data_report_tv)
    TextView dataReportTv;

    @BindView(R.id.filter_tv)
    TextView filterTv;
    @BindView(R.id.month_selection_view)
    MonthSelectionView monthSelectionView;

    @BindView(R.id.market_chip)
    Chip departmentChip;
    @BindView(R.id.filter_ll)
    LinearLayout filterLl;

    /**
     * Injected by FinancialFragment_MembersInjector rather than bound from the layout.
     */
    SelectYearDialog yearDialog;

    @BindView(R.id.financial_view_pager)
    ViewPager viewPager;

    @Override
    public int getCount() {
        return R.layout.fragment_financial;
    }

    @Override
    public void notifyChanged() {

        statusView.getLayoutParams().height = DensityUtil.getStatusBarHeight(getContext());
        presenter.attachView(this);
    }

    @Override
    public void lazyLoad() {
        // Makes this fragment the dialog's target, so the dialog can reach it through
        // getTargetFragment.
        yearDialog.setTargetFragment(this, 0);
        // The presenter itself receives month selections.
        monthSelectionView.setOnTimeSelectionListener(presenter);
        // A limit of 4 keeps pages within four positions of the current one alive. That covers the
        // tab positions 0 to 3, so switching tabs does not recreate pages.
        viewPager.setOffscreenPageLimit(4);
        viewPager.addOnPageChangeListener(new SimplePageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swipes restyle the tabs here. Taps reach this too, because setCurrentItem in
                // selectTab fires onPageSelected, and the repeated updateTabStyles call sets the
                // same styles again.
                int id = tabIdForPosition(position);
                updateTabStyles(id, groupMergeTv, financialAnalysisTv, financialWarningTv, dataReportTv);
            }
        });

        // The first data request happens only on lazy load, after the views above are configured.
        presenter.buildRefreshParams();
    }

    @Override
    public void setAdapter(FragmentListPagerAdapter adapter) {
        viewPager.setAdapter(adapter);
    }

    @Override
    public FragmentManager getPagerFragmentManager() {
        // The pager's pages are nested in this fragment, so they use the child fragment manager
        // and follow this fragment's lifecycle.
        return getChildFragmentManager();
    }

    @Override
    public void setDepartmentName(String text) {
        departmentChip.setText(text);
    }

    @Override
    public void showYearDialog() {
        yearDialog.show(getFragmentManager(), "");
    }

    @OnClick({R.id.toggle_menu_iv, R.id.group_merger_tv, R.id.financial_analysis_tv, R.id.financial_warning_tv, R.id.data_report_tv, R.id.filter_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toggle_menu_iv:
                openMenu();
                break;
            case R.id.group_merger_tv:
                selectTab(0, R.id.group_merger_tv);
                break;
            case R.id.financial_analysis_tv:
                selectTab(1, R.id.financial_analysis_tv);
                break;
            case R.id.financial_warning_tv:
                selectTab(2, R.id.financial_warning_tv);
                break;
            case R.id.data_report_tv:
                selectTab(3, R.id.data_report_tv);
                break;
            case R.id.filter_tv:
                // The filter label posts a DrawerEvent on the default EventBus and does nothing
                // else here.
                EventBus.getDefault().post(new DrawerEvent());
                break;
        }
    }

    private void openMenu() {
        FragmentActivity activity = getActivity();
        // Does nothing when the host is not a MainActivity.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).openLeftDrawer();
        }
    }

    private void selectTab(int position, int id) {
        // Tapping the current tab returns early, so there is no page change and no restyle.
        if (position == viewPager.getCurrentItem()) {
            return;
        }
        viewPager.setCurrentItem(position);
        updateTabStyles(id, groupMergeTv, financialAnalysisTv, financialWarningTv, dataReportTv);
    }

    /**
     * Example: the id financial_warning_tv shows the filter row and the chip, turns that label
     * white at 16sp, and sets the other three labels to the hint colour at 14sp. The id
     * group_merger_tv hides the filter row and the chip.
     */
    private void updateTabStyles(int id, TextView... textViews) {
        if (id == R.id.group_merger_tv) {
            filterLl.setVisibility(View.GONE);
            departmentChip.setVisibility(View.GONE);
        } else {
            filterLl.setVisibility(View.VISIBLE);
            departmentChip.setVisibility(View.VISIBLE);
        }
        // Each label's id is compared with the given id, so an id that matches none leaves every
        // label at 14sp in the hint colour.
        for (TextView view : textViews) {
            if (view.getId() == id) {
                view.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            } else {
                view.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWhiteHint));
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }
        }
    }

    public void setYear(int year) {
        monthSelectionView.setCheckYear(year);
    }

    // Maps a pager position to the view id of its tab
    private int tabIdForPosition(int position) {
        switch (position) {
            case 0:
                return R.id.group_merger_tv;
            case 1:
                return R.id.financial_analysis_tv;
            case 2:
                return R.id.financial_warning_tv;
            default:
                // Position 3 and any larger position map to the data report tab.
                return R.id.data_report_tv;
        }
    }

}
