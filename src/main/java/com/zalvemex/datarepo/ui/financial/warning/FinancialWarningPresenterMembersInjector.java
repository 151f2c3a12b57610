/*
 * Assigns the financial warning presenter's package-private fields directly. The presenter factory
 * calls these after construction.
 */
package com.zalvemex.datarepo.ui.financial.warning;

import com.zalvemex.datarepo.common.PrefsStore;
import com.zalvemex.datarepo.common.UserSession;

public final class FinancialWarningPresenterMembersInjector {
    public static void injectWarningManager(FinancialWarningPresenter presenter, PrefsStore warningManager) {
        presenter.warningManager = warningManager;
    }

    public static void injectFilter(FinancialWarningPresenter presenter, UserSession filter) {
        presenter.filter = filter;
    }
}
