/*
 * Supplies an HttpLoggingInterceptor through the Factory interface. get goes through
 * provideLoggingInterceptor, proxyLoggingInterceptor and checkedLoggingInterceptor to
 * NetworkModule.provideLoggingInterceptor. That call builds a new interceptor each time.
 */
package com.zalvemex.datarepo.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
    /**
     * Shared, stateless instance returned by create; it needs no providers because the interceptor
     * has no inputs.
     */
    private static final LoggingInterceptorFactory instance = new LoggingInterceptorFactory();

    public HttpLoggingInterceptor provideLoggingInterceptor() {
        return proxyLoggingInterceptor();
    }

    public static HttpLoggingInterceptor proxyLoggingInterceptor() {
        return checkedLoggingInterceptor();
    }

    public static LoggingInterceptorFactory create() {
        return instance;
    }

    public static HttpLoggingInterceptor checkedLoggingInterceptor() {
        return Preconditions.checkNotNull(
                NetworkModule.provideLoggingInterceptor(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HttpLoggingInterceptor get() {
        return provideLoggingInterceptor();
    }
}
