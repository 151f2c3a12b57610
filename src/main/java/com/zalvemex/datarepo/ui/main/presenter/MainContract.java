/*
 * Declares what the main screen's presenter needs from its view: tab selection, drawer control,
 * showing the username, and installing the pager, menu and department adapters. The model side
 * adds nothing beyond PresenterModel.
 */
package com.zalvemex.datarepo.ui.main.presenter;

import androidx.viewpager.widget.PagerAdapter;

import com.zalvemex.datarepo.base.presenter.BaseView;
import com.zalvemex.datarepo.base.presenter.PresenterModel;
import com.zalvemex.datarepo.ui.home.adapter.MenuTreeAdapter;
import com.zalvemex.datarepo.ui.main.adapter.DepartmentListAdapter;

public interface MainContract {
    interface View2 extends BaseView {
        /**
         * The presenter compares clicked menu positions against this index, so it must count tabs
         * the same way.
         */
        int getCurrentTab();
        void selectTab(int index);
        void setPagerAdapter(PagerAdapter pagerAdapter);
        void setMenuAdapter(MenuTreeAdapter menuAdapter);
        void setUsername(String username);
        void closeMenuDrawer();
        void closeDrawer();
        void toggleDrawer();
        void setDepartmentAdapter(DepartmentListAdapter departmentAdapter);
    }

    interface Model extends PresenterModel {
    }
}
