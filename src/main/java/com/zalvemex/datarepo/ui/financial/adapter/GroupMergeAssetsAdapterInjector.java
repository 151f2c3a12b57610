/*
 * Sets an adapter's amountFormatter from outside its constructor; this works because the field is
 * package-visible.
 */
package com.zalvemex.datarepo.ui.financial.adapter;

import com.zalvemex.datarepo.common.AmountFormatter;

public final class GroupMergeAssetsAdapterInjector {

  public static void injectAmountFormatter(GroupMergeAssetsAdapter instance,
      AmountFormatter amountFormatter) {
    instance.amountFormatter = amountFormatter;
  }
}
