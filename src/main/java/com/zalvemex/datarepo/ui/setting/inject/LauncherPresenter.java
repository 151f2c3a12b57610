/*
 * Runs the launch screen. On attach it asks the server for update information. A newer version
 * shows its description; any other outcome leads, after one second, to the main screen when a
 * token is stored and to login otherwise. requestPermissions asks for storage write access and,
 * when it is granted, starts DownloadService with the URL stored by the check; refusal or a
 * missing URL falls back to the delayed navigation.
 */
package com.zalvemex.datarepo.ui.setting.inject;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zalvemex.datarepo.api.ApiException;
import com.zalvemex.datarepo.api.ApiObserver;
import com.zalvemex.datarepo.base.presenter.BasePresenter;
import com.zalvemex.datarepo.bean.UpdateBean;
import com.zalvemex.datarepo.common.DownloadService;
import com.zalvemex.datarepo.common.PrefsStore;
import com.zalvemex.datarepo.common.UserSession;
import com.zalvemex.datarepo.ui.main.MainActivity;
import com.zalvemex.datarepo.ui.setting.LoginActivity;
import com.zalvemex.datarepo.ui.setting.inject.LauncherContract.LauncherView;
import com.zalvemex.datarepo.util.RateViewUtils;
import com.zalvemex.datarepo.util.SchedulerUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class LauncherPresenter extends BasePresenter<LauncherView, UpdateModel> {
    /**
     * Package-private fields set by UpdatePresenterInjector after construction; context is read
     * only to get the installed version code.
     */
    Context context;
    UserSession userManager;
    RxPermissions permissions;
    PrefsStore preferences;

    /**
     * Set only when a newer version is found. It stays null otherwise, and startDownload then only
     * schedules the delayed navigation.
     */
    private String downloadUrl;

    public LauncherPresenter(UpdateModel model) {
        super(model);
    }

    @Override
    public void attachView(LauncherView view) {
        super.attachView(view);
        checkForUpdate();
    }

    private void checkForUpdate() {
        model.checkUpdate(1)
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(new ApiObserver<UpdateBean>() {
                    @Override
                    protected void onSubscribed(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    protected void onSuccess(UpdateBean updateBean) {
                        // A response that is null, has a status other than 200 or carries no data
                        // is treated like no update and leads to navigation.
                        if (updateBean != null && updateBean.status == 200 && updateBean.data != null) {
                            handleUpdateData(updateBean.data);
                        } else {
                            navigateDelayed();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        view.showMessage2(e.message);
                        // An error still leads to navigation, so the launch screen does not stay
                        // open when the check fails.
                        navigateDelayed();
                    }
                });
    }

    private void handleUpdateData(UpdateBean.UpdateData updateData) {
        int currVersionCode = RateViewUtils.getVersionCode(context);
        // Only a strictly greater code counts. With an installed code of 4, a server code of 5
        // shows the description, while 4 or 3 navigates.
        if (updateData.versionCode > currVersionCode) {
            downloadUrl = updateData.download;
            view.showUpdateDescription(updateData.describe);
        } else {
            navigateDelayed();
        }
    }

    public void navigateDelayed() {
        // delay runs on RxJava's computation scheduler, so observeOn moves the navigation back to
        // the main thread before any activity is started.
        addSubscription(
                Observable.just(true)
                        .delay(1000, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onDelayed)
        );
    }

    private void onDelayed(Boolean aBoolean) throws Exception {
        navigateNext();
    }

    private void navigateNext() {
        // An empty or null token sends the user to login; any non-empty value opens the main
        // screen without further checks.
        if (!TextUtils.isEmpty(userManager.getAccessToken())) {
            view.startActivity2(new Intent(view.getActivity(), MainActivity.class));
        } else {
            view.startActivity2(new Intent(view.getActivity(), LoginActivity.class));
        }
        view.getActivity().finish();
    }

    public void requestPermissions() {
        // requestEach emits one Permission for each requested name, so this handler runs once
        // here.
        addSubscription(permissions.requestEach(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .subscribe(this::onPermissionResult));
    }

    private void onPermissionResult(Permission permission) throws Exception {
        // Both denial cases, with or without a rationale to show, navigate after the delay.
        if (permission.granted) {
            startDownload(downloadUrl);
        } else if (permission.shouldShowRequestPermissionRationale) {
            navigateDelayed();
        } else {
            navigateDelayed();
        }
    }

    private void startDownload(String downloadUrl) {
        // A null or empty URL navigates instead, so a grant with no update on offer still leaves
        // the screen.
        if (TextUtils.isEmpty(downloadUrl)) {
            navigateDelayed();
            return;
        }

        Intent intent = new Intent(view.getActivity(), DownloadService.class);
        intent.putExtra("download_url", downloadUrl);
        view.startIntent(intent);
        // This branch schedules no navigation; the launcher stays open after handing the URL to
        // the service.
        view.showContent();
    }
}
