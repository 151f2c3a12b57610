/*
 * Drives the main screen. On attach it puts the home and financial fragments into the pager,
 * builds the department and menu adapters around lists it owns, shows the user's name and
 * registers on the EventBus. Data is fetched through the model with token refresh and
 * SchedulerUtils schedulers; results refill the owned lists before the adapters are notified.
 * Picking a department updates the UserSession, closes the drawer and posts DepartmentChangedEvent
 * 200 ms later. Menu clicks switch tabs or open an H5 page after 250 ms, and detachView cancels
 * pending callbacks and unregisters from the bus.
 */
package com.zalvemex.datarepo.ui.main.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.api.ApiException;
import com.zalvemex.datarepo.api.ResultObserver;
import com.zalvemex.datarepo.base.BaseApplication;
import com.zalvemex.datarepo.base.presenter.BasePresenter;
import com.zalvemex.datarepo.bean.DepartmentListBean;
import com.zalvemex.datarepo.bean.MenuTreeBean;
import com.zalvemex.datarepo.bean.UserInfoBean;
import com.zalvemex.datarepo.buildprop.StatusBarUtils;
import com.zalvemex.datarepo.util.SchedulerUtils;
import com.zalvemex.datarepo.common.FragmentListPagerAdapter;
import com.zalvemex.datarepo.common.UserSession;
import com.zalvemex.datarepo.common.listener.OnItemClickListener;
import com.zalvemex.datarepo.common.event.ClosePageEvent;
import com.zalvemex.datarepo.common.event.DepartmentChangedEvent;
import com.zalvemex.datarepo.common.event.TokenExpiredEvent;
import com.zalvemex.datarepo.common.event.DrawerEvent;
import com.zalvemex.datarepo.ui.financial.FinancialFragment;
import com.zalvemex.datarepo.ui.h5.H5WebViewActivity;
import com.zalvemex.datarepo.ui.home.HomeFragment;
import com.zalvemex.datarepo.ui.home.adapter.MenuTreeAdapter;
import com.zalvemex.datarepo.ui.main.adapter.DepartmentListAdapter;
import com.zalvemex.datarepo.ui.setting.LoginActivity;
import com.zalvemex.datarepo.ui.setting.PersonalCentreActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.disposables.Disposable;

