/*
 * Builds a ClassifyTitleAdapter from a provided Context and title list by calling
 * SettlementModule2.provideSettlementAdapterD. get() forwards both stored providers to the static
 * get(...), which resolves them and calls provideSettlementAdapterD. A null result is rejected
 * with NullPointerException.
 */
package com.zalvemex.datarepo.ui.market.factory;

import android.content.Context;

import com.zalvemex.datarepo.ui.market.adapter.ClassifyTitleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class SettlementAdapterDFactory implements Factory<ClassifyTitleAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<List<String>> listProvider;

  public SettlementAdapterDFactory(Provider<Context> contextProvider, Provider<List<String>> listProvider) {
    this.contextProvider = contextProvider;
    this.listProvider = listProvider;
  }

  @Override
  public ClassifyTitleAdapter get() {
    return get(contextProvider, listProvider);
  }

  public static ClassifyTitleAdapter get(Provider<Context> contextProvider, Provider<List<String>> listProvider) {
    // Each call resolves the providers again. With SettlementTitleListFactory as the list source,
    // every adapter gets its own six-entry list.
    return provideSettlementAdapterD(contextProvider.get(), listProvider.get());
  }

  public static SettlementAdapterDFactory create(Provider<Context> contextProvider, Provider<List<String>> listProvider) {
    return new SettlementAdapterDFactory(contextProvider, listProvider);
  }

  public static ClassifyTitleAdapter provideSettlementAdapterD(Context context, List<String> titleList) {
    return Preconditions.checkNotNull(SettlementModule2.provideSettlementAdapterD(context, titleList), "Cannot return null from a non-@Nullable @Provides method");
  }
}
