/*
 * Dagger Factory for RankingPresenter. Each get() builds a new presenter through newInstance,
 * which takes the model from its provider for the constructor and then injects the user session
 * and the Context. create() returns a presenter holding only the model, so its context stays null.
 */
package com.zalvemex.datarepo.ui.market.ranking2;

import android.content.Context;

import com.zalvemex.datarepo.base.presenter.PresenterMembersInjector;
import com.zalvemex.datarepo.common.UserSession;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RankingPresenterFactory implements Factory<RankingPresenter> {

    private Provider<RankingModel> modelProvider;
    private Provider<UserSession> userManagerProvider;
    private Provider<Context> contextProvider;

    public RankingPresenterFactory(Provider<RankingModel> modelProvider,
                                   Provider<UserSession> userManagerProvider,
                                   Provider<Context> contextProvider) {
        this.modelProvider = modelProvider;
        this.userManagerProvider = userManagerProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public RankingPresenter get() {
        return newInstance(modelProvider, userManagerProvider, contextProvider);
    }

    public static RankingPresenter newInstance(Provider<RankingModel> modelProvider,
                                               Provider<UserSession> userManagerProvider,
                                               Provider<Context> contextProvider) {
        // The model is read first because the constructor needs it; the session and context are
        // injected into fields afterwards, one provider call each.
        RankingPresenter instance = new RankingPresenter(modelProvider.get());
        PresenterMembersInjector.injectUserStore(instance, userManagerProvider.get());
        RankingPresenterInjector.injectContext(instance, contextProvider.get());
        return instance;
    }

    public static RankingPresenter create(RankingModel model) {
        return new RankingPresenter(model);
    }
}
