/*
 * Provides a TypeRateData list to Dagger by calling CommonTypeModule.provideTypeRateItems, which
 * needs no inputs.
 */
package com.zalvemex.datarepo.ui.market.factory;

import com.zalvemex.datarepo.bean.TypeRateData;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TypeRateDataListFactory implements Factory<List<TypeRateData>> {
  /**
   * create() always hands out this single instance, which holds no state. Each get() still returns
   * a new empty ArrayList.
   */
  private static final TypeRateDataListFactory INSTANCE = new TypeRateDataListFactory();

  @Override
  public List<TypeRateData> get() {
    return provideInstance();
  }

  public static List<TypeRateData> provideInstance() {
    return proxyProvideTypeRateItems();
  }

  public static TypeRateDataListFactory create() {
    return INSTANCE;
  }

  public static List<TypeRateData> proxyProvideTypeRateItems() {
    return Preconditions.checkNotNull(CommonTypeModule.provideTypeRateItems(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
