/*
 * Supplies the two remote lists the main screen needs, departments and the menu tree. Each method
 * returns the ApiService observable unchanged; the presenter adds withTokenRefresh and schedulers.
 */
package com.zalvemex.datarepo.ui.main.presenter;

import io.reactivex.Observable;

import com.zalvemex.datarepo.api.ApiService;
import com.zalvemex.datarepo.base.presenter.RefreshTokenModel;
import com.zalvemex.datarepo.bean.DepartmentListBean;
import com.zalvemex.datarepo.bean.MenuTreeBean;

public class MainModel extends RefreshTokenModel implements MainContract.Model {
    public MainModel(ApiService apiService) {
        super(apiService);
    }

    public Observable<DepartmentListBean> getDepartments() {
        return this.api.getDepartmentList();
    }

    public Observable<MenuTreeBean> getMenus() {
        return this.api.getMenuTree();
    }
}
