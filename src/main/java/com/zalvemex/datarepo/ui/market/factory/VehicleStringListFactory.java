/*
 * Supplies the vehicle type titles to Dagger. get() reads a Context from the held provider and
 * passes it through provideInstance to VehicleTypeModule.provideVehicleTypeList, and that result
 * is null-checked.
 */
package com.zalvemex.datarepo.ui.market.factory;

import android.content.Context;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VehicleStringListFactory implements Factory<List<String>> {
  private final Provider<Context> contextProvider;

  public VehicleStringListFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public List<String> get() {
    return provideInstance(contextProvider);
  }

  public static List<String> provideInstance(Provider<Context> contextProvider) {
    return proxyProvideVehicleTypeList(contextProvider.get());
  }

  public static VehicleStringListFactory create(Provider<Context> contextProvider) {
    return new VehicleStringListFactory(contextProvider);
  }

  public static List<String> proxyProvideVehicleTypeList(Context context) {
    // The returned list is built fresh on each call with five entries. The first is the
    // text_settlement_all string, which the other title lists also use.
    return Preconditions.checkNotNull(VehicleTypeModule.provideVehicleTypeList(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
