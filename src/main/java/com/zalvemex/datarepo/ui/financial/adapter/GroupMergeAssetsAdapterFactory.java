/*
 * Builds GroupMergeAssetsAdapter instances for Dagger through its Factory interface. get calls
 * newInstance, which takes a context and a profit list from their providers, constructs the
 * adapter, and then sets its formatter through GroupMergeAssetsAdapterInjector. That way the
 * adapter is returned with the formatter field already assigned. create only wraps the three
 * providers in a new factory. newGroupMergeAssetsAdapter calls the constructor alone.
 */
package com.zalvemex.datarepo.ui.financial.adapter;

import android.content.Context;

import com.zalvemex.datarepo.bean.GroupMergeBean;
import com.zalvemex.datarepo.common.AmountFormatter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class GroupMergeAssetsAdapterFactory implements Factory<GroupMergeAssetsAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<List<GroupMergeBean.GroupMergeData.ProfitData>> profitsProvider;

  private final Provider<AmountFormatter> amountFormatterProvider;

  public GroupMergeAssetsAdapterFactory(Provider<Context> contextProvider,
      Provider<List<GroupMergeBean.GroupMergeData.ProfitData>> profitsProvider,
      Provider<AmountFormatter> amountFormatterProvider) {
    this.contextProvider = contextProvider;
    this.profitsProvider = profitsProvider;
    this.amountFormatterProvider = amountFormatterProvider;
  }

  @Override
  public GroupMergeAssetsAdapter get() {
    // Builds a new adapter and asks each provider again on every call. Nothing is cached here.
    return GroupMergeAssetsAdapterFactory.newInstance(contextProvider, profitsProvider, amountFormatterProvider);
  }

  public static GroupMergeAssetsAdapter newInstance(Provider<Context> contextProvider,
      Provider<List<GroupMergeBean.GroupMergeData.ProfitData>> profitsProvider,
      Provider<AmountFormatter> amountFormatterProvider) {
    GroupMergeAssetsAdapter adapter = new GroupMergeAssetsAdapter(contextProvider.get(), profitsProvider.get());
    // Has to follow construction, because the formatter is a field and not a constructor argument.
    GroupMergeAssetsAdapterInjector.injectAmountFormatter(adapter, amountFormatterProvider.get());
    return adapter;
  }

  public static GroupMergeAssetsAdapterFactory create(Provider<Context> contextProvider,
      Provider<List<GroupMergeBean.GroupMergeData.ProfitData>> profitsProvider,
      Provider<AmountFormatter> amountFormatterProvider) {
    return new GroupMergeAssetsAdapterFactory(contextProvider, profitsProvider, amountFormatterProvider);
  }

  /** Proxies {@link GroupMergeAssetsAdapter#GroupMergeAssetsAdapter} */
  public static GroupMergeAssetsAdapter newGroupMergeAssetsAdapter(Context context,
      List<GroupMergeBean.GroupMergeData.ProfitData> profitDataList) {
    // Unlike newInstance, this leaves amountFormatter unset, so the caller must inject it before
    // any row is bound.
    return new GroupMergeAssetsAdapter(context, profitDataList);
  }
}
