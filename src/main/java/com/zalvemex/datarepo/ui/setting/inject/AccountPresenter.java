/*
 * Drives the account settings screen: once a view attaches, it subscribes to the view's three
 * click streams, shows the current username, and routes clicks either to screen launches or to
 * logout. UserSession, PrefsStore and Context are field-injected after construction, so they must
 * be set before attachView runs, because bindEvents reads the user session straight away. Logout
 * clears the session and two stored entries, asks the application to finish its activities, and
 * then starts the login screen.
 */
package com.zalvemex.datarepo.ui.setting.inject;

import android.content.Context;
import android.content.Intent;

import com.zalvemex.datarepo.base.BaseApplication;
import com.zalvemex.datarepo.base.presenter.BasePresenter;
import com.zalvemex.datarepo.common.PrefsStore;
import com.zalvemex.datarepo.common.UserSession;
import com.zalvemex.datarepo.ui.setting.AboutActivity;
import com.zalvemex.datarepo.ui.setting.ChangePasswordActivity;
import com.zalvemex.datarepo.ui.setting.LoginActivity;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class AccountPresenter extends BasePresenter<AccountContract.View2, AccountContract.Model> {
    @Inject
    UserSession userManager;
    @Inject
    PrefsStore cacheManager;
    @Inject
    Context context;

    public AccountPresenter(AccountContract.Model presenterModel) {
        super(presenterModel);
    }

    @Override
    public void attachView(AccountContract.View2 view) {
        super.attachView(view);
        // Runs after super.attachView so the base class has handled the view before bindEvents
        // subscribes to its streams.
        bindEvents();
    }

    private void bindEvents() {
        AccountContract.View2 view = this.view;
        // throttleFirst passes the first click and drops the rest for one second: clicks at 0, 300
        // and 1200 ms act only at 0 and 1200. Each subscription is registered with addSubscription
        // alongside the others.
        addSubscription(view
                .changePasswordClicks()
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(this::openChangePassword)
        );
        addSubscription(view
                .aboutClicks()
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(this::openAbout)
        );
        addSubscription(view
                .logoutClicks()
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(this::logout)
        );
        // The username is read once, at attach time; getUserInfo() is dereferenced directly, so
        // the session must hold user info here.
        view.setUsername(userManager.getUserInfo().getUsername());
    }

    private void openChangePassword(kotlin.Unit o) throws Exception {
        view.startActivity2(new Intent(context, ChangePasswordActivity.class));
    }

    private void openAbout(kotlin.Unit o) throws Exception {
        view.startActivity2(new Intent(context, AboutActivity.class));
    }

    private void logout(kotlin.Unit o) throws Exception {
        buildRefreshParams();
    }

    /**
     * Despite its name, this method logs the user out: it clears login data, access token and user
     * info in the session, blanks the LoginInfo and UserInfo stored entries, and then opens the
     * login screen.
     */
    public void buildRefreshParams() {
        userManager.setLoginData(null);
        userManager.setAccessToken("");
        userManager.setUserInfo(null);
        cacheManager.put("LoginInfo", "");
        cacheManager.put("UserInfo", "");
        //关闭所有页面
        BaseApplication.getInstance().finishActivities();
        Intent intent = new Intent(context, LoginActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a login activity already on the back stack and removes
        // the activities above it, instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        view.startActivity2(intent);
    }
}
