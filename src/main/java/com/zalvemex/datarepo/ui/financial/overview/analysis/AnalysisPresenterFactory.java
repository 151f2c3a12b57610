/*
 * Builds AnalysisPresenter instances for Dagger: each get call asks the model provider for a
 * model, constructs the presenter around it, and then sets the session and application context.
 * The session provider is queried twice, once for the base presenter's member injector and once
 * for the presenter's own field.
 */
package com.zalvemex.datarepo.ui.financial.overview.analysis;

import android.content.Context;

import com.zalvemex.datarepo.base.presenter.PresenterMembersInjector;
import com.zalvemex.datarepo.common.UserSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalysisPresenterFactory implements Factory<AnalysisPresenter> {

    private final Provider<FinancialAnalysisModel> modelProvider;
    private final Provider<UserSession> sessionProvider;
    private final Provider<Context> appContextProvider;

    public AnalysisPresenterFactory(Provider<FinancialAnalysisModel> modelProvider, Provider<UserSession> sessionProvider, Provider<Context> appContextProvider) {
        this.modelProvider = modelProvider;
        this.sessionProvider = sessionProvider;
        this.appContextProvider = appContextProvider;
    }

    @Override
    public AnalysisPresenter get() {
        return createPresenter();
    }

    public AnalysisPresenter createPresenter() {
        return newPresenter(modelProvider, sessionProvider, appContextProvider);
    }

    /**
     * Constructs only; callers of this overload must set the session themselves before
     * buildRefreshParams, which reads it.
     */
    public static AnalysisPresenter newPresenter(FinancialAnalysisModel model) {
        return new AnalysisPresenter(model);
    }

    public static AnalysisPresenter newPresenter(Provider<FinancialAnalysisModel> modelProvider, Provider<UserSession> sessionProvider, Provider<Context> appContextProvider) {
        AnalysisPresenter instance = newPresenter(modelProvider.get());
        PresenterMembersInjector.injectUserStore(instance, sessionProvider.get());
        AnalysisPresenterInjector.setContext(instance, appContextProvider.get());
        AnalysisPresenterInjector.setSession(instance, sessionProvider.get());
        return instance;
    }

    /**
     * Stores the providers only; nothing is requested until get runs.
     */
    public static AnalysisPresenterFactory create(Provider<FinancialAnalysisModel> modelProvider, Provider<UserSession> sessionProvider, Provider<Context> appContextProvider) {
        return new AnalysisPresenterFactory(modelProvider, sessionProvider, appContextProvider);
    }

}