public class MainPresenter extends BasePresenter<MainContract.View2, MainModel>
        implements OnItemClickListener {
    /**
     * These fields are set after construction by MainPresenter_MembersInjector, so they stay null
     * until injection; attachView relies on them.
     */
    FinancialFragment financialFragment;
    FragmentListPagerAdapter pagerAdapter;
    UserSession userSession;
    HomeFragment homeFragment;
    Context context;
    List<Fragment> fragments;

    private DepartmentListAdapter departmentAdapter;
    private MenuTreeAdapter menuAdapter;
    /**
     * Created on the constructing thread's Looper. Every delayed UI action goes through it, so
     * detachView can cancel them all together.
     */
    private Handler handler = new Handler();
    /**
     * Both lists are handed by reference to the adapters and are cleared and refilled in place,
     * never replaced, so the adapters keep seeing current data.
     */
    private List<DepartmentListBean.DepartmentData> departments = new ArrayList<>();
    private List<MenuTreeBean.MenuTreeInfo> menuItems = new ArrayList<>();

    public MainPresenter(MainModel model) {
        super(model);
    }

    @Override
    public void attachView(MainContract.View2 view) {
        super.attachView(view);
        // The base attachView must run first, because initComponents calls methods on the view.
        initComponents();
    }

    private void initComponents() {
        setupFragments();
        setupAdapters();
        // Must be balanced by the unregister in detachView; greenrobot EventBus throws if the same
        // object registers twice.
        EventBus.getDefault().register(this);
    }

    /**
     * Starts both requests; they run independently, and either can fail without affecting the
     * other.
     */
    public void buildRefreshParams() {
        loadDepartments();
        loadMenu();
    }

    private void setupAdapters() {
        // The adapter receives the presenter's own list, which handleDepartments later refills.
        departmentAdapter = new DepartmentListAdapter(context, departments);
        departmentAdapter.setOnItemClickListener(this);
        view.setDepartmentAdapter(departmentAdapter);

        menuAdapter = new MenuTreeAdapter(view.getActivity(), menuItems);
        view.setMenuAdapter(menuAdapter);
        menuAdapter.setItemClickListener((info, position) -> onMenuItemClicked(info, position));
        // The username is shown only when the session already holds user info.
        UserInfoBean.UserInfo info = userSession.getUserInfo();
        if (info != null) {
            String username = info.getUsername();
            view.setUsername(username);
        }
    }

    private void setupFragments() {
        // Clearing first keeps repeated attaches from stacking fragments. The order puts home at 0
        // and financial at 1, matching the positions onMenuItemClicked passes to switchTab.
        fragments.clear();
        fragments.add(homeFragment);
        fragments.add(financialFragment);
        view.setPagerAdapter(pagerAdapter);
    }

    @Override
    public void onItemClicked(final Object t, final int position) {
        // The listener interface is raw, so the cast relies on departmentAdapter, the only adapter
        // given this listener, reporting DepartmentData.
        onDepartmentSelected((DepartmentListBean.DepartmentData) t, position);
    }

    @Subscribe
    public void onDrawerEvent(final DrawerEvent drawerEvent) {
        view.toggleDrawer();
    }

    @Subscribe
    public void onClosePage(final ClosePageEvent closePageEvent) {
        // Any ClosePageEvent returns the view to its content state.
        view.showContent();
    }

    /**
     * Delivered on the main thread, where activities can be finished and the login screen started.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoingOut(final TokenExpiredEvent logoutEvent) {
        BaseApplication.getInstance().finishActivities();
        Intent intent = new Intent(context, LoginActivity.class);
        view.startActivity2(intent);
    }

    public void onResume() {
        // Refetches only when the session has no department, for example after an earlier load
        // failed before parseDepartments could store one.
        if (userSession.getDepartmentData() == null) {
            loadDepartments();
        }
    }

    private void loadMenu() {
        withTokenRefresh(model.getMenus(), model)
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(new ResultObserver<MenuTreeBean>() {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(MenuTreeBean menuTreeBean) {
                        handleMenuResult(menuTreeBean);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        view.showMessage2(e.displayMessage);
                    }
                });
    }

    private void handleMenuResult(MenuTreeBean menuTreeBean) {
        // A status of 200 replaces the menu list; any other status keeps the old items and shows
        // the server message.
        if (menuTreeBean.status == 200) {
            List<MenuTreeBean.MenuTreeInfo> menuTrees = menuTreeBean.data;
            menuItems.clear();
            // A null or empty data list leaves the menu empty rather than raising an error.
            if (menuTrees != null && menuTrees.size() > 0) {
                menuItems.addAll(menuTrees);
            }
            menuAdapter.notifyDataSetChanged();
        } else {
            view.showMessage2(menuTreeBean.message);
        }
    }

    private void loadDepartments() {
        // parseDepartments runs inside map, so an ApiException it throws ends the stream through
        // onError instead of reaching onSuccess.
        withTokenRefresh(model.getDepartments(), model)
                .map(departmentListBean -> parseDepartments(departmentListBean))
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(new ResultObserver<List<DepartmentListBean.DepartmentData>>() {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(List<DepartmentListBean.DepartmentData> departments) {
                        handleDepartments(departments);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        view.showMessage2(e.displayMessage);
                    }
                });
    }

    private List<DepartmentListBean.DepartmentData> parseDepartments(DepartmentListBean data)
        throws ApiException {
        // Code -4 means no data, either a null body or an empty list; -3 carries the server
        // message for a status other than 200.
        if (data == null) {
            throw new ApiException(-4,
                    context.getString(R.string.text_empty_data),
                    context.getString(R.string.text_empty_data));
        } else if (data.status != 200) {
            throw new ApiException(-3, data.message, data.message);
        } else {
            final List<DepartmentListBean.DepartmentData> departments = data.data;
            if (departments == null || departments.isEmpty()) {
                throw new ApiException(-4,
                        context.getString(R.string.text_empty_data),
                        context.getString(R.string.text_empty_data));
            }

            // This renames the shared object before it is stored in the session and shown in the
            // list.
            final DepartmentListBean.DepartmentData departmentData0 = departments.get(0);
            // 只有一个下级时，使用该下级的名称
            if (departmentData0.subStr != null && departmentData0.subStr.size() == 1) {
                departmentData0.name = departmentData0.subStr.get(0).name;
            }
            // 默认使用第一个部门
            userSession.setDepartmentData(departments.get(0));
            // Every successful load overwrites the session with the first department, replacing
            // any earlier pick.
            return departments;
        }
    }

    private void handleDepartments(final List<DepartmentListBean.DepartmentData> departments) {
        // A null or empty result keeps the current list and selection.
        if (departments == null || departments.isEmpty()) {
            return;
        }

        this.departments.clear();
        this.departments.addAll(departments);
        // The selection follows the session, which parseDepartments has just set to the first
        // department.
        if (userSession.getDepartmentData() != null)
            departmentAdapter.setSelectedId(userSession.getDepartmentData().id);
        departmentAdapter.notifyDataChanged();
    }

    public void onDepartmentSelected(final DepartmentListBean.DepartmentData item,
                                     final int position) {
        // The session changes at once. DepartmentChangedEvent is posted 200 ms later, after
        // closeDrawer has been called.
        userSession.setDepartmentData(item);
        view.closeDrawer();
        // Posting through handler lets detachView cancel the event. If the view detaches within
        // 200 ms, DepartmentChangedEvent is never posted.
        handler.postDelayed(MainPresenter::postCloseDrawerEvent, 200);
    }

    private static void postCloseDrawerEvent() {
        // Despite the method's name, this posts DepartmentChangedEvent, not a drawer event.
        EventBus.getDefault().post(new DepartmentChangedEvent());
    }

    private void onMenuItemClicked(MenuTreeBean.MenuTreeInfo item, int position) {
        // A menu item without an href selects a tab, and one with an href opens in
        // H5WebViewActivity. In both cases the action runs 250 ms after the menu drawer is told to
        // close.
        view.closeMenuDrawer();
        if (TextUtils.isEmpty(item.getMenuHref())) {
            // Clicking the entry for the current tab only closes the drawer.
            if (position == view.getCurrentTab()) {
                return;
            }

            // Position 1 uses the other status bar mode: a click at position 1 calls
            // setStatusBarMode(false), and a click at 0 calls setStatusBarMode(true).
            if (position == 1) {
                StatusBarUtils.setStatusBarMode(false, view.getActivity());
            } else {
                StatusBarUtils.setStatusBarMode(true, view.getActivity());
            }
            // Only positions 0 and 1 match pager pages, so only those switch tabs.
            if (position == 0 || position == 1) {
                handler.postDelayed(() -> switchTab(position), 250);
            }
        } else {
            handler.postDelayed(() -> openH5Page(item), 250);
        }
    }

    private void openH5Page(final MenuTreeBean.MenuTreeInfo item) {
        Intent intent = new Intent(view.getActivity(), H5WebViewActivity.class);
        // The page address is passed under the extra key h5Url.
        intent.putExtra("h5Url", item.getMenuHref());
        view.startActivity2(intent);
    }

    private void switchTab(int position) {
        view.selectTab(position);
    }

    private void openPersonalCentre() {
        Intent intent = new Intent(view.getActivity(), PersonalCentreActivity.class);
        view.startActivity2(intent);
    }

    public void openPersonalCentreDelayed() {
        // Uses the shared handler, so detachView also cancels a pending open.
        handler.postDelayed(this::openPersonalCentre, 200);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Pending delayed actions are dropped here, since they use the view.
        handler.removeCallbacksAndMessages(null);
        // Pairs with the register in initComponents; after this call, no more events reach the
        // presenter.
        EventBus.getDefault().unregister(this);
    }
}
