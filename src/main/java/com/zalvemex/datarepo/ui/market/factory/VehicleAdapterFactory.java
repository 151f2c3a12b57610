/*
 * Builds a ClassifyTitleAdapter for Dagger from a Context and a list of strings that its two
 * providers yield when get() is called. get() calls provideInstance, which resolves both values
 * and passes them to proxyProvideVehicleAdapter. That method has
 * VehicleTypeModule.provideVehicleAdapter create the adapter and throws a NullPointerException
 * with the given message on a null result.
 */
package com.zalvemex.datarepo.ui.market.factory;

import android.content.Context;

import com.zalvemex.datarepo.ui.market.adapter.ClassifyTitleAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VehicleAdapterFactory implements Factory<ClassifyTitleAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<List<String>> itemsProvider;

  public VehicleAdapterFactory(Provider<Context> contextProvider,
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
    return proxyProvideVehicleAdapter(contextProvider.get(), itemsProvider.get());
  }

  public static VehicleAdapterFactory create(Provider<Context> contextProvider,
      Provider<List<String>> itemsProvider) {
    return new VehicleAdapterFactory(contextProvider, itemsProvider);
  }

  public static ClassifyTitleAdapter proxyProvideVehicleAdapter(Context context,
      List<String> items) {
    // SettlementAdapterFactory and CommonAdapterFactory build the same adapter type; this factory
    // differs only in routing through VehicleTypeModule.
    return Preconditions.checkNotNull(VehicleTypeModule.provideVehicleAdapter(context, items), "Cannot return null from a non-@Nullable @Provides method");
  }
}
