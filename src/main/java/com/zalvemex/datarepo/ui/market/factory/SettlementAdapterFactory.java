/*
 * Hands Dagger a ClassifyTitleAdapter built by SettlementModule.provideSettlementAdapter from a
 * Context and a string list, both read from providers only when get() runs. The chain runs from
 * get() to provideInstance to proxyProvideSettlementAdapter. Callers that already hold the two
 * values can call the last static method directly and skip the providers.
 */
package com.zalvemex.datarepo.ui.market.factory;

import android.content.Context;

import com.zalvemex.datarepo.ui.market.adapter.ClassifyTitleAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettlementAdapterFactory implements Factory<ClassifyTitleAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<List<String>> itemsProvider;

  public SettlementAdapterFactory(Provider<Context> contextProvider,
      Provider<List<String>> itemsProvider) {
    this.contextProvider = contextProvider;
    this.itemsProvider = itemsProvider;
  }

  @Override
  public ClassifyTitleAdapter get() {
    return provideInstance(contextProvider, itemsProvider);
  }

  public static ClassifyTitleAdapter provideInstance(Provider<Context> contextProvider,
      Provider<List<String>> itemsProvider) {
    return proxyProvideSettlementAdapter(contextProvider.get(), itemsProvider.get());
  }

  public static SettlementAdapterFactory create(Provider<Context> contextProvider,
      Provider<List<String>> itemsProvider) {
    return new SettlementAdapterFactory(contextProvider, itemsProvider);
  }

  public static ClassifyTitleAdapter proxyProvideSettlementAdapter(Context context,
      List<String> items) {
    // checkNotNull turns a null adapter into a NullPointerException carrying this message instead
    // of passing null on.
    return Preconditions.checkNotNull(SettlementModule.provideSettlementAdapter(context, items), "Cannot return null from a non-@Nullable @Provides method");
  }
}
