/*
 * Builds the ApiService for injection by taking a Retrofit from the held provider and passing it
 * to NetworkModule.provideApi. The instance path through get and the static helpers end in the
 * same non-null check.
 */
package com.zalvemex.datarepo.base.di.module;

import retrofit2.Retrofit;

import com.zalvemex.datarepo.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<ApiService> {
    /**
     * This provider is called once per get, so whether each get sees a new Retrofit depends on the
     * provider given.
     */
    private final Provider<Retrofit> retrofitProvider;

    public ApiServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public ApiService provideApi() {
        return provideApiFromProvider(retrofitProvider);
    }

    public static ApiService provideApiFromProvider(Provider<Retrofit> retrofitProvider) {
        Retrofit retrofit = retrofitProvider.get();
        return provideApiFromRetrofit(retrofit);
    }

    public static ApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new ApiServiceFactory(retrofitProvider);
    }

    /**
     * Throws with the given message instead of handing a null service to the caller.
     */
    public static ApiService provideApiFromRetrofit(Retrofit retrofit) {
        return Preconditions.checkNotNull(
                NetworkModule.provideApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ApiService get() {
        return provideApi();
    }
}
