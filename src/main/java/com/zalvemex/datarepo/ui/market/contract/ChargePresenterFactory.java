/*
 * Builds ChargePresenter instances for dagger. Each get or create call constructs a new presenter
 * from the model provider and then fills in the user store, context, titles, both adapters and the
 * typeRates list through the members injectors. Whether injected objects are shared across
 * presenters depends on each provider's scope, not on this class.
 */
package com.zalvemex.datarepo.ui.market.contract;

import android.content.Context;

import com.zalvemex.datarepo.base.presenter.PresenterMembersInjector;
import com.zalvemex.datarepo.bean.TypeRateData;
import com.zalvemex.datarepo.common.UserSession;
import com.zalvemex.datarepo.ui.market.adapter.ClassifyTitleAdapter;
import com.zalvemex.datarepo.ui.market.adapter.TypeRateAdapterBackup;

import java.util.List;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChargePresenterFactory implements Factory<ChargePresenter> {
  /**
   * One provider is kept per dependency. Each one is queried once per created presenter.
   */
  private Provider<ChargeModelImpl> modelProvider;

  private Provider<UserSession> userSessionProvider;

  private Provider<Context> contextProvider;

  private Provider<List<String>> titlesProvider;

  private Provider<ClassifyTitleAdapter> classifyAdapterProvider;

  private Provider<List<TypeRateData>> typeRatesProvider;

  private Provider<TypeRateAdapterBackup> typeRateAdapterProvider;

  public ChargePresenterFactory(
      Provider<ChargeModelImpl> modelProvider,
      Provider<UserSession> userSessionProvider,
      Provider<Context> contextProvider,
      Provider<List<String>> titlesProvider,
      Provider<ClassifyTitleAdapter> classifyAdapterProvider,
      Provider<List<TypeRateData>> typeRatesProvider,
      Provider<TypeRateAdapterBackup> typeRateAdapterProvider) {
    this.modelProvider = modelProvider;
    this.userSessionProvider = userSessionProvider;
    this.contextProvider = contextProvider;
    this.titlesProvider = titlesProvider;
    this.classifyAdapterProvider = classifyAdapterProvider;
    this.typeRatesProvider = typeRatesProvider;
    this.typeRateAdapterProvider = typeRateAdapterProvider;
  }

  /**
   * Delegates to create, so every call to get yields a new presenter rather than a cached one.
   */
  @Override
  public ChargePresenter get() {
    return create();
  }

  public ChargePresenter create() {
    return provideInstance(
        modelProvider,
        userSessionProvider,
        contextProvider,
        titlesProvider,
        classifyAdapterProvider,
        typeRatesProvider,
        typeRateAdapterProvider);
  }

  /**
   * Builds a presenter with the constructor only. Context, titles, adapters and typeRates stay
   * null, so load and parseSettlement cannot run on it until they are injected.
   */
  public static ChargePresenter newInstance(ChargeModelImpl model) {
    return new ChargePresenter(model);
  }

  public static ChargePresenter provideInstance(
      Provider<ChargeModelImpl> modelProvider,
      Provider<UserSession> userSessionProvider,
      Provider<Context> contextProvider,
      Provider<List<String>> titlesProvider,
      Provider<ClassifyTitleAdapter> classifyAdapterProvider,
      Provider<List<TypeRateData>> typeRatesProvider,
      Provider<TypeRateAdapterBackup> typeRateAdapterProvider) {
    // The constructor runs first with the model. The field injections follow, so nothing injected
    // is available while the constructor runs.
    ChargePresenter instance = new ChargePresenter(modelProvider.get());
    PresenterMembersInjector.injectUserStore(instance, userSessionProvider.get());
    ChargePresenterMembersInjector.injectContext(instance, contextProvider.get());
    ChargePresenterMembersInjector.injectTitles(instance, titlesProvider.get());
    ChargePresenterMembersInjector.injectClassifyAdapter(instance, classifyAdapterProvider.get());
    ChargePresenterMembersInjector.injectTypeRates(instance, typeRatesProvider.get());
    ChargePresenterMembersInjector.injectTypeRateAdapter(instance, typeRateAdapterProvider.get());
    return instance;
  }
}
