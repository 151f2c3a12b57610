/*
 * Base presenter that holds a view and a model, keeps the Rx subscriptions it is given in one
 * lazily created CompositeDisposable, and can wrap an API call so that a 401 status becomes an
 * error that triggers a token refresh. The refresh runs through a RefreshTokenModel. When the
 * refresh emits, retryWhen subscribes to the original call again. BaseApplication's active flag is
 * shared by all presenters, so only one refresh runs at a time. userStore must be injected before
 * a refresh reads or saves the session.
 */
package com.zalvemex.datarepo.base.presenter;

import static dagger.internal.Preconditions.checkNotNull;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import com.zalvemex.datarepo.api.ApiException;
import com.zalvemex.datarepo.base.BaseApplication;
import com.zalvemex.datarepo.bean.BaseBean;
import com.zalvemex.datarepo.bean.LoginBean;
import com.zalvemex.datarepo.common.UserSession;
import com.zalvemex.datarepo.common.event.TokenExpiredEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * Desc: 基础 Presenter
 */
public class BasePresenter<V extends BaseView, M extends PresenterModel> implements Presenter<V> {

    /**
     * view
     */
    protected V view;

    /**
     * model
     */
    protected M model;

    /**
     * Package-private so PresenterMembersInjector can set it. buildRefreshParams reads it and
     * saveLoginResult writes it.
     */
    UserSession userStore;

    /**
     * Leaves model null, for subclasses that supply no model.
     */
    public BasePresenter() {

    }

    public BasePresenter(M model) {
        // Fails fast with a NullPointerException whose message names PresenterModel.
        checkNotNull(model, "%s cannot be null", PresenterModel.class.getSimpleName());
        this.model = model;
    }

    public void attachView(V view) {
        checkNotNull(view, "%s cannot be null", BaseView.class.getSimpleName());
        this.view = view;

    }

    @Override
    public void detachView() {
        // Disposes pending calls first, so they stop delivering to a view that is about to be
        // dropped.
        clearSubscriptions();
        this.view = null;
        // A later addSubscription builds a new composite.
        this.disposables = null;
    }

    private io.reactivex.disposables.CompositeDisposable disposables;

    protected void addSubscription(io.reactivex.disposables.Disposable subscription) {
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        disposables.add(subscription);
    }

    /**
     * clear disposes every held call but keeps the container usable, unlike dispose.
     */
    protected void clearSubscriptions() {
        if (disposables != null) {
            disposables.clear();
        }
    }

    /**
     * Example: the first emission has status 401, so doOnNext throws. retryWhen receives the
     * ApiException and a refresh runs. The refresh's LoginBean emission then makes retryWhen
     * subscribe to apiCall again.
     */
    protected <T extends BaseBean, X extends RefreshTokenModel> Observable<T> withTokenRefresh(@NonNull Observable<T> apiCall,
                                                                                              @NonNull final X refreshTokenModel) {
        return apiCall.doOnNext(BasePresenter::throwIfUnauthorized)
                .retryWhen(errors -> refreshAndRetry(refreshTokenModel, errors))
                ;
    }

    private static void throwIfUnauthorized(BaseBean bean) throws Exception {
        if (bean.status == 401) {
            throw new ApiException(401, "token过期", "token过期");
        }
    }

    private ObservableSource refreshAndRetry(@NonNull RefreshTokenModel refreshModel,
                                     @NonNull Observable<Throwable> errors) throws Exception {
        return errors.flatMap(throwable -> retryOnUnauthorized(refreshModel, throwable));
    }

    // 401 时刷新 token 后重试，其他错误直接抛出
    private ObservableSource retryOnUnauthorized(@NonNull RefreshTokenModel refreshModel, Throwable throwable) throws Exception {
        // A refresh starts only for a 401 ApiException while no other refresh is running. A second
        // presenter that hits 401 in the meantime sees the flag false and gets the error.
        if ((throwable instanceof ApiException)
                && (((ApiException) throwable).code == 401)
                && BaseApplication.getInstance().isActive()) {
            BaseApplication.getInstance().setActive(false);
            // doOnError restores the flag so a failed refresh does not block later ones. The error
            // then travels through flatMap and ends the retry chain.
            return refreshModel.refreshToken(buildRefreshParams())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.schedulers.Schedulers.io())
                    .doOnNext(this::saveLoginResult)
                    .doOnError(e -> BaseApplication.getInstance().setActive(true));
        } else {
            return Observable.error(throwable);
        }
    }

    /**
     * A null result or any status other than 200 clears the session and posts TokenExpiredEvent;
     * a saved token lets the next expiry refresh again.
     */
    private void saveLoginResult(LoginBean loginBean) throws Exception {
        if (loginBean != null && loginBean.status == 200) {
            userStore.setAccessToken(loginBean.data.getAccess_token());
            userStore.setLoginData(loginBean.data);
            BaseApplication.getInstance().setActive(true);
        } else {
            userStore.clear();
            org.greenrobot.eventbus.EventBus.getDefault().post(new TokenExpiredEvent());
        }
    }

    private Map<String, String> buildRefreshParams() {
        Map<String, String> params = new HashMap<>();
        params.put("grant_type", "refresh_token");
        params.put("refresh_token", userStore.getLoginData().getRefresh_token());
        return params;
    }

}
