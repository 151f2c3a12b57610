/*
 * Drives the login screen. Attaching a view subscribes to submit clicks. A click that passes
 * validation and the one-second throttle is sent as a password-grant login; a successful login
 * stores the token and login data, and a second request then loads the user info. With user-info
 * status 200 the info is saved, the application is marked active and the main screen opens; other
 * statuses show the server message.
 */
package com.zalvemex.datarepo.ui.setting.inject;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zalvemex.datarepo.api.ApiException;
import com.zalvemex.datarepo.api.ApiObserver;
import com.zalvemex.datarepo.base.BaseApplication;
import com.zalvemex.datarepo.base.presenter.BasePresenter;
import com.zalvemex.datarepo.bean.LoginBean;
import com.zalvemex.datarepo.bean.UserInfoBean;
import com.zalvemex.datarepo.common.PrefsStore;
import com.zalvemex.datarepo.common.UserSession;
import com.zalvemex.datarepo.ui.main.MainActivity;
import com.zalvemex.datarepo.ui.setting.inject.LoginContract.LoginView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Notification;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter<LoginView, LoginModel> {
    Context context;
    UserSession userManager;
    PrefsStore preferences;

    public LoginPresenter(LoginModel model) {
        super(model);
    }

    @Override
    public void attachView(LoginView view) {
        super.attachView(view);
        bindEvents();
    }

    private void bindEvents() {
        performLogin();
    }

    private void performLogin() {
        // A new accepted click cancels a login still in flight; the user-info request of an
        // earlier login is replaced only when the new login returns.
        view.observeSubmitClicks()
                .filter(this::shouldLogin)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .doOnNext(this::onLoginClicked)
                .observeOn(Schedulers.io())
                .switchMap(this::submitLogin)
                .switchMap(this::fetchUserInfoAfterLogin)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEach(this::onEachDone)
                .subscribe(new ApiObserver<UserInfoBean>() {
                    @Override
                    protected void onSubscribed(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    protected void onSuccess(UserInfoBean userInfoBean) {
                        // This is the user-info response's status; a rejected login never reaches
                        // this point because fetchUserInfoAfterLogin throws.
                        if (userInfoBean.status == 200) {
                            userManager.setUserInfo(userInfoBean.data);
                            // Saved as JSON text under UserInfo; LoginInfo was written earlier,
                            // when the login response arrived.
                            preferences.put("UserInfo", JSON.toJSONString(userInfoBean.data));

                            BaseApplication.getInstance().setActive(true);

                            // The parameters are rebuilt from the current fields, not taken from
                            // the ones sent. When the username equals the password, for example
                            // both "admin", MainActivity gets ToChangePassword set to true.
                            Map<String, String> map = buildLoginParams();
                            Intent intent = new Intent(view.getActivity(), MainActivity.class);
                            if (map.get("username").equals(map.get("password"))) {
                                intent.putExtra("ToChangePassword", true);
                            }
                            view.startActivity2(intent);
                            view.getActivity().finish();
                        } else {
                            view.showMessage2(userInfoBean.message);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // the stream ends after an error, so subscribe again
                        performLogin();
                        // The message is shown after the new subscription has been made.
                        view.showMessage2(e.message);
                    }
                });
    }

    private boolean shouldLogin(kotlin.Unit click) throws Exception {
        return validateInputs();
    }

    private void onLoginClicked(kotlin.Unit click) throws Exception {
        view.showLoadingDialog();
    }

    private ObservableSource<LoginBean> submitLogin(kotlin.Unit click) throws Exception {
        Map<String, String> params = buildLoginParams();
        return model.login(params);
    }

    private ObservableSource<UserInfoBean> fetchUserInfoAfterLogin(LoginBean loginBean) throws ApiException {
        // Throwing here turns a rejected login into a stream error, so it reaches onError, which
        // resubscribes.
        if (loginBean.status != 200) {
            throw new ApiException(-3, loginBean.message, loginBean.message);
        }
        // The token, the login data and the stored LoginInfo JSON are all written before the
        // user-info request is made, so they stay even if that request fails.
        userManager.setAccessToken(loginBean.data.getAccess_token());
        userManager.setLoginData(loginBean.data);
        preferences.put("LoginInfo", JSON.toJSONString(loginBean.data));
        return model.fetchUserInfo();
    }

    private void onEachDone(Notification notification) throws Exception {
        view.showEmpty();
    }

    private boolean validateInputs() {
        // Checks the username, then the password, for emptiness only, and shows one message for
        // the first empty field; no length or format rule applies.
        if (TextUtils.isEmpty(view.getUsername())) {
            view.showMessage2("请输入用户名");
            return false;
        } else if (TextUtils.isEmpty(view.getPassword())) {
            view.showMessage2("请输入密码");
            return false;
        } else {
            return true;
        }
    }

    private Map<String, String> buildLoginParams() {
        Map<String, String> params = new HashMap<>();
        // grant_type is fixed to password; the username and password are read from the view on
        // each call.
        params.put("grant_type", "password");
        params.put("username", view.getUsername());
        params.put("password", view.getPassword());

        return params;
    }
}
