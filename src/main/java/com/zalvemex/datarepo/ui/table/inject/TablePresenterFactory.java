/*
 * Builds a new DataTablePresenter on each request, in the shape of a Dagger Factory. The model
 * provider feeds the constructor. The session and prefs providers are then resolved and written
 * into the presenter through static helper injectors. get delegates to createPresenter, which
 * delegates to the static newPresenter, so every path constructs a new instance.
 */
package com.zalvemex.datarepo.ui.table.inject;

import com.zalvemex.datarepo.base.presenter.PresenterMembersInjector;
import com.zalvemex.datarepo.common.PrefsStore;
import com.zalvemex.datarepo.common.UserSession;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TablePresenterFactory implements Factory<DataTablePresenter> {
    private final Provider<DataTableModel> contextProvider;
    private final Provider<UserSession> sourceProvider;
    private final Provider<PrefsStore> configProvider;

    public TablePresenterFactory(Provider<DataTableModel> contextProvider, Provider<UserSession> sourceProvider, Provider<PrefsStore> configProvider) {
        this.contextProvider = contextProvider;
        this.sourceProvider = sourceProvider;
        this.configProvider = configProvider;
    }

    @Override
    public DataTablePresenter get() {
        return createPresenter();
    }

    public DataTablePresenter createPresenter() {
        return newPresenter(contextProvider, sourceProvider, configProvider);
    }

    /**
     * The constructor runs first, then the base-presenter user store is set, then this package's
     * config and data-source fields. The session provider is asked twice per build, so whether
     * both fields get one shared object depends on that provider's scope.
     */
    public static DataTablePresenter newPresenter(Provider<DataTableModel> contextProvider, Provider<UserSession> sourceProvider, Provider<PrefsStore> configProvider) {
        DataTablePresenter instance = new DataTablePresenter(contextProvider.get());
        PresenterMembersInjector.injectUserStore(instance, sourceProvider.get());
        TablePresenterInjector.setConfig(instance, configProvider.get());
        TablePresenterInjector.setDataSource(instance, sourceProvider.get());
        return instance;
    }

    /**
     * Static creation route, equivalent to calling the constructor with the same three providers.
     */
    public static TablePresenterFactory create(Provider<DataTableModel> contextProvider, Provider<UserSession> sourceProvider, Provider<PrefsStore> configProvider) {
        return new TablePresenterFactory(contextProvider, sourceProvider, configProvider);
    }
}
