/*
 * Assigns the fragment's package-private yearDialog field, which is not bound from the layout.
 */
package com.zalvemex.datarepo.ui.financial;

import com.zalvemex.datarepo.view.selection.SelectYearDialog;

public final class FinancialFragment_MembersInjector {


  public static void injectYearDialog(FinancialFragment instance, SelectYearDialog yearDialog) {
    instance.yearDialog = yearDialog;
  }
}
