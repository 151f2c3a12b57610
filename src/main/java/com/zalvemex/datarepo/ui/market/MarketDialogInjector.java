/*
 * Stores a MarketListDialog in the activity's package-private marketDialog field, which
 * onCheckChanged later shows.
 */
package com.zalvemex.datarepo.ui.market;

import com.zalvemex.datarepo.ui.home.dialog.MarketListDialog;

public final class MarketDialogInjector {
    /**
     * 属性注入
     */
    public static void injectMarketDialog(MarketOperationActivity target, MarketListDialog dialog) {
        target.marketDialog = dialog;
    }
}
