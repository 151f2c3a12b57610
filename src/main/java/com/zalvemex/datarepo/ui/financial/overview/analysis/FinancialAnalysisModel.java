/*
 * Fetches the two stages of financial analysis data by passing its arguments unchanged to the
 * matching ApiService calls and returning their observables. The api field comes from
 * RefreshTokenModel, and the presenter passes this model to withTokenRefresh alongside each
 * request.
 */
package com.zalvemex.datarepo.ui.financial.overview.analysis;

import io.reactivex.Observable;

import com.zalvemex.datarepo.base.presenter.RefreshTokenModel;
import com.zalvemex.datarepo.bean.FinancialAnalysisBodyBean;
import com.zalvemex.datarepo.bean.FinancialAnalysisHeadBean;
import com.zalvemex.datarepo.api.ApiService;

public class FinancialAnalysisModel extends RefreshTokenModel implements AnalysisContract.Model {

    public FinancialAnalysisModel(ApiService api) {
        super(api);
    }

    public Observable<FinancialAnalysisHeadBean> getFinancialAnalysisHead(String departmentId, String pid, String yearMonth) {
        return api.getFinancialAnalysisHead(departmentId, pid, yearMonth);
    }

    public Observable<FinancialAnalysisBodyBean> getFinancialAnalysisBody(String departmentId, String pid, String yearMonth, String analyzeCode) {
        return api.getFinancialAnalysisBody(departmentId, pid, yearMonth, analyzeCode);
    }
}
