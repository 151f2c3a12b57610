/*
 * Builds the Retrofit instance for injection by taking an OkHttpClient from the held provider and
 * passing it to NetworkModule.provideRetrofit. get goes through provideRetrofit and the two static
 * helpers. The last helper throws rather than returning null.
 */
package com.zalvemex.datarepo.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {

    /**
     * Called once per get, so each get builds a new Retrofit around whatever client this provider
     * returns.
     */
    private final Provider<OkHttpClient> okHttpClientProvider;

    public RetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {

        this.okHttpClientProvider = okHttpClientProvider;
    }

    public Retrofit provideRetrofit() {
        return provideRetrofitFromProvider(okHttpClientProvider);
    }

    public static Retrofit provideRetrofitFromProvider(
            Provider<OkHttpClient> okHttpClientProvider) {
        OkHttpClient client = okHttpClientProvider.get();
        return provideRetrofitFromClient(client);
    }

    public static RetrofitFactory create(Provider<OkHttpClient> okHttpClientProvider) {
        return new RetrofitFactory(okHttpClientProvider);
    }

    /**
     * Throws with the given message if NetworkModule.provideRetrofit returns null.
     */
    public static Retrofit provideRetrofitFromClient(OkHttpClient client) {
        return Preconditions.checkNotNull(
                NetworkModule.provideRetrofit(client), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Retrofit get() {
        return provideRetrofit();
    }
}
