/*
 * Assigns LauncherPresenter's four package-private dependency fields one at a time. It must live
 * in the same package to reach them, and UpdatePresenterFactory calls every setter right after
 * construction.
 */
package com.zalvemex.datarepo.ui.setting.inject;

import android.content.Context;

import com.zalvemex.datarepo.common.PrefsStore;
import com.zalvemex.datarepo.common.UserSession;
import com.tbruyelle.rxpermissions2.RxPermissions;

public final class UpdatePresenterInjector {
  public static void injectContext(LauncherPresenter instance, Context context) {
    instance.context = context;
  }
  /**
   * This field is separate from the base store that PresenterMembersInjector sets, though both
   * values come from the same provider.
   */
  public static void injectUserManager(LauncherPresenter instance, UserSession userManager) {
    instance.userManager = userManager;
  }
  public static void injectPermissions(LauncherPresenter instance, RxPermissions permissions) {
    instance.permissions = permissions;
  }
  public static void injectPreferences(LauncherPresenter instance, PrefsStore preferences) {
    instance.preferences = preferences;
  }
}
