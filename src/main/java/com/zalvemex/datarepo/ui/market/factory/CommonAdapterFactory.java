/*
 * Builds a ClassifyTitleAdapter for Dagger from a Context and a list of strings, reading both from
 * its providers only when get() is called. The work passes through provideInstance and
 * proxyProvideCommonAdapter to CommonTypeModule.provideCommonStringAdapter, and that result is
 * null-checked before it is returned.
 */
package com.zalvemex.datarepo.ui.market.factory;

import android.content.Context;

import com.zalvemex.datarepo.ui.market.adapter.ClassifyTitleAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommonAdapterFactory implements Factory<ClassifyTitleAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<List<String>> itemsProvider;

  public CommonAdapterFactory(Provider<Context> contextProvider,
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
    return proxyProvideCommonAdapter(contextProvider.get(), itemsProvider.get());
  }

  public static CommonAdapterFactory create(Provider<Context> contextProvider,
      Provider<List<String>> itemsProvider) {
    return new CommonAdapterFactory(contextProvider, itemsProvider);
  }

  public static ClassifyTitleAdapter proxyProvideCommonAdapter(Context context, List<String> items) {
    // Delegates to provideCommonStringAdapter rather than provideCommonAdapter. In
    // CommonTypeModule both build a new ClassifyTitleAdapter from the same context and items, so
    // the returned type is the same either way.
    return Preconditions.checkNotNull(CommonTypeModule.provideCommonStringAdapter(context, items), "Cannot return null from a non-@Nullable @Provides method");
  }
}
