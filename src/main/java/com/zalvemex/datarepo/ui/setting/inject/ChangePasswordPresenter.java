/*
 * Drives the change-password screen. Attaching a view subscribes to its submit clicks, and a click
 * that passes validation and the one-second throttle sends the three field values through the
 * model. Status 200 clears the stored login and user data and reopens the login screen; any other
 * status shows the server message. The watcher from createTextWatcher enables submit only while
 * all three fields hold text. The context, session and preference fields are read only on success.
 */
package com.zalvemex.datarepo.ui.setting.inject;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.zalvemex.datarepo.api.ApiException;
import com.zalvemex.datarepo.api.ApiObserver;
import com.zalvemex.datarepo.base.BaseApplication;
import com.zalvemex.datarepo.base.presenter.BasePresenter;
import com.zalvemex.datarepo.bean.CommonBean;
import com.zalvemex.datarepo.common.PrefsStore;
import com.zalvemex.datarepo.common.UserSession;
import com.zalvemex.datarepo.ui.setting.LoginActivity;
import com.zalvemex.datarepo.ui.setting.inject.ChangePasswordContract.ChangePasswordView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Notification;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ChangePasswordPresenter extends BasePresenter<ChangePasswordView, ChangePasswordModel> {
    /**
     * Package-private so ChangePasswordInjector can assign it; null until the factory does.
     */
    Context context;
    UserSession userManager;
    PrefsStore preferences;

    public ChangePasswordPresenter(ChangePasswordModel model) {
        super(model);
    }

    @Override
    public void attachView(ChangePasswordView view) {
        super.attachView(view);
        // Each attach subscribes to the click stream again.
        bindEvents();
    }

    private void bindEvents() {
        submitChange();
    }

    private boolean shouldSubmit(kotlin.Unit click) throws Exception {
        return validateInputs();
    }

    private void onSubmitClicked(kotlin.Unit click) throws Exception {
        view.showLoadingDialog();
    }

    private ObservableSource<CommonBean> submitPassword(kotlin.Unit click) throws Exception {
        Map<String, String> params = buildPasswordParams();
        // switchMap calls this for each accepted click and reads the fields at that moment; a
        // newer click disposes the older request.
        return withTokenRefresh(model.changePassword(params), model);
    }

    private void onEachDone(Notification notification) throws Exception {
        view.showEmpty();
    }

    /**
     * Order matters here. Filter and throttle run on the click thread, the request runs after the
     * switch to Schedulers.io(), and results arrive on the main thread. doOnEach calls showEmpty
     * for every item, error and completion.
     */
    private void submitChange() {
        // Invalid clicks are dropped before throttleFirst and open no 1000 ms window. Valid clicks
        // at 0, 400 and 1200 ms let through the ones at 0 and 1200.
        view.observeSubmitClicks()
                .filter(this::shouldSubmit)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .doOnNext(this::onSubmitClicked)
                .observeOn(Schedulers.io())
                .switchMap(this::submitPassword)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEach(this::onEachDone)
                .subscribe(new ApiObserver<CommonBean>() {
                    @Override
                    protected void onSubscribed(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    protected void onSuccess(CommonBean commonBean) {
                        // Any status other than 200 arrives as a normal item, so the stream stays
                        // subscribed and only the server message is shown.
                        if (commonBean.status == 200) {
                            // Session data is cleared and the login screen started before the
                            // confirmation message is shown.
                            logoutAndRestart();
                            view.showMessage2("密码修改成功，请重新登录");
                        } else {
                            view.showMessage2(commonBean.message);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        view.showMessage2(e.message);
                        // the stream ends after an error, so subscribe again
                        submitChange();
                    }
                });
    }

    /**
     * Checks stop at the first failure and show one message, in this order: empty old, empty new,
     * new equal to old, empty confirmation, confirmation differing from new. With old and new both
     * "abc", validation fails at the third check, whatever the confirmation holds.
     */
    private boolean validateInputs() {
        if (TextUtils.isEmpty(view.getOldPassword())) {
            view.showMessage2("请输入旧密码");
            return false;
        } else if (TextUtils.isEmpty(view.getNewPassword())) {
            view.showMessage2("请输入新密码");
            return false;
        } else if (view.getNewPassword().equals(view.getOldPassword())) {
            view.showMessage2("新密码和旧密码一致");
            return false;
        } else if (TextUtils.isEmpty(view.getConfirmPassword())) {
            view.showMessage2("请再次输入新密码");
            return false;
        } else if (!view.getNewPassword().equals(view.getConfirmPassword())) {
            view.showMessage2("两次新密码不一致");
            return false;
        } else {
            return true;
        }
    }

    /**
     * The confirmation goes under the key currPassword; values are read from the view without
     * trimming.
     */
    private Map<String, String> buildPasswordParams() {
        Map<String, String> params = new HashMap<>();
        params.put("oldPassword", view.getOldPassword());
        params.put("newPassword", view.getNewPassword());
        params.put("currPassword", view.getConfirmPassword());

        return params;
    }

    /**
     * Clears the in-memory session and the two stored preference entries, calls
     * BaseApplication.finishActivities, then starts the login screen through the view.
     */
    private void logoutAndRestart() {
        userManager.setLoginData(null);
        userManager.setAccessToken("");
        userManager.setUserInfo(null);

        preferences.put("LoginInfo", "");
        preferences.put("UserInfo", "");

        BaseApplication.getInstance().finishActivities();

        Intent intent = new Intent(context, LoginActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, an existing login activity in the task is reused and the
        // activities above it are cleared.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        view.startActivity2(intent);
    }

    @SuppressLint("NewApi")
    private void updateSubmitState() {
        String oldPassword = view.getOldPassword();
        String newPassword = view.getNewPassword();
        String confirmPassword = view.getConfirmPassword();

        // Only emptiness matters here; whether the passwords match is left to validateInputs on
        // submit. TextUtils.isEmpty is true for null as well as for empty text.
        if (TextUtils.isEmpty(oldPassword) ||
                TextUtils.isEmpty(newPassword) ||
                TextUtils.isEmpty(confirmPassword)) {
            view.setSubmitEnabled(false);
        } else {
            view.setSubmitEnabled(true);
        }
    }

    public PasswordTextWatcher createTextWatcher() {
        return new PasswordTextWatcher();
    }

    /**
     * An inner class, so each watcher holds this presenter and rechecks all three fields on every
     * change, whichever field it watches.
     */
    class PasswordTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            updateSubmitState();
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }
}
