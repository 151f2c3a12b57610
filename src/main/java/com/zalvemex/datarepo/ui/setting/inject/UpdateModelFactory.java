/*
 * Dagger factory that builds an UpdateModel from the ApiService its provider returns.
 */
package com.zalvemex.datarepo.ui.setting.inject;

import com.zalvemex.datarepo.api.ApiService;

import dagger.internal.Factory;

public final class UpdateModelFactory implements Factory<UpdateModel> {
    private final javax.inject.Provider<ApiService> apiProvider;

    public UpdateModelFactory(javax.inject.Provider<ApiService> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public UpdateModel get() {
        // Each get() reads the provider once and returns a new model; nothing is cached.
        return newInstance(apiProvider);
    }

    public static UpdateModelFactory create(javax.inject.Provider<ApiService> apiProvider) {
        return new UpdateModelFactory(apiProvider);
    }

    public static UpdateModel newInstance(javax.inject.Provider<ApiService> apiProvider) {
        return new UpdateModel(apiProvider.get());
    }
}
