/*
 * Dependency-injection factory for report presenters. get() and createPresenter build a presenter
 * and hand it the user session through the shared presenter injector. newPresenter builds one with
 * nothing injected.
 */
package com.zalvemex.datarepo.ui.financial.datareport;

import com.zalvemex.datarepo.base.presenter.PresenterMembersInjector;
import com.zalvemex.datarepo.common.UserSession;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DataReportPresenterFactory implements Factory<DataReportPresenter> {

    /**
     * Queried once for each presenter built, so each presenter gets whatever session the provider
     * returns at that moment.
     */
    private final Provider<UserSession> filterProvider;

    public DataReportPresenterFactory(Provider<UserSession> filterProvider) {
        this.filterProvider = filterProvider;
    }

    @Override
    public DataReportPresenter get() {
        return createPresenter(filterProvider);
    }

    public static DataReportPresenterFactory create(Provider<UserSession> filterProvider) {
        return new DataReportPresenterFactory(filterProvider);
    }

    /**
     * Leaves the user session unset, so the caller must inject it before the presenter is used.
     */
    public static DataReportPresenter newPresenter() {
        return new DataReportPresenter();
    }

    public static DataReportPresenter createPresenter(Provider<UserSession> filterProvider) {
        DataReportPresenter presenter = new DataReportPresenter();
        // The session is injected after construction, so it is not available inside the
        // constructor.
        PresenterMembersInjector.injectUserStore(presenter, filterProvider.get());
        return presenter;
    }
}
