/*
 * Provides the settlement title strings to Dagger. get() resolves a Context from the held provider
 * and passes it, through provideInstance, to SettlementModule.provideSettlementTitleList, and that
 * five-entry list is null-checked before it is returned.
 */
package com.zalvemex.datarepo.ui.market.factory;

import android.content.Context;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettlementStringListFactory implements Factory<List<String>> {
  private final Provider<Context> contextProvider;

  public SettlementStringListFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public List<String> get() {
    return provideInstance(contextProvider);
  }

  public static List<String> provideInstance(Provider<Context> contextProvider) {
    // The Context is read only here, at get() time, so create() and the constructor never touch
    // the provider.
    return proxyProvideSettlementTitleList(contextProvider.get());
  }

  public static SettlementStringListFactory create(Provider<Context> contextProvider) {
    return new SettlementStringListFactory(contextProvider);
  }

  public static List<String> proxyProvideSettlementTitleList(Context context) {
    return Preconditions.checkNotNull(SettlementModule.provideSettlementTitleList(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
