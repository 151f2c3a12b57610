/*
 * Builds LoadingDialog instances for Dagger, each new one receiving the DispatchingAndroidInjector
 * that DaggerAppCompatDialogFragment needs for injection. get, b and the static newInstance all
 * end in newInstance, which asks the provider for an injector on every call, so no two calls share
 * a dialog.
 */
package com.zalvemex.datarepo.common.dialog;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadingDialogFactory implements Factory<LoadingDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> provider;

  public LoadingDialogFactory(Provider<DispatchingAndroidInjector<Object>> provider) {
    this.provider = provider;
  }

  public Object b() {
    return get();
  }

  @Override
  public LoadingDialog get() {
    return newInstance(provider);
  }

  public static LoadingDialog newInstance(Provider<DispatchingAndroidInjector<Object>> provider) {
    LoadingDialog instance = new LoadingDialog();
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, provider.get());
    return instance;
  }

  public static LoadingDialogFactory create(Provider<DispatchingAndroidInjector<Object>> provider) {
    return new LoadingDialogFactory(provider);
  }
}
