/*
 * Builds a ClassifyTitleAdapter the same way as the neighbouring title-adapter factories, but
 * sends the provided Context and string list to RankingModule.provideTitleAdapter. get() flows
 * into the static get(...), which resolves both providers and hands the values to
 * provideAltAdapterD. A null result from the module fails with NullPointerException and the fixed
 * message.
 */
package com.zalvemex.datarepo.ui.market.factory;

import android.content.Context;

import com.zalvemex.datarepo.ui.market.adapter.ClassifyTitleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class AltAdapterDFactory implements Factory<ClassifyTitleAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<List<String>> listProvider;

  public AltAdapterDFactory(Provider<Context> contextProvider, Provider<List<String>> listProvider) {
    this.contextProvider = contextProvider;
    this.listProvider = listProvider;
  }

  @Override
  public ClassifyTitleAdapter get() {
    return get(contextProvider, listProvider);
  }

  public static ClassifyTitleAdapter get(Provider<Context> contextProvider, Provider<List<String>> listProvider) {
    // The providers are resolved per call, never stored, so the context and list come from
    // whatever scope those providers carry.
    return provideAltAdapterD(contextProvider.get(), listProvider.get());
  }

  public static AltAdapterDFactory create(Provider<Context> contextProvider, Provider<List<String>> listProvider) {
    return new AltAdapterDFactory(contextProvider, listProvider);
  }

  public static ClassifyTitleAdapter provideAltAdapterD(Context context, List<String> list) {
    return Preconditions.checkNotNull(
        RankingModule.provideTitleAdapter(context, list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
