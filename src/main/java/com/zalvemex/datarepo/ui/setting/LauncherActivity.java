/*
 * Hosts the launch screen and relays between its presenter and an update dialog. The presenter can
 * call showUpdateDescription to open the dialog, or startIntent to start a service. The dialog's
 * buttons call back here: cancel asks the presenter to continue after a delay, and update asks it
 * to request permissions.
 */
package com.zalvemex.datarepo.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.base.BaseActivity;
import com.zalvemex.datarepo.common.dialog.UpdateDialog;
import com.zalvemex.datarepo.ui.setting.inject.LauncherContract;
import com.zalvemex.datarepo.ui.setting.inject.LauncherPresenter;

public class LauncherActivity extends BaseActivity<LauncherPresenter>
        implements UpdateDialog.UpdateDialogListener, LauncherContract.LauncherView{

    @Override
    public void initView(Bundle savedInstanceState) {
        presenter.attachView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_launcher;
    }

    /**
     * 显示更新对话框
     */
    @Override
    public void showUpdateDescription(String mUpdateMsg) {
        UpdateDialog updateDialog = UpdateDialog.newInstance(mUpdateMsg);
        // The dialog is added with an empty tag.
        updateDialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void startIntent(Intent service) {
        // The intent is started as a service, not as an activity.
        startService(service);
    }

    @Override
    public void onCancelClicked(View view, DialogFragment value) {
        presenter.navigateDelayed();
    }

    @Override
    public void onUpdateClicked(View view, DialogFragment value) {
        presenter.requestPermissions();
    }

}
