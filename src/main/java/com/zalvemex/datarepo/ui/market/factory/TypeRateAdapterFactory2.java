/*
 * Builds a TypeRateAdapterBackup from a provided Context and a provided list of TypeRateData by
 * calling RentModule.provideTypeRateAdapter, which constructs the adapter directly. get() forwards
 * both stored providers to the static get(...), which resolves the context, then the list, and
 * calls provideTypeRateAdapter. A null adapter fails with NullPointerException.
 */
package com.zalvemex.datarepo.ui.market.factory;

import android.content.Context;

import com.zalvemex.datarepo.bean.TypeRateData;
import com.zalvemex.datarepo.ui.market.adapter.TypeRateAdapterBackup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class TypeRateAdapterFactory2 implements Factory<TypeRateAdapterBackup> {
  private final Provider<Context> contextProvider;

  private final Provider<List<TypeRateData>> listProvider;

  public TypeRateAdapterFactory2(Provider<Context> contextProvider, Provider<List<TypeRateData>> listProvider) {
    this.contextProvider = contextProvider;
    this.listProvider = listProvider;
  }

  @Override
  public TypeRateAdapterBackup get() {
    return get(contextProvider, listProvider);
  }

  public static TypeRateAdapterBackup get(Provider<Context> contextProvider, Provider<List<TypeRateData>> listProvider) {
    // The list is passed through without copying. If it comes from
    // RentModule.provideEmptyTypeRateList, the adapter starts with zero items and grows only as
    // that same list is filled.
    return provideTypeRateAdapter(contextProvider.get(), listProvider.get());
  }

  public static TypeRateAdapterFactory2 create(Provider<Context> contextProvider, Provider<List<TypeRateData>> listProvider) {
    return new TypeRateAdapterFactory2(contextProvider, listProvider);
  }

  public static TypeRateAdapterBackup provideTypeRateAdapter(Context context, List<TypeRateData> typeRateList) {
    return Preconditions.checkNotNull(
        RentModule.provideTypeRateAdapter(context, typeRateList), "Cannot return null from a non-@Nullable @Provides method");
  }
}
