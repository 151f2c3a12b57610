/*
 * Declares what the financial overview screen must offer its presenter: showing a department name,
 * taking the pager adapter, supplying the fragment manager for that pager, and opening the year
 * dialog.
 */
package com.zalvemex.datarepo.ui.financial.overview;

import androidx.fragment.app.FragmentManager;

import com.zalvemex.datarepo.base.presenter.BaseView;
import com.zalvemex.datarepo.common.FragmentListPagerAdapter;

public interface OverviewContract {

    interface View2 extends BaseView {

        void setDepartmentName(String departmentName);

        void setAdapter(FragmentListPagerAdapter adapter);

        FragmentManager getPagerFragmentManager();

        void showYearDialog();

    }

}
