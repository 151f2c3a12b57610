package com.zalvemex.datarepo.api;

import com.alibaba.fastjson.JSONException;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * An Observer whose error hook always gets an ApiException: a failed connection becomes code -1,
 * an HTTP error its status, an unreadable reply -2; an ApiException passes through. The message
 * of a mapped error is the user's text, as displayMessage is.
 */
public abstract class ApiObserver<T> implements Observer<T> {

    @Override
    public final void onSubscribe(Disposable d) {
        onSubscribed(d);
    }

    @Override
    public final void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public final void onError(Throwable e) {
        onError(toApiException(e));
    }

    @Override
    public void onComplete() {
    }

    protected void onSubscribed(Disposable d) {
    }

    protected abstract void onSuccess(T t);

    protected abstract void onError(ApiException e);

    static ApiException toApiException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            return userError(code, "服务器错误(" + code + ")");
        }
        if (e instanceof IOException) {
            return userError(-1, "网络连接失败，请检查网络");
        }
        if (e instanceof JSONException) {
            return userError(-2, "数据解析错误");
        }
        return userError(-2, "未知错误");
    }

    private static ApiException userError(int code, String text) {
        return new ApiException(code, text, text);
    }
}
