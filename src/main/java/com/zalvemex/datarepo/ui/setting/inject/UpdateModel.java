/*
 * Data layer for the launch-time update check; it forwards the version argument to the API service
 * held through RefreshTokenModel.
 */
package com.zalvemex.datarepo.ui.setting.inject;

import com.zalvemex.datarepo.api.ApiService;
import com.zalvemex.datarepo.base.presenter.RefreshTokenModel;
import com.zalvemex.datarepo.bean.UpdateBean;
import com.zalvemex.datarepo.ui.setting.inject.LauncherContract.UpdateView;

import io.reactivex.Observable;

/**
 * Implements the empty UpdateView interface, which extends PresenterModel.
 */
public class UpdateModel extends RefreshTokenModel implements UpdateView {

    public UpdateModel(ApiService api) {
        super(api);
    }

    public Observable<UpdateBean> checkUpdate(int versionCode) {
        return api.checkUpdate(versionCode);
    }
}
