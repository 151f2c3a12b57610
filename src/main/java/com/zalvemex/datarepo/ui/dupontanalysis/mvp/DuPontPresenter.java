/*
 * Loads DuPont analysis figures for the session's year-month and optional department, pushes them
 * to the attached view, and can capture a view as a bitmap. attachView triggers the first fetch,
 * so filter must be injected before a view attaches. Both the fetch and the capture hand their
 * Disposable to addSubscription, and results reach the screen through the View2 and base view
 * callbacks.
 */
package com.zalvemex.datarepo.ui.dupontanalysis.mvp;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import com.zalvemex.datarepo.api.ApiException;
import com.zalvemex.datarepo.api.ApiObserver;
import com.zalvemex.datarepo.util.ScreenshotUtils;
import com.zalvemex.datarepo.util.SchedulerUtils;
import com.zalvemex.datarepo.base.presenter.BasePresenter;
import com.zalvemex.datarepo.bean.DuPontanAlysisBean;
import com.zalvemex.datarepo.common.UserSession;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class DuPontPresenter extends BasePresenter<DuPontContract.View2, DuPontModel> {

    Context context;

    /**
     * Session filter that supplies the year-month and optional department;
     * DuPontPresenter_MembersInjector sets it.
     */
    UserSession filter;

    public DuPontPresenter(DuPontModel model) {
        super(model);
    }

    @Override
    public void attachView(DuPontContract.View2 view) {
        super.attachView(view);
        // The fetch starts as soon as a view is attached, so a null filter would throw here before
        // any request is made.
        buildRefreshParams();
    }

    public void buildRefreshParams() {
        view.showLoadingDialog();

        // Example: with a department whose id is 12 and pid is 3, the query holds yearmonth,
        // deptid "12" and pid "3"; with no department, only yearmonth is sent.
        Map<String, String> map = new HashMap<>();
        map.put("yearmonth", filter.getYearMonth());
        if (filter.getDepartmentData() != null) {

            map.put("deptid", "" + filter.getDepartmentData().id);
            map.put("pid", "" + filter.getDepartmentData().pid);
        }

        model.fetchDuPontAnalysis(map).compose(SchedulerUtils.applySchedulers()).subscribe(new ApiObserver<DuPontanAlysisBean>() {

            @Override
            protected void onSubscribed(Disposable disposable) {
                // Tracks the request's Disposable together with the presenter's other
                // subscriptions.
                addSubscription(disposable);
            }

            @Override
            protected void onSuccess(DuPontanAlysisBean bean) {
                if (bean == null) {
                    return;
                }
                view.showLoading();
                // Only status 200 with figures counts as success. Any other reply shows the server
                // message without calling showData.
                if (bean.status == 200 && bean.data != null) {
                    view.showData(bean.data);
                } else {
                    view.showMessage2(bean.message);
                }
            }

            @Override
            protected void onError(ApiException exception) {
                view.showMessage2(exception.message);
                view.showEmpty();
                // The message and the empty state are shown first; code -1 then selects the
                // network error view, and any other code selects the server error view.
                if (exception.code == -1) {
                    view.showNetworkError();
                }else{
                    view.showServerError();
                }

            }

        });

    }

    // Captures the given view as a bitmap after a one-second delay
    public void takeScreenshot(View v) {

        // Capture runs in map once the 1000 ms timer fires; the timer fires on the main thread,
        // where a view may be drawn.
        addSubscription(Observable.timer(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map(aLong -> {
                    Bitmap bitmap = ScreenshotUtils.captureView(v);
                    return bitmap;
                })
                .compose(SchedulerUtils.applySchedulers())
                .doOnEach(transformer -> {
                    onCaptureEvent();
                })
                .subscribe(bitmap -> {
                    showCapture(bitmap);
                }, throwable -> {
                    // A failure in the capture or in either view call ends the stream here, with
                    // only a printed stack trace.
                    throwable.printStackTrace();
                }));
    }

    private void onCaptureEvent() throws Exception {
        view.showEmpty();
    }

    private void showCapture(Bitmap bitmap) throws Exception {
        view.showBitmap(bitmap);
    }

}
