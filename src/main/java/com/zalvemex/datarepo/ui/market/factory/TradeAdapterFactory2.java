/*
 * Builds a ClassifyTitleAdapter from a Context provider and a title list provider. get resolves
 * both and passes them to RankingAdapterModule.provideTradeAdapter, and a null adapter throws a
 * NullPointerException. The titles depend on the list provider passed to create; for example, the
 * trade titles give four entries.
 */
package com.zalvemex.datarepo.ui.market.factory;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.zalvemex.datarepo.ui.market.adapter.ClassifyTitleAdapter;

import java.util.List;

public final class TradeAdapterFactory2 implements Factory<ClassifyTitleAdapter> {
    private final Provider<Context> contextProvider;
    private final Provider<List<String>> titlesProvider;

    public TradeAdapterFactory2(Provider<Context> contextProvider, Provider<List<String>> titlesProvider) {
        this.contextProvider = contextProvider;
        this.titlesProvider = titlesProvider;
    }

    @Override
    public ClassifyTitleAdapter get() {
        return getFromProviders(contextProvider, titlesProvider);
    }

    public static ClassifyTitleAdapter getFromProviders(Provider<Context> contextProvider, Provider<List<String>> titlesProvider) {
        // A new adapter is built on every get, and the title list is fetched again each time.
        return provideTradeAdapter(contextProvider.get(), titlesProvider.get());
    }

    public static TradeAdapterFactory2 create(Provider<Context> contextProvider, Provider<List<String>> titlesProvider) {
        return new TradeAdapterFactory2(contextProvider, titlesProvider);
    }

    public static ClassifyTitleAdapter provideTradeAdapter(Context context, List<String> tabList) {
        return Preconditions.checkNotNull(RankingAdapterModule.provideTradeAdapter(context, tabList),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
