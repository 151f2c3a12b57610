/*
 * Dagger factory that builds a LoginModel from the ApiService its provider returns.
 */
package com.zalvemex.datarepo.ui.setting.inject;

import com.zalvemex.datarepo.api.ApiService;

import dagger.internal.Factory;

public final class LoginModelFactory implements Factory<LoginModel> {
    private final javax.inject.Provider<ApiService> apiProvider;

    public LoginModelFactory(javax.inject.Provider<ApiService> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public LoginModel get() {
        // Nothing is cached: each get() reads the provider and returns a new LoginModel.
        return newInstance(apiProvider);
    }

    public static LoginModelFactory create(javax.inject.Provider<ApiService> apiProvider) {
        return new LoginModelFactory(apiProvider);
    }

    public static LoginModel newInstance(javax.inject.Provider<ApiService> apiProvider) {
        return new LoginModel(apiProvider.get());
    }
}
