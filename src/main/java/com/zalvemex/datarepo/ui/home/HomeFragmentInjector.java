/*
 * Writes dependencies straight into HomeFragment's package-visible fields, so it must stay in the
 * same package; HomeFragmentFactory calls both methods right after constructing the fragment.
 */
package com.zalvemex.datarepo.ui.home;

import com.zalvemex.datarepo.common.AmountFormatter;
import com.zalvemex.datarepo.ui.home.dialog.MarketListDialog;

public final class HomeFragmentInjector {

    public static void injectMarketListDialog(HomeFragment instance, MarketListDialog marketListDialog) {
        instance.marketListDialog = marketListDialog;
    }

    public static void injectMessageHelper(HomeFragment instance, AmountFormatter messageHelper) {
        instance.numberFormatter = messageHelper;
    }

}
