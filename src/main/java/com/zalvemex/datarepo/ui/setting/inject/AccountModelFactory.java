/*
 * Dagger factory that builds a new AccountModel from the ApiService provider on every get call,
 * through the static newInstance.
 */
package com.zalvemex.datarepo.ui.setting.inject;

import com.zalvemex.datarepo.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountModelFactory implements Factory<AccountModel> {
    private final Provider<ApiService> apiProvider;

    public AccountModelFactory(Provider<ApiService> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public AccountModel get() {
        return newInstance(apiProvider);
    }

    /**
     * The provider is read here, at build time, so each model receives whatever service the
     * provider returns at that moment.
     */
    public static AccountModel newInstance(Provider<ApiService> apiProvider) {
        return new AccountModel(apiProvider.get());
    }

    public static AccountModelFactory create(Provider<ApiService> apiProvider) {
        return new AccountModelFactory(apiProvider);
    }
}
