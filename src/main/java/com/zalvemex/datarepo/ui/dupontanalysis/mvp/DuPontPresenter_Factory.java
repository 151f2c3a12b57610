/*
 * Dagger factory that builds a DuPontPresenter and fills its injected fields from three providers.
 */
package com.zalvemex.datarepo.ui.dupontanalysis.mvp;

import android.content.Context;

import com.zalvemex.datarepo.base.presenter.PresenterMembersInjector;
import com.zalvemex.datarepo.common.UserSession;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DuPontPresenter_Factory implements Factory<DuPontPresenter> {
  private Provider<DuPontModel> presenterProvider;

  private Provider<UserSession> filterProvider;

  private Provider<Context> contextProvider;

  public DuPontPresenter_Factory(Provider<DuPontModel> presenterProvider, Provider<UserSession> filterProvider, Provider<Context> contextProvider) {
    this.presenterProvider = presenterProvider;
    this.filterProvider = filterProvider;
    this.contextProvider = contextProvider;
  }

  public static DuPontPresenter_Factory create(Provider<DuPontModel> presenterProvider, Provider<UserSession> filterProvider, Provider<Context> contextProvider) {
    return new DuPontPresenter_Factory(presenterProvider, filterProvider, contextProvider);
  }

  @Override
  public DuPontPresenter get() {
    return newInstance(presenterProvider, filterProvider, contextProvider);
  }

  /**
   * The presenter is constructed first and its fields are injected afterwards.
   * filterProvider.get() is called twice, once for the user store and once for filter, so both
   * hold one object only if that provider returns the same instance.
   */
  public static DuPontPresenter newInstance(Provider<DuPontModel> presenterProvider, Provider<UserSession> filterProvider, Provider<Context> contextProvider) {
    DuPontPresenter instance = new DuPontPresenter(presenterProvider.get());
    PresenterMembersInjector.injectUserStore(instance, filterProvider.get());
    DuPontPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    DuPontPresenter_MembersInjector.injectFilter(instance, filterProvider.get());
    return instance;
  }

  /**
   * Builds a presenter with no field injection, leaving context and filter null. filter must be
   * set before attachView, because attachView reads it.
   */
  public static DuPontPresenter newDuPontPresenter(DuPontModel model) {
    return new DuPontPresenter(model);
  }
}
