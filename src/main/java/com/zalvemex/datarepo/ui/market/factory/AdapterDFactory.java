/*
 * Builds a ClassifyTitleAdapter from a provided Context and string list by calling
 * CommonTypeModule.provideCommonAdapter. The instance get() forwards its two stored providers to
 * the static get(...), which resolves them and calls provideAdapterD. create() is only a
 * constructor wrapper. No state is shared beyond the two providers fixed at construction.
 */
package com.zalvemex.datarepo.ui.market.factory;

import android.content.Context;

import com.zalvemex.datarepo.ui.market.adapter.ClassifyTitleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class AdapterDFactory implements Factory<ClassifyTitleAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<List<String>> listProvider;

  public AdapterDFactory(Provider<Context> contextProvider, Provider<List<String>> listProvider) {
    this.contextProvider = contextProvider;
    this.listProvider = listProvider;
  }

  @Override
  public ClassifyTitleAdapter get() {
    return get(contextProvider, listProvider);
  }

  public static ClassifyTitleAdapter get(Provider<Context> contextProvider, Provider<List<String>> listProvider) {
    // Each call pulls fresh values from both providers, context first, so two get() calls may
    // return adapters over different lists.
    return provideAdapterD(contextProvider.get(), listProvider.get());
  }

  public static AdapterDFactory create(Provider<Context> contextProvider, Provider<List<String>> listProvider) {
    return new AdapterDFactory(contextProvider, listProvider);
  }

  /**
   * Fails fast with NullPointerException if provideCommonAdapter returns null.
   */
  public static ClassifyTitleAdapter provideAdapterD(Context context, List<String> list) {
    return Preconditions.checkNotNull(
        CommonTypeModule.provideCommonAdapter(context, list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
