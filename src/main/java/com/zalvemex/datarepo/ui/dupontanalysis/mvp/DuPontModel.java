/*
 * Data source for the DuPont screen: it passes a query map straight to the ApiService and returns
 * that Observable without subscribing, so the caller decides threading and disposal.
 */
package com.zalvemex.datarepo.ui.dupontanalysis.mvp;

import io.reactivex.Observable;

import com.zalvemex.datarepo.api.ApiService;
import com.zalvemex.datarepo.base.presenter.RefreshTokenModel;
import com.zalvemex.datarepo.bean.DuPontanAlysisBean;

import java.util.Map;

public class DuPontModel extends RefreshTokenModel {

    public DuPontModel(ApiService api) {
        super(api);
    }

    public Observable<DuPontanAlysisBean> fetchDuPontAnalysis(Map<String, String> map) {
        return api.getDuPontAnalysis(map);
    }

}
