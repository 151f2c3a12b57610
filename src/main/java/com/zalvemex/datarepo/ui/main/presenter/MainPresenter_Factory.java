/*
 * Creates MainPresenter instances for dependency injection. Each get builds a new presenter from
 * the model provider, then sets its fields through the two injector helpers before returning it.
 * As a result, the presenter is fully populated before anything can call attachView. The providers
 * are stored at construction and queried on every get, so whether dependencies are shared depends
 * on those providers.
 */
package com.zalvemex.datarepo.ui.main.presenter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.zalvemex.datarepo.base.presenter.PresenterMembersInjector;
import com.zalvemex.datarepo.common.FragmentListPagerAdapter;
import com.zalvemex.datarepo.common.UserSession;
import com.zalvemex.datarepo.ui.financial.FinancialFragment;
import com.zalvemex.datarepo.ui.home.HomeFragment;

import java.util.List;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<MainModel> modelProvider;
  /**
   * Feeds two fields: the base presenter's user store and MainPresenter's userSession.
   */
  private final Provider<UserSession> userStoreProvider;
  private final Provider<Context> contextProvider;
  private final Provider<HomeFragment> homeFragmentProvider;
  private final Provider<FinancialFragment> financialFragmentProvider;
  private final Provider<List<Fragment>> fragmentsProvider;
  private final Provider<FragmentListPagerAdapter> pagerAdapterProvider;

  public MainPresenter_Factory(
      Provider<MainModel> modelProvider,
      Provider<UserSession> userStoreProvider,
      Provider<Context> contextProvider,
      Provider<HomeFragment> homeFragmentProvider,
      Provider<FinancialFragment> financialFragmentProvider,
      Provider<List<Fragment>> fragmentsProvider,
      Provider<FragmentListPagerAdapter> pagerAdapterProvider) {
    this.modelProvider = modelProvider;
    this.userStoreProvider = userStoreProvider;
    this.contextProvider = contextProvider;
    this.homeFragmentProvider = homeFragmentProvider;
    this.financialFragmentProvider = financialFragmentProvider;
    this.fragmentsProvider = fragmentsProvider;
    this.pagerAdapterProvider = pagerAdapterProvider;
  }

  @Override
  public MainPresenter get() {
    // Delegates to provideInstance, so both paths build the presenter the same way.
    return provideInstance();
  }

  public MainPresenter provideInstance() {
    return newInstance(
        modelProvider,
        userStoreProvider,
        contextProvider,
        homeFragmentProvider,
        financialFragmentProvider,
        fragmentsProvider,
        pagerAdapterProvider);
  }

  public static MainPresenter newInstance(
      Provider<MainModel> modelProvider,
      Provider<UserSession> userStoreProvider,
      Provider<Context> contextProvider,
      Provider<HomeFragment> homeFragmentProvider,
      Provider<FinancialFragment> financialFragmentProvider,
      Provider<List<Fragment>> fragmentsProvider,
      Provider<FragmentListPagerAdapter> pagerAdapterProvider) {
    // The model is the only constructor argument; every other dependency is set on fields
    // afterwards.
    MainPresenter instance = new MainPresenter(modelProvider.get());
    // userStoreProvider.get is called twice, here and again for injectUserSession. The two fields
    // share one object only if the provider returns the same instance each time.
    PresenterMembersInjector.injectUserStore(instance, userStoreProvider.get());
    // The context must be set here, because setupAdapters reads it during attachView.
    MainPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    MainPresenter_MembersInjector.injectUserSession(instance, userStoreProvider.get());
    MainPresenter_MembersInjector.injectHomeFragment(instance, homeFragmentProvider.get());
    MainPresenter_MembersInjector.injectFinancialFragment(instance, financialFragmentProvider.get());
    // The list and the pager adapter come from separate providers. setupFragments fills this list
    // and hands pagerAdapter to the view.
    MainPresenter_MembersInjector.injectFragments(instance, fragmentsProvider.get());
    MainPresenter_MembersInjector.injectPagerAdapter(instance, pagerAdapterProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; no dependency is resolved until get is called.
   */
  public static MainPresenter_Factory create(
      Provider<MainModel> modelProvider,
      Provider<UserSession> userStoreProvider,
      Provider<Context> contextProvider,
      Provider<HomeFragment> homeFragmentProvider,
      Provider<FinancialFragment> financialFragmentProvider,
      Provider<List<Fragment>> fragmentsProvider,
      Provider<FragmentListPagerAdapter> pagerAdapterProvider) {
    return new MainPresenter_Factory(
        modelProvider,
        userStoreProvider,
        contextProvider,
        homeFragmentProvider,
        financialFragmentProvider,
        fragmentsProvider,
        pagerAdapterProvider);
  }
}
