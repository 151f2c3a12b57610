/*
 * Thin model that maps each table query to one ApiService call and returns that call's Observable
 * unchanged; the parameter map is passed straight through. The presenter chooses which method
 * runs, based on the page tag.
 */
package com.zalvemex.datarepo.ui.table.inject;

import io.reactivex.Observable;

import com.zalvemex.datarepo.api.ApiService;
import com.zalvemex.datarepo.base.presenter.RefreshTokenModel;
import com.zalvemex.datarepo.bean.CommonBean;

import java.util.Map;

public class DataTableModel extends RefreshTokenModel {

    public DataTableModel(ApiService api) {
        super(api);
    }

    /**
     * Used for page tag 1; the map carries yearmonth and, when department data exists, deptid and
     * pid.
     */
    public Observable<CommonBean> queryTypeOne(Map<String, String> memoryparams) {
        return api.getTypeOneTable(memoryparams);
    }

    public Observable<CommonBean> queryTypeTwo(Map<String, String> memoryparams) {
        return api.getTypeTwoTable(memoryparams);
    }

    public Observable<CommonBean> queryTypeThree(Map<String, String> memoryparams) {
        return api.getTypeThreeTable(memoryparams);
    }

    public Observable<CommonBean> queryTypeFour(Map<String, String> memoryparams) {
        return api.getTypeFourTable(memoryparams);
    }

    public Observable<CommonBean> queryTypeFive(Map<String, String> memoryparams) {
        return api.getTypeFiveTable(memoryparams);
    }

    /**
     * 通过标签来查询
     */
    public Observable<CommonBean> queryByLabel(Map<String, String> memoryparams) {
        // Used for page tag 0; the map also carries labelid.
        return api.getTableByLabel(memoryparams);
    }

}
