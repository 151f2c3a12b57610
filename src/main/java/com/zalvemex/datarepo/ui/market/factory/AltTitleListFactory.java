/*
 * Supplies a string list built by RankingModule.provideSettlementTitles from a provided Context.
 * get() passes its stored provider to the static get(...), which resolves the context and calls
 * provideAltTitles. A null list is turned into a NullPointerException.
 */
package com.zalvemex.datarepo.ui.market.factory;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class AltTitleListFactory implements Factory<List<String>> {
  private final Provider<Context> contextProvider;

  public AltTitleListFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public List<String> get() {
    return get(contextProvider);
  }

  public static List<String> get(Provider<Context> contextProvider) {
    // The context is fetched again on each call, so the list reflects whatever Context the
    // provider returns at that moment.
    return provideAltTitles(contextProvider.get());
  }

  public static AltTitleListFactory create(Provider<Context> contextProvider) {
    return new AltTitleListFactory(contextProvider);
  }

  public static List<String> provideAltTitles(Context context) {
    return Preconditions.checkNotNull(
        RankingModule.provideSettlementTitles(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
