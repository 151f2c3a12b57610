/*
 * Builds a TextSelectAdapter from a provided Context and title list by calling
 * RentModule.provideSquareAdapterC, which constructs the adapter directly. get() forwards its two
 * stored providers to the static get(...), which resolves them in order and calls
 * provideRentAdapterC. A null adapter fails with NullPointerException.
 */
package com.zalvemex.datarepo.ui.market.factory;

import android.content.Context;

import com.zalvemex.datarepo.ui.market.adapter.TextSelectAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class RentAdapterCFactory implements Factory<TextSelectAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<List<String>> listProvider;

  public RentAdapterCFactory(Provider<Context> contextProvider, Provider<List<String>> listProvider) {
    this.contextProvider = contextProvider;
    this.listProvider = listProvider;
  }

  @Override
  public TextSelectAdapter get() {
    return get(contextProvider, listProvider);
  }

  public static TextSelectAdapter get(Provider<Context> contextProvider, Provider<List<String>> listProvider) {
    // Providers are resolved on every call. With RentTitleListFactory supplying the list, each
    // call would get a new five-entry ArrayList.
    return provideRentAdapterC(contextProvider.get(), listProvider.get());
  }

  public static RentAdapterCFactory create(Provider<Context> contextProvider, Provider<List<String>> listProvider) {
    return new RentAdapterCFactory(contextProvider, listProvider);
  }

  public static TextSelectAdapter provideRentAdapterC(Context context, List<String> titleList) {
    return Preconditions.checkNotNull(
        RentModule.provideSquareAdapterC(context, titleList), "Cannot return null from a non-@Nullable @Provides method");
  }
}
