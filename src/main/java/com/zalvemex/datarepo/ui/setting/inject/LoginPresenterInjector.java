/*
 * Static setters that write injected dependencies into LoginPresenter's fields; they rely on
 * sharing the presenter's package.
 */
package com.zalvemex.datarepo.ui.setting.inject;

import android.content.Context;

import com.zalvemex.datarepo.common.PrefsStore;
import com.zalvemex.datarepo.common.UserSession;

public final class LoginPresenterInjector {
    public static void setContext(LoginPresenter instance, Context context) {
        instance.context = context;
    }

    public static void setCacheManager(LoginPresenter instance, PrefsStore cacheManager) {
        // The cache manager is stored in the presenter's preferences field, not in a field named
        // cacheManager.
        instance.preferences = cacheManager;
    }

    public static void setUserManager(LoginPresenter instance, UserSession userManager) {
        instance.userManager = userManager;
    }

}
