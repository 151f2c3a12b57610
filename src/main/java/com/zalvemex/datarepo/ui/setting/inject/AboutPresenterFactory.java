/*
 * Builds AboutPresenter instances for Dagger. The factory keeps a session provider, and each get()
 * call makes a new presenter and hands it a session.
 */
package com.zalvemex.datarepo.ui.setting.inject;

import com.zalvemex.datarepo.base.presenter.PresenterMembersInjector;
import com.zalvemex.datarepo.common.UserSession;

import dagger.internal.Factory;

public final class AboutPresenterFactory implements Factory<AboutPresenter> {
  private final javax.inject.Provider<UserSession> userSessionProvider;

  public AboutPresenterFactory(javax.inject.Provider<UserSession> userSessionProvider) {
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public AboutPresenter get() {
    return newInstance(userSessionProvider);
  }

  public static AboutPresenterFactory create(javax.inject.Provider<UserSession> userSessionProvider) {
    return new AboutPresenterFactory(userSessionProvider);
  }

  public static AboutPresenter newInstance(javax.inject.Provider<UserSession> userSessionProvider) {
    AboutPresenter instance = new AboutPresenter();
    // The session is injected after the constructor returns, so it is not available while the
    // presenter is being constructed.
    PresenterMembersInjector.injectUserStore(instance, userSessionProvider.get());
    return instance;
  }
}
