/*
 * Supplies the arrival tab titles by passing a provided Context to
 * ArrivalGoodsModule.provideArrivalTabTitles. get() runs through the static get(...) into the
 * null-checking provideTabTitles.
 */
package com.zalvemex.datarepo.ui.market.factory;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ArrivalTabTitleFactory implements Factory<List<String>> {
  private final Provider<Context> contextProvider;

  public ArrivalTabTitleFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public List<String> get() {
    return get(contextProvider);
  }

  public static List<String> get(Provider<Context> contextProvider) {
    return provideTabTitles(contextProvider.get());
  }

  public static ArrivalTabTitleFactory create(Provider<Context> contextProvider) {
    return new ArrivalTabTitleFactory(contextProvider);
  }

  public static List<String> provideTabTitles(Context context) {
    // The returned list is the fixed-size Arrays.asList view from the module, so callers must not
    // add or remove entries.
    return Preconditions.checkNotNull(
        ArrivalGoodsModule.provideArrivalTabTitles(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
