/*
 * Supplies a TypeRateAdapterBackup to Dagger by fetching a Context and a TypeRateData list from
 * its providers when get() runs. It passes them through provideInstance and
 * proxyProvideTypeRateAdapter to CommonTypeModule.provideTypeRateAdapter. The result is
 * null-checked before it leaves the factory, and create() only stores the providers.
 */
package com.zalvemex.datarepo.ui.market.factory;

import android.content.Context;

import com.zalvemex.datarepo.bean.TypeRateData;
import com.zalvemex.datarepo.ui.market.adapter.TypeRateAdapterBackup;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TypeRateAdapterProviderFactory implements Factory<TypeRateAdapterBackup> {
  private final Provider<Context> contextProvider;

  private final Provider<List<TypeRateData>> typeRatesProvider;

  public TypeRateAdapterProviderFactory(Provider<Context> contextProvider,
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
    // contextProvider.get() is evaluated before typeRatesProvider.get(), since Java evaluates
    // method arguments left to right.
    return proxyProvideTypeRateAdapter(contextProvider.get(), typeRatesProvider.get());
  }

  public static TypeRateAdapterProviderFactory create(Provider<Context> contextProvider,
      Provider<List<TypeRateData>> typeRatesProvider) {
    return new TypeRateAdapterProviderFactory(contextProvider, typeRatesProvider);
  }

  public static TypeRateAdapterBackup proxyProvideTypeRateAdapter(Context context,
      List<TypeRateData> items) {
    // Each call yields a new adapter, because CommonTypeModule.provideTypeRateAdapter constructs
    // one every time.
    return Preconditions.checkNotNull(CommonTypeModule.provideTypeRateAdapter(context, items), "Cannot return null from a non-@Nullable @Provides method");
  }
}
