/*
 * Shows the login form and keeps its button enabled only while both fields hold text. Each field
 * gets its own LoginTextWatcher, whose onTextChanged recomputes the button state from both trimmed
 * values. The presenter reads the values through getUsername and getPassword and listens to button
 * clicks through observeSubmitClicks.
 */
package com.zalvemex.datarepo.ui.setting;

import io.reactivex.Observable;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.Unit;

import butterknife.BindView;

import com.jakewharton.rxbinding3.view.RxView;
import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.base.BaseActivity;
import com.zalvemex.datarepo.buildprop.StatusBarUtils;
import com.zalvemex.datarepo.ui.setting.inject.LoginContract;
import com.zalvemex.datarepo.ui.setting.inject.LoginPresenter;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.LoginView {

    @BindView(R.id.et_user_name)
    EditText et_user_name;

    @BindView(R.id.et_user_pwd)
    EditText et_user_pwd;

    @BindView(R.id.bt_login)
    TextView bt_login;

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarMode(false, this);
        setTouchListeners(findViewById(R.id.root_view));
        presenter.attachView(this);
        // The button keeps the state the layout gives it until a field's text first changes, since
        // only the watchers call updateLoginButton.
        et_user_name.addTextChangedListener(new LoginTextWatcher());
        et_user_pwd.addTextChangedListener(new LoginTextWatcher());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public Observable<Unit> observeSubmitClicks() {
        return RxView.clicks(bt_login);
    }

    @Override
    public String getUsername() {
        return et_user_name.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return et_user_pwd.getText().toString().trim();
    }

    /**
     * 更新登录按钮enable
     */
    private void updateLoginButton() {
        String userName = et_user_name.getText().toString().trim();
        String userPwd = et_user_pwd.getText().toString().trim();
        // TextUtils.isEmpty is true for null or zero length, and trimming runs first. So name "ab"
        // with password "   " keeps the button disabled, while "ab" with "x" enables it.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userPwd)) {
            bt_login.setEnabled(false);
        } else {
            bt_login.setEnabled(true);
        }
    }

    //用户名密码输入监视器
    class LoginTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        /**
         * Only onTextChanged does work; the other two callbacks are required by TextWatcher and
         * stay empty.
         */
        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            updateLoginButton();
        }
    }
}
