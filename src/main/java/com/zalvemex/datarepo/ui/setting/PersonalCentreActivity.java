/*
 * Shows the personal centre screen with its toolbar, menu rows, logout text and user name. It
 * exposes click streams for the change-password row, the about row and the logout text, plus
 * setUsername for the name label. The presenter is given this view at the end of initView, after
 * the toolbar and spacer are set up.
 */
package com.zalvemex.datarepo.ui.setting;

import io.reactivex.Observable;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import kotlin.Unit;

import butterknife.BindView;

import com.jakewharton.rxbinding3.view.RxView;
import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.util.DensityUtil;
import com.zalvemex.datarepo.base.BaseActivity;
import com.zalvemex.datarepo.buildprop.StatusBarUtils;
import com.zalvemex.datarepo.ui.setting.inject.AccountContract;
import com.zalvemex.datarepo.ui.setting.inject.AccountPresenter;

public class PersonalCentreActivity extends BaseActivity<AccountPresenter> implements AccountContract.View2{

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.layout_button_message_centre)
    RelativeLayout layout_button_message_centre;

    @BindView(R.id.layout_button_change_pwd)
    RelativeLayout layout_button_change_pwd;

    @BindView(R.id.layout_button_about)
    RelativeLayout layout_button_about;

    @BindView(R.id.layout_button_check_version)
    RelativeLayout layout_button_check_version;

    @BindView(R.id.tv_button_login_out)
    TextView tv_button_login_out;

    @BindView(R.id.tv_version_num)
    TextView tv_version_num;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.status)
    View statusView;

    @Override
    public void initView(Bundle savedInstanceState) {
        setupToolbar(toolbar);
        StatusBarUtils.setStatusBarMode(false, this);
        // The spacer takes the status bar height on its existing layout params, so the content
        // below it clears the system bar.
        ViewGroup.LayoutParams layoutParams = this.statusView.getLayoutParams();
        layoutParams.height = DensityUtil.getStatusBarHeight(this);
        // Clearing the title is posted to the toolbar's queue. It therefore runs after initView
        // returns, replacing any title set earlier in this setup, including one set by
        // setupToolbar.
        toolbar.post(this::clearToolbarTitle);
        presenter.attachView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personalcentre;
    }

    private void clearToolbarTitle() {
        toolbar.setTitle("");
    }

    @Override
    public Observable<Unit> changePasswordClicks() {
        // Each call wraps the row in a new click stream whose items carry only Unit.
        return  RxView.clicks(layout_button_change_pwd);
    }

    @Override
    public Observable<Unit> aboutClicks() {
        return  RxView.clicks(layout_button_about);
    }

    @Override
    public Observable<Unit> logoutClicks() {
        return  RxView.clicks(tv_button_login_out);
    }

    @Override
    public void setUsername(String username) {
        tv_name.setText(username);
    }
}
