/*
 * Supplies the settlement title list by passing a provided Context to
 * SettlementModule2.provideSettlementTitles. get() runs through the static get(...) into
 * provideSettlementTitleList, which rejects a null list.
 */
package com.zalvemex.datarepo.ui.market.factory;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class SettlementTitleListFactory implements Factory<List<String>> {
  private final Provider<Context> contextProvider;

  public SettlementTitleListFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public List<String> get() {
    return get(contextProvider);
  }

  public static List<String> get(Provider<Context> contextProvider) {
    // The context is resolved on every call. The result is a new mutable list of six titles, with
    // the overall entry first.
    return provideSettlementTitleList(contextProvider.get());
  }

  public static SettlementTitleListFactory create(Provider<Context> contextProvider) {
    return new SettlementTitleListFactory(contextProvider);
  }

  public static List<String> provideSettlementTitleList(Context context) {
    return Preconditions.checkNotNull(
        SettlementModule2.provideSettlementTitles(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
