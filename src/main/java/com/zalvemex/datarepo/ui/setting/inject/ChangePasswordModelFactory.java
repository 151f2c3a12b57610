/*
 * Dagger factory that builds a ChangePasswordModel from whatever ApiService its provider returns.
 */
package com.zalvemex.datarepo.ui.setting.inject;

import com.zalvemex.datarepo.api.ApiService;

import dagger.internal.Factory;

public final class ChangePasswordModelFactory implements Factory<ChangePasswordModel> {
    private final javax.inject.Provider<ApiService> apiProvider;

    public ChangePasswordModelFactory(javax.inject.Provider<ApiService> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public ChangePasswordModel get() {
        // Each get() builds a new model; nothing is cached here.
        return newInstance(apiProvider);
    }

    public static ChangePasswordModelFactory create(javax.inject.Provider<ApiService> apiProvider) {
        return new ChangePasswordModelFactory(apiProvider);
    }

    /**
     * Static entry point used by get(); the provider is read once per call.
     */
    public static ChangePasswordModel newInstance(javax.inject.Provider<ApiService> apiProvider) {
        return new ChangePasswordModel(apiProvider.get());
    }
}
