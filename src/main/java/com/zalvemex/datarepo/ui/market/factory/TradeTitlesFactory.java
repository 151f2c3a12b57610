/*
 * Supplies the four trade title strings. It resolves the Context provider, calls
 * RankingAdapterModule.provideTradeTitles and throws a NullPointerException on a null result. Each
 * get builds a new list.
 */
package com.zalvemex.datarepo.ui.market.factory;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.List;

public final class TradeTitlesFactory implements Factory<List<String>> {
    private final Provider<Context> contextProvider;

    public TradeTitlesFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public List<String> get() {
        return getFromProvider(contextProvider);
    }

    public static List<String> getFromProvider(Provider<Context> contextProvider) {
        return provideTradeTitles(contextProvider.get());
    }

    public static TradeTitlesFactory create(Provider<Context> contextProvider) {
        return new TradeTitlesFactory(contextProvider);
    }

    /**
     * Static form for a caller that already has a Context; nothing is cached between calls.
     */
    public static List<String> provideTradeTitles(Context context) {
        return Preconditions.checkNotNull(RankingAdapterModule.provideTradeTitles(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
