/*
 * Assigns AnalysisPresenter's package-private context and session fields for the factory; each
 * setter only stores the given value, null included.
 */
package com.zalvemex.datarepo.ui.financial.overview.analysis;

import android.content.Context;

import com.zalvemex.datarepo.common.UserSession;

public final class AnalysisPresenterInjector {

    public static void setContext(AnalysisPresenter instance, Context context) {
        instance.context = context;
    }

    public static void setSession(AnalysisPresenter instance, UserSession session) {
        instance.session = session;
    }
}
