/*
 * Account model that adds nothing beyond its RefreshTokenModel base and is built around the given
 * ApiService.
 */
package com.zalvemex.datarepo.ui.setting.inject;

import com.zalvemex.datarepo.base.presenter.RefreshTokenModel;
import com.zalvemex.datarepo.api.ApiService;

public class AccountModel extends RefreshTokenModel implements AccountContract.Model {

    public AccountModel(ApiService api) {
        super(api);
    }
}
