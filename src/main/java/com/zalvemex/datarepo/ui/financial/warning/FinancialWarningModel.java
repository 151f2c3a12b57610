/*
 * Fetches the financial warning payload through the API service, using a map of query options.
 * Token-refresh support comes from the base model.
 */
package com.zalvemex.datarepo.ui.financial.warning;

import io.reactivex.Observable;

import com.zalvemex.datarepo.api.ApiService;
import com.zalvemex.datarepo.base.presenter.RefreshTokenModel;
import com.zalvemex.datarepo.bean.CommonBean;

import java.util.Map;

public class FinancialWarningModel extends RefreshTokenModel {

    public FinancialWarningModel(ApiService api) {
        super(api);
    }

    /**
     * Passes the map straight to the service. The presenter fills it with the yearmonth, deptid
     * and pid keys.
     */
    public Observable<CommonBean> fetchWarningData(Map<String, String> options) {
        return api.getFinancialWarning(options);
    }
}
