/*
 * Dagger factory that builds a DuPontModel from a provider of ApiService.
 */
package com.zalvemex.datarepo.ui.dupontanalysis.mvp;

import com.zalvemex.datarepo.api.ApiService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DuPontModel_Factory implements Factory<DuPontModel> {
  private final Provider<ApiService> presenterProvider;

  public DuPontModel_Factory(Provider<ApiService> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DuPontModel get() {
    // Each get() reads the provider again and constructs a new DuPontModel; nothing is cached
    // here, so any sharing depends on how the binding is scoped.
    return newInstance(presenterProvider);
  }

  public static DuPontModel_Factory create(Provider<ApiService> presenterProvider) {
    return new DuPontModel_Factory(presenterProvider);
  }

  public static DuPontModel newInstance(Provider<ApiService> presenterProvider) {
    return new DuPontModel(presenterProvider.get());
  }
}
