/*
 * Supplies the three-entry amount tab title list. get resolves the Context provider and passes it
 * to RankingAdapterModule.provideAmountTitles, and a null result throws a NullPointerException.
 * Each call builds a fresh list.
 */
package com.zalvemex.datarepo.ui.market.factory;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.List;

public final class AmountTitlesFactory implements Factory<List<String>> {
    private final Provider<Context> contextProvider;

    public AmountTitlesFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public List<String> get() {
        return getFromProvider(contextProvider);
    }

    public static List<String> getFromProvider(Provider<Context> contextProvider) {
        return provideAmountTitles(contextProvider.get());
    }

    public static AmountTitlesFactory create(Provider<Context> contextProvider) {
        return new AmountTitlesFactory(contextProvider);
    }

    /**
     * Static form for a caller that already has a Context; the context is used for the string
     * lookups and not stored.
     */
    public static List<String> provideAmountTitles(Context context) {
        return Preconditions.checkNotNull(RankingAdapterModule.provideAmountTitles(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
