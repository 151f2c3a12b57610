/*
 * Provides a TypeRateData list to Dagger from VehicleTypeModule.provideTypeRateList, which takes
 * no inputs.
 */
package com.zalvemex.datarepo.ui.market.factory;

import com.zalvemex.datarepo.bean.TypeRateData;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TypeRateListFactory implements Factory<List<TypeRateData>> {
  private static final TypeRateListFactory INSTANCE = new TypeRateListFactory();

  @Override
  public List<TypeRateData> get() {
    return provideInstance();
  }

  public static List<TypeRateData> provideInstance() {
    return provideTypeRateList();
  }

  public static TypeRateListFactory create() {
    return INSTANCE;
  }

  public static List<TypeRateData> provideTypeRateList() {
    // VehicleTypeModule returns a new empty ArrayList on each call. The null check therefore
    // passes, and callers get a mutable list they can add rows to.
    return Preconditions.checkNotNull(VehicleTypeModule.provideTypeRateList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
