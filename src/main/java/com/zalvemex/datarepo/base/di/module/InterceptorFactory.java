/*
 * Builds the request Interceptor for injection. It takes a UserSession from the held provider and
 * passes it to NetworkModule.provideInterceptor, which wraps it in an InterceptorWrapper. get
 * follows the same chain as the static helpers, ending in a non-null check.
 */
package com.zalvemex.datarepo.base.di.module;

import okhttp3.Interceptor;

import com.zalvemex.datarepo.common.UserSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InterceptorFactory implements Factory<Interceptor> {
    /**
     * Holds the UserSession provider; it is called once per get, and each get creates a new
     * InterceptorWrapper around the returned session.
     */
    private final Provider<UserSession> commonProvider;

    public InterceptorFactory(Provider<UserSession> commonProvider) {
        this.commonProvider = commonProvider;
    }

    public Interceptor provideInterceptor() {
        return provideInterceptorFromProvider(commonProvider);
    }

    public static Interceptor provideInterceptorFromProvider(Provider<UserSession> commonProvider) {
        UserSession common = commonProvider.get();
        return provideInterceptorFromHelper(common);
    }

    public static InterceptorFactory create(Provider<UserSession> commonProvider) {
        return new InterceptorFactory(commonProvider);
    }

    /**
     * Throws with the given message if NetworkModule returns null.
     */
    public static Interceptor provideInterceptorFromHelper(UserSession common) {
        return Preconditions.checkNotNull(
                NetworkModule.provideInterceptor(common),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Interceptor get() {
        return provideInterceptor();
    }
}
