/*
 * Supplies the five rent-square titles by passing a provided Context to
 * RentModule.provideSquareTitles. get() forwards to the static get(...), which resolves the
 * context and calls the null-checking provideRentTitles.
 */
package com.zalvemex.datarepo.ui.market.factory;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class RentTitleListFactory implements Factory<List<String>> {
  private final Provider<Context> contextProvider;

  public RentTitleListFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public List<String> get() {
    return get(contextProvider);
  }

  public static List<String> get(Provider<Context> contextProvider) {
    return provideRentTitles(contextProvider.get());
  }

  public static RentTitleListFactory create(Provider<Context> contextProvider) {
    return new RentTitleListFactory(contextProvider);
  }

  public static List<String> provideRentTitles(Context context) {
    // The list is a new mutable ArrayList on each call, in this order: square efficiency, rent
    // rate, rent average, gear count, business area.
    return Preconditions.checkNotNull(
        RentModule.provideSquareTitles(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
