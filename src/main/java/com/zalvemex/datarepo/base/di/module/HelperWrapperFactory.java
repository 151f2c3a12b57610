/*
 * Builds a UserSession for injection by taking a PrefsStore from the held provider and wrapping it
 * through CommonModule.provideWrapper. get runs through provideWrapper and the static helpers. The
 * last helper rejects a null session.
 */
package com.zalvemex.datarepo.base.di.module;

import com.zalvemex.datarepo.common.PrefsStore;
import com.zalvemex.datarepo.common.UserSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperWrapperFactory implements Factory<UserSession> {
    /**
     * This provider is called on each get, and every get wraps its result in a new UserSession, so
     * sessions share only what the PrefsStore provider shares.
     */
    private final Provider<PrefsStore> helperProvider;

    public HelperWrapperFactory(Provider<PrefsStore> helperProvider) {
        this.helperProvider = helperProvider;
    }

    public UserSession provideWrapper() {
        return provideWrapperFromProvider(helperProvider);
    }

    public static UserSession provideWrapperFromProvider(Provider<PrefsStore> helperProvider) {
        PrefsStore helper = helperProvider.get();
        return provideWrapperFromHelper(helper);
    }

    public static HelperWrapperFactory create(Provider<PrefsStore> helperProvider) {
        return new HelperWrapperFactory(helperProvider);
    }

    /**
     * Throws with the given message instead of returning a null UserSession.
     */
    public static UserSession provideWrapperFromHelper(PrefsStore helper) {
        return Preconditions.checkNotNull(
                CommonModule.provideWrapper(helper), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UserSession get() {
        return provideWrapper();
    }
}
