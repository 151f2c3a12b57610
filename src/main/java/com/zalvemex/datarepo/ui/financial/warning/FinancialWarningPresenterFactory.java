/*
 * Dependency-injection factory for financial warning presenters. get() and createPresenter
 * construct the presenter with the model, then inject the session into the base presenter and
 * assign the session and preference store to the presenter's own fields. newPresenter returns one
 * with only the model set.
 */
package com.zalvemex.datarepo.ui.financial.warning;

import com.zalvemex.datarepo.base.presenter.PresenterMembersInjector;
import com.zalvemex.datarepo.common.PrefsStore;
import com.zalvemex.datarepo.common.UserSession;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FinancialWarningPresenterFactory implements Factory<FinancialWarningPresenter> {
    private final Provider<FinancialWarningModel> modelProvider;
    /**
     * Queried twice for each presenter: once for the base store and once for the filter field.
     */
    private final Provider<UserSession> filterProvider;
    private final Provider<PrefsStore> warningManagerProvider;

    public FinancialWarningPresenterFactory(Provider<FinancialWarningModel> modelProvider, Provider<UserSession> filterProvider, Provider<PrefsStore> warningManagerProvider) {
        this.modelProvider = modelProvider;
        this.filterProvider = filterProvider;
        this.warningManagerProvider = warningManagerProvider;
    }

    @Override
    public FinancialWarningPresenter get() {
        // Delegates to the static builder with this factory's providers.
        return createPresenter(modelProvider, filterProvider, warningManagerProvider);
    }

    public static FinancialWarningPresenterFactory create(Provider<FinancialWarningModel> modelProvider, Provider<UserSession> filterProvider, Provider<PrefsStore> warningManagerProvider) {
        return new FinancialWarningPresenterFactory(modelProvider, filterProvider, warningManagerProvider);
    }

    /**
     * Without injection the filter stays null, so buildRefreshParams would fail on its first read.
     */
    public static FinancialWarningPresenter newPresenter(FinancialWarningModel financialWarningModel) {
        return new FinancialWarningPresenter(financialWarningModel);
    }

    public static FinancialWarningPresenter createPresenter(Provider<FinancialWarningModel> modelProvider, Provider<UserSession> filterProvider, Provider<PrefsStore> warningManagerProvider) {
        FinancialWarningPresenter presenter = new FinancialWarningPresenter(modelProvider.get());
        // Fills the base presenter's session store; the presenter's own filter field is filled
        // separately below.
        PresenterMembersInjector.injectUserStore(presenter, filterProvider.get());
        FinancialWarningPresenterMembersInjector.injectWarningManager(presenter, warningManagerProvider.get());
        FinancialWarningPresenterMembersInjector.injectFilter(presenter, filterProvider.get());
        return presenter;
    }
}
