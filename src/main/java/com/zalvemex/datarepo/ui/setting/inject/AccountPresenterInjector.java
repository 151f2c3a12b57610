/*
 * Static setters that write injected dependencies straight into AccountPresenter's package-private
 * fields; they work only because they share the presenter's package.
 */
package com.zalvemex.datarepo.ui.setting.inject;

import android.content.Context;

import com.zalvemex.datarepo.common.PrefsStore;
import com.zalvemex.datarepo.common.UserSession;

public final class AccountPresenterInjector {
    public static void setContext(AccountPresenter instance, Context context) {
        instance.context = context;
    }

    /**
     * Sets the store that logout uses to blank the LoginInfo and UserInfo entries.
     */
    public static void setCacheManager(AccountPresenter instance, PrefsStore cacheManager) {
        instance.cacheManager = cacheManager;
    }

    public static void setUserManager(AccountPresenter instance, UserSession userManager) {
        instance.userManager = userManager;
    }

}
