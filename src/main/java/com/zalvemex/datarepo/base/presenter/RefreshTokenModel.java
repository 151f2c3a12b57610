/*
 * Thin model over ApiService's token request, which BasePresenter calls to refresh an expired
 * token.
 */
package com.zalvemex.datarepo.base.presenter;

import io.reactivex.Observable;

import com.zalvemex.datarepo.api.ApiService;
import com.zalvemex.datarepo.bean.LoginBean;

import java.util.Map;

/**
 * Desc: 封装 RefreshToken API
 */
public class RefreshTokenModel implements PresenterModel {

    protected ApiService api;

    public RefreshTokenModel(ApiService api) {
        this.api = api;
    }

    public Observable<LoginBean> refreshToken(Map<String, String> params) {
        // Parameters pass through unchanged; BasePresenter builds them.
        return api.requestToken(params);
    }

}
