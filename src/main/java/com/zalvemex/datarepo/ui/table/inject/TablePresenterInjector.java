/*
 * Static helpers that assign a PrefsStore or UserSession directly to DataTablePresenter fields
 * visible to this package, with no checks on either argument.
 */
package com.zalvemex.datarepo.ui.table.inject;

import com.zalvemex.datarepo.common.PrefsStore;
import com.zalvemex.datarepo.common.UserSession;

public final class TablePresenterInjector {
    public static void setConfig(DataTablePresenter instance, PrefsStore cacheManager) {
        instance.cacheManager = cacheManager;
    }

    public static void setDataSource(DataTablePresenter instance, UserSession userManager) {
        instance.userManager = userManager;
    }
}
