/*
 * Fetches the merged group figures for one year-month through the API service. Token-refresh
 * support and the shared api field come from the base model.
 */
package com.zalvemex.datarepo.ui.financial.groupmerge;

import io.reactivex.Observable;

import com.zalvemex.datarepo.api.ApiService;
import com.zalvemex.datarepo.base.presenter.RefreshTokenModel;
import com.zalvemex.datarepo.bean.GroupMergeBean;

public class GroupMergeModel extends RefreshTokenModel implements GroupMergeContract.Model{

    public GroupMergeModel(ApiService api) {
        super(api);
    }

    /**
     * Returns the service observable directly, so the request starts only when something
     * subscribes.
     */
    public Observable<GroupMergeBean> fetchGroupMerge(String yearMonth) {
        return this.api.getGroupMerge(yearMonth);
    }
}
