/*
 * Builds the networking chain the factory classes call into. A UserSession becomes an
 * InterceptorWrapper, and with the logging interceptor it goes into the OkHttpClient. The client
 * configures Retrofit, and Retrofit creates ApiService. Each step needs the previous step's
 * output, so changing one signature affects every factory further along.
 */
package com.zalvemex.datarepo.base.di.module;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import com.zalvemex.datarepo.api.ApiService;
import com.zalvemex.datarepo.api.HttpClientFactory;
import com.zalvemex.datarepo.api.InterceptorWrapper;
import com.zalvemex.datarepo.data.converter.JsonConverterFactory;
import com.zalvemex.datarepo.common.UserSession;

public abstract class NetworkModule {

    /**
     * Retrofit generates the ApiService implementation from the interface's declared calls.
     */
    static ApiService provideApi(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

    static Retrofit provideRetrofit(OkHttpClient client) {

        // Every API call goes through this client; bodies are handled by JsonConverterFactory, and
        // calls can return RxJava 2 types. The system property datarepo.api.url points it elsewhere.
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(System.getProperty("datarepo.api.url", "https://api.example/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(JsonConverterFactory.create())
                .build();
    }

    /**
     * HttpClientFactory assembles the client, so the order and settings of the two interceptors
     * are decided there, not here.
     */
    static OkHttpClient provideOkHttpClient(HttpLoggingInterceptor logging,
                                                   Interceptor interceptor) {
        return HttpClientFactory.create(logging, interceptor);
    }

    static HttpLoggingInterceptor provideLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // With level NONE the interceptor logs nothing about requests or responses; raise the
        // level to see traffic while debugging.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        return httpLoggingInterceptor;
    }

    /**
     * Each call wraps the given session in a new InterceptorWrapper, so the interceptor sees
     * whatever state that UserSession holds when a request runs.
     */
    static Interceptor provideInterceptor(UserSession common) {
        return new InterceptorWrapper(common);
    }

}
