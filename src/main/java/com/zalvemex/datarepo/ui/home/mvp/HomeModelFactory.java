/*
 * Dagger factory for HomeModel. get and createModel both end in provideModel, which resolves the
 * ApiService provider; create is a static shortcut for the constructor.
 */
package com.zalvemex.datarepo.ui.home.mvp;

import com.zalvemex.datarepo.api.ApiService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeModelFactory implements Factory<HomeModel> {
    private final Provider<ApiService> apiServiceProvider;

    public HomeModelFactory(Provider<ApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public HomeModel get() {
        return createModel();
    }

    public HomeModel createModel() {
        return provideModel(apiServiceProvider);
    }

    /**
     * Nothing is cached, so each call builds a new HomeModel.
     */
    public static HomeModel provideModel(Provider<ApiService> apiServiceProvider) {
        return new HomeModel(apiServiceProvider.get());
    }

    public static HomeModelFactory create(Provider<ApiService> apiServiceProvider) {
        return new HomeModelFactory(apiServiceProvider);
    }
}
