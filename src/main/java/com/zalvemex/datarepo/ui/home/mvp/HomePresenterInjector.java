/*
 * Sets HomePresenter's package-visible context and userDataStore fields directly;
 * HomePresenterFactory calls both right after construction.
 */
package com.zalvemex.datarepo.ui.home.mvp;

import android.content.Context;

import com.zalvemex.datarepo.common.UserSession;

public final class HomePresenterInjector {
    public static void injectContext(HomePresenter instance, Context context) {
        instance.context = context;
    }

    public static void injectUserDataStore(HomePresenter instance, UserSession userDataStore) {
        instance.userDataStore = userDataStore;
    }

}
