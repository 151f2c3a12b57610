/*
 * Builds the password-change form with three password fields, a submit button, a toolbar and a
 * status bar spacer. The activity only supplies views and values. The presenter watches every
 * field through its own text watchers and listens to submit clicks from observeSubmitClicks. It
 * reads the trimmed values through the getters and switches the button through setSubmitEnabled.
 */
package com.zalvemex.datarepo.ui.setting;

import io.reactivex.Observable;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import kotlin.Unit;

import butterknife.BindView;

import com.jakewharton.rxbinding3.view.RxView;
import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.util.DensityUtil;
import com.zalvemex.datarepo.base.BaseActivity;
import com.zalvemex.datarepo.ui.setting.inject.ChangePasswordContract;
import com.zalvemex.datarepo.ui.setting.inject.ChangePasswordPresenter;

/**
 * desc   : 密码修改
 */
public class ChangePasswordActivity extends BaseActivity<ChangePasswordPresenter>
        implements ChangePasswordContract.ChangePasswordView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.et_old_pwd)
    EditText et_old_pwd;

    @BindView(R.id.et_new_pwd)
    EditText et_new_pwd;

    @BindView(R.id.et_again_new_pwd)
    EditText et_again_new_pwd;

    @BindView(R.id.bt_commit)
    Button bt_commit;

    @BindView(R.id.status)
    View statusView;

    @Override
    public void initView(Bundle savedInstanceState) {
        setupToolbar(toolbar);
        ViewGroup.LayoutParams layoutParams = this.statusView.getLayoutParams();
        layoutParams.height = DensityUtil.getStatusBarHeight(this);
        // attachView comes before the three createTextWatcher calls, so the presenter has been
        // given this view before any of its watchers can fire.
        presenter.attachView(this);
        et_old_pwd.addTextChangedListener(presenter.createTextWatcher());
        et_new_pwd.addTextChangedListener(presenter.createTextWatcher());
        et_again_new_pwd.addTextChangedListener(presenter.createTextWatcher());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    public Observable<Unit> observeSubmitClicks() {
        // Each call wraps the button in a click stream whose items carry only Unit.
        return RxView.clicks(bt_commit);
    }

    @Override
    public String getOldPassword() {
        // Trimming drops leading and trailing whitespace: "  ab " comes back as "ab", and an entry
        // of only spaces as "".
        return et_old_pwd.getText().toString().trim();
    }

    @Override
    public String getNewPassword() {
        return et_new_pwd.getText().toString().trim();
    }

    @Override
    public String getConfirmPassword() {
        return et_again_new_pwd.getText().toString().trim();
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        bt_commit.setEnabled(enabled);
    }

}
