/*
 * Supplies a string list from CommonTypeModule.provideCommonTypeList using a provided Context.
 * get() forwards its provider to the static get(...), which resolves the context and calls
 * provideTitles. A null list from the module raises NullPointerException with the fixed message.
 */
package com.zalvemex.datarepo.ui.market.factory;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class TitleListFactory implements Factory<List<String>> {
  private final Provider<Context> contextProvider;

  public TitleListFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public List<String> get() {
    return get(contextProvider);
  }

  public static List<String> get(Provider<Context> contextProvider) {
    return provideTitles(contextProvider.get());
  }

  public static TitleListFactory create(Provider<Context> contextProvider) {
    return new TitleListFactory(contextProvider);
  }

  public static List<String> provideTitles(Context context) {
    return Preconditions.checkNotNull(
        CommonTypeModule.provideCommonTypeList(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
