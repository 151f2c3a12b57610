/*
 * Sets DuPontPresenter's package-private context and filter fields, which is why this class shares
 * the presenter's package.
 */
package com.zalvemex.datarepo.ui.dupontanalysis.mvp;

import android.content.Context;

import com.zalvemex.datarepo.common.UserSession;

public final class DuPontPresenter_MembersInjector {


  public static void injectContext(DuPontPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectFilter(DuPontPresenter instance, UserSession filter) {
    instance.filter = filter;
  }
}
