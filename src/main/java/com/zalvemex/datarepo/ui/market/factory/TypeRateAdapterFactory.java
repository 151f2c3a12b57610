/*
 * Creates a TypeRateAdapterBackup for Dagger from a Context and a TypeRateData list, both pulled
 * from providers when get() is called. get() routes through provideInstance to
 * proxyProvideTypeRateAdapter, which asks VehicleTypeModule.provideTypeRateAdapter for the adapter
 * and null-checks it.
 */
package com.zalvemex.datarepo.ui.market.factory;

import android.content.Context;

import com.zalvemex.datarepo.bean.TypeRateData;
import com.zalvemex.datarepo.ui.market.adapter.TypeRateAdapterBackup;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TypeRateAdapterFactory implements Factory<TypeRateAdapterBackup> {
  private final Provider<Context> contextProvider;

  private final Provider<List<TypeRateData>> typeRatesProvider;

  public TypeRateAdapterFactory(Provider<Context> contextProvider,
      Provider<List<TypeRateData>> typeRatesProvider) {
    this.contextProvider = contextProvider;
    this.typeRatesProvider = typeRatesProvider;
  }

  @Override
  public TypeRateAdapterBackup get() {
    return provideInstance(contextProvider, typeRatesProvider);
  }

  public static TypeRateAdapterBackup provideInstance(Provider<Context> contextProvider,
      Provider<List<TypeRateData>> typeRatesProvider) {
    return proxyProvideTypeRateAdapter(contextProvider.get(), typeRatesProvider.get());
  }

  public static TypeRateAdapterFactory create(Provider<Context> contextProvider,
      Provider<List<TypeRateData>> typeRatesProvider) {
    return new TypeRateAdapterFactory(contextProvider, typeRatesProvider);
  }

  /**
   * The parameter ranks holds the TypeRateData rows from typeRatesProvider. VehicleTypeModule
   * builds the adapter here, whereas TypeRateAdapterProviderFactory uses CommonTypeModule. Both
   * construct a new TypeRateAdapterBackup from the same two arguments.
   */
  public static TypeRateAdapterBackup proxyProvideTypeRateAdapter(Context context,
      List<TypeRateData> ranks) {
    return Preconditions.checkNotNull(VehicleTypeModule.provideTypeRateAdapter(context, ranks), "Cannot return null from a non-@Nullable @Provides method");
  }
}
