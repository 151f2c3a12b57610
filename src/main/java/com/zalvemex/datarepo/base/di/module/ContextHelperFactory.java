/*
 * Builds the PrefsStore for injection by taking a Context from the held provider and passing it to
 * CommonModule.provideHelper. get, provideHelper and the two static helpers form one chain. Its
 * last step rejects a null result.
 */
package com.zalvemex.datarepo.base.di.module;

import android.content.Context;

import com.zalvemex.datarepo.common.PrefsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextHelperFactory implements Factory<PrefsStore> {
    /**
     * This provider is called on every get, and each get constructs a new PrefsStore around the
     * Context it returns.
     */
    private final Provider<Context> contextProvider;

    public ContextHelperFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public PrefsStore provideHelper() {
        return provideHelperFromProvider(contextProvider);
    }

    public static PrefsStore provideHelperFromProvider(Provider<Context> contextProvider) {
        Context context = contextProvider.get();
        return provideHelperFromContext(context);
    }

    public static ContextHelperFactory create(Provider<Context> contextProvider) {
        return new ContextHelperFactory(contextProvider);
    }

    /**
     * Throws with the given message if CommonModule returns null, so callers never receive a null
     * PrefsStore.
     */
    public static PrefsStore provideHelperFromContext(Context context) {
        return Preconditions.checkNotNull(
                CommonModule.provideHelper(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PrefsStore get() {
        return provideHelper();
    }
}
