/*
 * Builds a TextSelectAdapter by taking a Context and a string list from two providers and passing
 * them to CommonTypeModule.provideCommonPickerAdapter. A call on an instance runs get() into the
 * static get(...) and then into provideAdapterC, so the static overloads can be used without an
 * instance. A null from the module becomes a NullPointerException here, before it reaches the
 * injection site.
 */
package com.zalvemex.datarepo.ui.market.factory;

import android.content.Context;

import com.zalvemex.datarepo.ui.market.adapter.TextSelectAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class AdapterCFactory implements Factory<TextSelectAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<List<String>> listProvider;

  public AdapterCFactory(Provider<Context> contextProvider, Provider<List<String>> listProvider) {
    this.contextProvider = contextProvider;
    this.listProvider = listProvider;
  }

  @Override
  public TextSelectAdapter get() {
    return get(contextProvider, listProvider);
  }

  public static TextSelectAdapter get(Provider<Context> contextProvider, Provider<List<String>> listProvider) {
    // Both providers are queried on every call, context first and then list, as Java evaluates
    // arguments left to right. Nothing is cached here, so any reuse of values depends on the
    // providers that were supplied.
    return provideAdapterC(contextProvider.get(), listProvider.get());
  }

  public static AdapterCFactory create(Provider<Context> contextProvider, Provider<List<String>> listProvider) {
    return new AdapterCFactory(contextProvider, listProvider);
  }

  public static TextSelectAdapter provideAdapterC(Context context, List<String> list) {
    return Preconditions.checkNotNull(
        CommonTypeModule.provideCommonPickerAdapter(context, list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
