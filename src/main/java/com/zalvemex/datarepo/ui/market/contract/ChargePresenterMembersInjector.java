/*
 * Assigns ChargePresenter's package-private fields directly, one field per method. This is why the
 * class shares the presenter's package.
 */
package com.zalvemex.datarepo.ui.market.contract;

import android.content.Context;

import com.zalvemex.datarepo.bean.TypeRateData;
import com.zalvemex.datarepo.ui.market.adapter.ClassifyTitleAdapter;
import com.zalvemex.datarepo.ui.market.adapter.TypeRateAdapterBackup;

import java.util.List;

public final class ChargePresenterMembersInjector {

  /**
   * Each method overwrites the field with whatever it is given, null included, so callers must
   * pass the values the presenter later uses.
   */
  public static void injectContext(ChargePresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectTitles(ChargePresenter instance, List<String> titles) {
    instance.titles = titles;
  }

  public static void injectClassifyAdapter(
      ChargePresenter instance, ClassifyTitleAdapter classifyAdapter) {
    instance.classifyAdapter = classifyAdapter;
  }

  public static void injectTypeRates(ChargePresenter instance, List<TypeRateData> typeRates) {
    instance.typeRates = typeRates;
  }

  public static void injectTypeRateAdapter(
      ChargePresenter instance, TypeRateAdapterBackup typeRateAdapter) {
    instance.typeRateAdapter = typeRateAdapter;
  }
}
