/*
 * Supplies a list of strings to Dagger by reading a Context from its provider at get() time and
 * passing it to MerchantRankingModule.provideMerchantTabs, then rejecting a null result.
 */
package com.zalvemex.datarepo.ui.market.factory;

import android.content.Context;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StringListFactory implements Factory<List<String>> {
  private final Provider<Context> contextProvider;

  public StringListFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public List<String> get() {
    return provideInstance(contextProvider);
  }

  public static List<String> provideInstance(Provider<Context> contextProvider) {
    return proxyProvideMerchantTabs(contextProvider.get());
  }

  public static StringListFactory create(Provider<Context> contextProvider) {
    return new StringListFactory(contextProvider);
  }

  public static List<String> proxyProvideMerchantTabs(Context context) {
    // checkNotNull throws a NullPointerException carrying this message if provideMerchantTabs
    // returns null; otherwise the list is returned as is.
    return Preconditions.checkNotNull(MerchantRankingModule.provideMerchantTabs(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
