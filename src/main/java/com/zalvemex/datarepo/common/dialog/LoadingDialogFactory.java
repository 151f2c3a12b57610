package com.zalvemex.datarepo.common.dialog;

import androidx.fragment.app.Fragment;

import dagger.a.c;
import dagger.android.f;
import dagger.android.support.e;

import javax.a.a_2;

/**
 * Creates LoadingDialog instances wired with the provider's value.
 */
public final class LoadingDialogFactory implements c {
  private final a_2<f<Fragment>> provider;

  public LoadingDialogFactory(a_2<f<Fragment>> provider) {
    this.provider = provider;
  }

  /**
   * Delegates to get(), so both entry points build the dialog the same way.
   */
  @Override
  public Object b() {
    return get();
  }

  public LoadingDialog get() {
    return newInstance(provider);
  }

  /**
   * Every call creates a new dialog; no instance is shared between callers.
   */
  public static LoadingDialog newInstance(a_2<f<Fragment>> provider) {
    LoadingDialog instance = new LoadingDialog();
    e.a(instance, provider.b());
    return instance;
  }

  public static LoadingDialogFactory create(a_2<f<Fragment>> provider) {
    return new LoadingDialogFactory(provider);
  }
}
