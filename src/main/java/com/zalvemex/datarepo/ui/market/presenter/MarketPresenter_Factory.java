/*
 * Creates MarketPresenter instances for Dagger by building the presenter with no arguments and
 * then filling its fields from four providers. The user session goes to the shared presenter
 * injector, while the context, fragment list and pager adapter go to MarketPresenterInjector, so
 * every field is set before the presenter is returned and attached.
 */
package com.zalvemex.datarepo.ui.market.presenter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.zalvemex.datarepo.base.presenter.PresenterMembersInjector;
import com.zalvemex.datarepo.common.FragmentListPagerAdapter;
import com.zalvemex.datarepo.common.UserSession;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class MarketPresenter_Factory implements Factory<MarketPresenter> {
  /**
   * Passed to PresenterMembersInjector.injectUserStore rather than to a MarketPresenter field.
   */
  private final Provider<UserSession> dataProvider;

  private final Provider<Context> contextProvider;

  private final Provider<List<Fragment>> fragmentsProvider;

  private final Provider<FragmentListPagerAdapter> sourceProvider;

  public MarketPresenter_Factory(
      Provider<UserSession> dataProvider,
      Provider<Context> contextProvider,
      Provider<List<Fragment>> fragmentsProvider,
      Provider<FragmentListPagerAdapter> sourceProvider) {
    this.dataProvider = dataProvider;
    this.contextProvider = contextProvider;
    this.fragmentsProvider = fragmentsProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public MarketPresenter get() {
    // Each call builds a new presenter and calls get once on each provider.
    return newInstance(dataProvider, contextProvider, fragmentsProvider, sourceProvider);
  }

  public static MarketPresenter_Factory create(
      Provider<UserSession> dataProvider,
      Provider<Context> contextProvider,
      Provider<List<Fragment>> fragmentsProvider,
      Provider<FragmentListPagerAdapter> sourceProvider) {
    return new MarketPresenter_Factory(dataProvider, contextProvider, fragmentsProvider, sourceProvider);
  }

  public static MarketPresenter newInstance(
      Provider<UserSession> dataProvider,
      Provider<Context> contextProvider,
      Provider<List<Fragment>> fragmentsProvider,
      Provider<FragmentListPagerAdapter> sourceProvider) {
    MarketPresenter instance = new MarketPresenter();
    // Fields are filled in this order: user store, context, fragments, then data source.
    PresenterMembersInjector.injectUserStore(instance, dataProvider.get());
    MarketPresenterInjector.injectContext(instance, contextProvider.get());
    MarketPresenterInjector.injectFragments(instance, fragmentsProvider.get());
    MarketPresenterInjector.injectDataSource(instance, sourceProvider.get());
    return instance;
  }
}
