/*
 * Assigns an AmountFormatter straight to the fragment's package-visible formatter field.
 */
package com.zalvemex.datarepo.ui.financial.fragment;

import com.zalvemex.datarepo.common.AmountFormatter;

public final class GroupMergeFragmentInjector {

  public static void injectHelper(GroupMergeFragment fragment, AmountFormatter helper) {
    fragment.formatter = helper;
  }
}
