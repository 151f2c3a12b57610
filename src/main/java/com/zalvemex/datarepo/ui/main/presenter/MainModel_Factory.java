/*
 * Builds a MainModel for dependency injection. Each get goes through provideModel and newInstance,
 * so every call returns a new MainModel.
 */
package com.zalvemex.datarepo.ui.main.presenter;

import com.zalvemex.datarepo.api.ApiService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MainModel_Factory implements Factory<MainModel> {
  private final Provider<ApiService> provider;

  public MainModel_Factory(Provider<ApiService> provider) {
    this.provider = provider;
  }

  @Override
  public MainModel get() {
    return provideModel();
  }

  public MainModel provideModel() {
    return newInstance(provider);
  }

  public static MainModel newInstance(Provider<ApiService> provider) {
    // The ApiService is read from its provider at this moment, not when the factory is created.
    return new MainModel(provider.get());
  }

  public static MainModel_Factory create(Provider<ApiService> provider) {
    return new MainModel_Factory(provider);
  }
}
