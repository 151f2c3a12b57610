/*
 * Supplies a title list for settlement screens. It passes the provided Context to
 * RentModule.provideRentSquareTitles and throws a NullPointerException if that returns null.
 */
package com.zalvemex.datarepo.ui.market.factory;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.List;

public final class SettlementTitlesFactory implements Factory<List<String>> {
    private final Provider<Context> contextProvider;

    public SettlementTitlesFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public List<String> get() {
        return getFromProvider(contextProvider);
    }

    public static List<String> getFromProvider(Provider<Context> contextProvider) {
        // The context is taken from the provider on each call and is not kept by the factory.
        return provideSettlementTitles(contextProvider.get());
    }

    public static SettlementTitlesFactory create(Provider<Context> contextProvider) {
        return new SettlementTitlesFactory(contextProvider);
    }

    public static List<String> provideSettlementTitles(Context context) {
        return Preconditions.checkNotNull(RentModule.provideRentSquareTitles(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
