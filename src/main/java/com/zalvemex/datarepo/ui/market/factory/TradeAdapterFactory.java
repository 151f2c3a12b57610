/*
 * Builds a TextSelectAdapter from a Context provider and a title list provider. get resolves both
 * and hands them to RankingAdapterModule.provideAmountAdapter, and a null adapter throws a
 * NullPointerException. The titles shown depend on the list provider passed to create; for
 * example, the amount titles give three entries.
 */
package com.zalvemex.datarepo.ui.market.factory;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.zalvemex.datarepo.ui.market.adapter.TextSelectAdapter;

import java.util.List;

public final class TradeAdapterFactory implements Factory<TextSelectAdapter> {
    private final Provider<Context> contextProvider;
    private final Provider<List<String>> titlesProvider;

    public TradeAdapterFactory(Provider<Context> contextProvider, Provider<List<String>> titlesProvider) {
        this.contextProvider = contextProvider;
        this.titlesProvider = titlesProvider;
    }

    @Override
    public TextSelectAdapter get() {
        return getFromProviders(contextProvider, titlesProvider);
    }

    public static TextSelectAdapter getFromProviders(Provider<Context> contextProvider, Provider<List<String>> titlesProvider) {
        // A new adapter is built on every get, and the title list is fetched again each time.
        return provideAmountAdapter(contextProvider.get(), titlesProvider.get());
    }

    public static TradeAdapterFactory create(Provider<Context> contextProvider, Provider<List<String>> titlesProvider) {
        return new TradeAdapterFactory(contextProvider, titlesProvider);
    }

    public static TextSelectAdapter provideAmountAdapter(Context context, List<String> tabList) {
        return Preconditions.checkNotNull(RankingAdapterModule.provideAmountAdapter(context, tabList),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
