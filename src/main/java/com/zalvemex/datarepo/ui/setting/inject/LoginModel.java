/*
 * Data layer for login: it forwards the credential map and the user-info request to the API
 * service held through RefreshTokenModel.
 */
package com.zalvemex.datarepo.ui.setting.inject;

import com.zalvemex.datarepo.api.ApiService;
import com.zalvemex.datarepo.base.presenter.RefreshTokenModel;
import com.zalvemex.datarepo.bean.LoginBean;
import com.zalvemex.datarepo.bean.UserInfoBean;

import java.util.Map;

import io.reactivex.Observable;

public class LoginModel extends RefreshTokenModel {

    public LoginModel(ApiService api) {
        super(api);
    }

    public Observable<LoginBean> login(Map<String, String> params) {
        return api.login(params);
    }

    /**
     * Takes no arguments; LoginPresenter calls it only after storing the new token.
     */
    public Observable<UserInfoBean> fetchUserInfo() {
        return api.fetchUserInfo();
    }
}
