/*
 * Sets the package-private context, session and preference fields of ChangePasswordPresenter after
 * it is built. ChangePasswordPresenterFactory calls all three right after construction, so the
 * fields stay null until then.
 */
package com.zalvemex.datarepo.ui.setting.inject;

import android.content.Context;

import com.zalvemex.datarepo.common.PrefsStore;
import com.zalvemex.datarepo.common.UserSession;

public final class ChangePasswordInjector {
  public static void injectContext(ChangePasswordPresenter instance, Context context) {
    instance.context = context;
  }
  public static void injectUserManager(ChangePasswordPresenter instance, UserSession userManager) {
    instance.userManager = userManager;
  }
  public static void injectPreferences(ChangePasswordPresenter instance, PrefsStore preferences) {
    instance.preferences = preferences;
  }
}
