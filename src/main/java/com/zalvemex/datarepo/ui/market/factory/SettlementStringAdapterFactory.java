/*
 * Builds a TextSelectAdapter for Dagger from a Context and a list of strings, fetched from two
 * providers only when get() runs. get() calls provideInstance, which resolves both values and
 * passes them to proxyProvideSettlementStringAdapter. That method has
 * SettlementModule.provideSettlementStringAdapter construct the adapter and throws if the result
 * is null.
 */
package com.zalvemex.datarepo.ui.market.factory;

import android.content.Context;

import com.zalvemex.datarepo.ui.market.adapter.TextSelectAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettlementStringAdapterFactory implements Factory<TextSelectAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<List<String>> itemsProvider;

  public SettlementStringAdapterFactory(Provider<Context> contextProvider,
      Provider<List<String>> itemsProvider) {
    this.contextProvider = contextProvider;
    this.itemsProvider = itemsProvider;
  }

  @Override
  public TextSelectAdapter get() {
    return provideInstance(contextProvider, itemsProvider);
  }

  public static TextSelectAdapter provideInstance(Provider<Context> contextProvider,
      Provider<List<String>> itemsProvider) {
    return proxyProvideSettlementStringAdapter(contextProvider.get(), itemsProvider.get());
  }

  public static SettlementStringAdapterFactory create(Provider<Context> contextProvider,
      Provider<List<String>> itemsProvider) {
    return new SettlementStringAdapterFactory(contextProvider, itemsProvider);
  }

  public static TextSelectAdapter proxyProvideSettlementStringAdapter(Context context,
      List<String> items) {
    // SettlementModule builds a new TextSelectAdapter here. By contrast, provideSettlementAdapter
    // wraps the same kind of inputs in a ClassifyTitleAdapter.
    return Preconditions.checkNotNull(SettlementModule.provideSettlementStringAdapter(context, items), "Cannot return null from a non-@Nullable @Provides method");
  }
}
