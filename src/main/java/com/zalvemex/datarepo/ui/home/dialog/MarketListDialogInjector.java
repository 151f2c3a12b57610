/*
 * Writes MarketListDialog's two package-private dependency fields directly;
 * MarketListDialogFactory.newInstance calls both right after setting the Android injector.
 */
package com.zalvemex.datarepo.ui.home.dialog;

import com.zalvemex.datarepo.common.UserSession;
import com.zalvemex.datarepo.ui.home.mvp.HomeModel;

public final class MarketListDialogInjector {
    public static void injectMarketListService(MarketListDialog instance, HomeModel marketListService) {
        instance.marketListService = marketListService;
    }

    public static void injectUserPrefs(MarketListDialog instance, UserSession userPrefs) {
        instance.userPrefs = userPrefs;
    }
}
