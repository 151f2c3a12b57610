/*
 * Data layer for the password change: it holds the API service through RefreshTokenModel and
 * forwards the request unchanged.
 */
package com.zalvemex.datarepo.ui.setting.inject;

import com.zalvemex.datarepo.api.ApiService;
import com.zalvemex.datarepo.base.presenter.RefreshTokenModel;
import com.zalvemex.datarepo.bean.CommonBean;

import java.util.Map;

import io.reactivex.Observable;

public class ChangePasswordModel extends RefreshTokenModel {

    public ChangePasswordModel(ApiService api) {
        super(api);
    }

    /**
     * Sends the map as given; the presenter validates the fields and builds the map.
     */
    public Observable<CommonBean> changePassword(Map<String, String> params) {
        return api.changePassword(params);
    }
}
