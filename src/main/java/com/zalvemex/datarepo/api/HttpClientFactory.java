/*
 * Builds the OkHttpClient with 15-second connect, read and write timeouts. The token interceptor
 * is added before the logging one, so the logged request already carries its Authorization header.
 */
package com.zalvemex.datarepo.api;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The app's one OkHttpClient: the token interceptor, then logging.
 */
public final class HttpClientFactory {

    private HttpClientFactory() {
    }

    public static OkHttpClient create(HttpLoggingInterceptor loggingInterceptor, Interceptor interceptor) {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .addInterceptor(loggingInterceptor)
                .build();
    }
}
