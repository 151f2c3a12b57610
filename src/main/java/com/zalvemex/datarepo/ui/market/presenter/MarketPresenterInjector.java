/*
 * Sets the package-private fields of MarketPresenter from outside its constructor. Each method
 * only assigns one value to one field, and MarketPresenter_Factory calls all three.
 */
package com.zalvemex.datarepo.ui.market.presenter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.zalvemex.datarepo.common.FragmentListPagerAdapter;

import java.util.List;

public final class MarketPresenterInjector {
  public static void injectContext(MarketPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectFragments(MarketPresenter instance, List<Fragment> fragments) {
    instance.fragments = fragments;
  }

  public static void injectDataSource(MarketPresenter instance, FragmentListPagerAdapter dataSource) {
    instance.dataSource = dataSource;
  }
}
