/*
 * Main screen that hosts a view pager, two recycler lists, an admin name label and a drawer layout
 * with a left drawer and a right drawer. initView first attaches this activity to its presenter
 * and then prepares the drawers, the pager and the lists. The presenter then fills the screen
 * through the View2 callbacks (setPagerAdapter, setMenuAdapter, setDepartmentAdapter, setUsername)
 * and moves between tabs and drawers through the others. The right drawer is locked closed and
 * opens only from code. A back press closes an open drawer before it leaves the screen.
 */
package com.zalvemex.datarepo.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.base.BaseActivity;
import com.zalvemex.datarepo.common.DrawerListenerAdapter;
import com.zalvemex.datarepo.ui.home.adapter.MenuTreeAdapter;
import com.zalvemex.datarepo.ui.main.adapter.DepartmentListAdapter;
import com.zalvemex.datarepo.ui.main.presenter.MainContract;
import com.zalvemex.datarepo.ui.main.presenter.MainPresenter;
import com.zalvemex.datarepo.ui.setting.ChangePasswordActivity;

/**
 * 主页
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View2 {
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.department_recycler)
    RecyclerView departmentRecycler;

    @BindView(R.id.admin_name_tv)
    TextView adminNameTv;

    @BindView(R.id.menu_recycler)
    RecyclerView menuRecycler;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Attached before the other setup steps, so the presenter already holds this view when any
        // later step or callback reaches it.
        presenter.attachView(this);

        // A true "ToChangePassword" extra opens the password screen on top at once. A missing
        // extra defaults to false, and nothing extra is started.
        if (getIntent().getBooleanExtra("ToChangePassword", false)) {
            startActivity(new Intent(this, ChangePasswordActivity.class));
        }

        initDrawer();
        // Keeps two pages on each side of the current one attached, so moving from page 0 to page
        // 2 and back does not rebuild them.
        viewPager.setOffscreenPageLimit(2);
        // Both lists need a layout manager before they can show items. Their adapters arrive later
        // from the presenter.
        menuRecycler.setLayoutManager(new LinearLayoutManager(this));
        departmentRecycler.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @OnClick({R.id.logo_cbiv})
    public void onClick() {
        // A logo tap closes the left drawer and then asks the presenter to open the personal
        // centre after a delay.
        drawerLayout.closeDrawer(Gravity.START);
        presenter.openPersonalCentreDelayed();
    }

    public void loadData() {
        presenter.buildRefreshParams();
    }

    private void initDrawer() {
        // The lock stops the user from swiping the right drawer open. DrawerLayout still lets code
        // open it, which is how toggleDrawer works.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                Gravity.END);
        drawerLayout.addDrawerListener(new DrawerListenerAdapter() {
            @Override
            public void onDrawerOpened(View drawerView) {
                // Only opening the drawer whose id is nav_financial calls the presenter's
                // onResume. Any other drawer is ignored.
                if (drawerView.getId() == R.id.nav_financial) {
                    presenter.onResume();
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }
        });
    }

    @Override
    public void setPagerAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
    }

    @Override
    public void toggleDrawer() {
        drawerLayout.openDrawer(Gravity.END);
    }

    @Override
    public void closeDrawer() {
        drawerLayout.closeDrawer(Gravity.END);
    }

    @Override
    public void setDepartmentAdapter(DepartmentListAdapter adapter) {
        departmentRecycler.setAdapter(adapter);
    }

    @Override
    public void setMenuAdapter(MenuTreeAdapter adapter) {
        menuRecycler.setAdapter(adapter);
    }

    @Override
    public void setUsername(String username) {
        adminNameTv.setText(username);
    }

    @Override
    public void closeMenuDrawer() {
        drawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public int getCurrentTab() {
        return viewPager.getCurrentItem();
    }

    @Override
    public void selectTab(int index) {
        // Passing false skips the scroll animation, so the pager jumps straight to the page.
        viewPager.setCurrentItem(index, false);
    }

    /**
     * Opens the same left drawer that onClick and closeMenuDrawer close. It is not part of the
     * View2 callbacks.
     */
    public void openLeftDrawer() {
        drawerLayout.openDrawer(Gravity.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calls the inherited showEmpty each time the activity returns to the foreground.
        showEmpty();
    }

    @Override
    public void onBackPressed() {
        // Checks the left drawer first and then the right one. One press closes at most one
        // drawer, and the screen is left only when neither drawer is open.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            // 关闭左侧
            drawerLayout.closeDrawer(Gravity.START);
        } else if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            // 关闭右侧
            drawerLayout.closeDrawer(Gravity.END);
        } else {
            super.onBackPressed();
        }
    }
}
