/*
 * Builds the OkHttpClient for injection from two inputs, a logging interceptor and a request
 * interceptor. It takes one value from each provider and passes both to
 * NetworkModule.provideOkHttpClient, which delegates to HttpClientFactory. get,
 * provideOkHttpClient and the static helpers form one chain that ends in a non-null check.
 */
package com.zalvemex.datarepo.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
    /**
     * Called once per get; with LoggingInterceptorFactory behind it, each client gets a new
     * logging interceptor.
     */
    private final Provider<HttpLoggingInterceptor> loggingProvider;
    /**
     * Called once per get, after the logging provider, so any side effects of building these two
     * values happen in that order.
     */
    private final Provider<Interceptor> interceptorProvider;

    public OkHttpClientFactory(
            Provider<HttpLoggingInterceptor> loggingProvider, Provider<Interceptor> interceptorProvider) {
        this.loggingProvider = loggingProvider;
        this.interceptorProvider = interceptorProvider;
    }

    public OkHttpClient provideOkHttpClient() {
        return provideOkHttpClientFromProviders(loggingProvider, interceptorProvider);
    }

    public static OkHttpClient provideOkHttpClientFromProviders(
            Provider<HttpLoggingInterceptor> loggingProvider, Provider<Interceptor> interceptorProvider) {
        HttpLoggingInterceptor logging = loggingProvider.get();
        Interceptor interceptor = interceptorProvider.get();
        return provideOkHttpClientFromValues(logging, interceptor);
    }

    public static OkHttpClientFactory create(
            Provider<HttpLoggingInterceptor> loggingProvider, Provider<Interceptor> interceptorProvider) {
        return new OkHttpClientFactory(loggingProvider, interceptorProvider);
    }

    /**
     * Throws with the given message if the module returns null.
     */
    public static OkHttpClient provideOkHttpClientFromValues(
            HttpLoggingInterceptor logging, Interceptor interceptor) {
        return Preconditions.checkNotNull(NetworkModule.provideOkHttpClient(logging, interceptor),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OkHttpClient get() {
        return provideOkHttpClient();
    }
}
