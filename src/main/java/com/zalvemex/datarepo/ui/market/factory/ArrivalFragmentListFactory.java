/*
 * Supplies the list of Fragments that ArrivalGoodsModule.provideArrivalFragments builds, with no
 * inputs needed. get() calls getList(), which calls the null-checking provideArrivalFragmentList.
 */
package com.zalvemex.datarepo.ui.market.factory;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ArrivalFragmentListFactory implements Factory<List<Fragment>> {
  /**
   * Stateless, so one shared instance is enough.
   */
  private static final ArrivalFragmentListFactory INSTANCE = new ArrivalFragmentListFactory();

  @Override
  public List<Fragment> get() {
    return getList();
  }

  public static List<Fragment> getList() {
    return provideArrivalFragmentList();
  }

  public static ArrivalFragmentListFactory getInstance() {
    return INSTANCE;
  }

  public static List<Fragment> provideArrivalFragmentList() {
    // The module creates new fragments on each call, so every get() yields a separate list of
    // fresh fragments.
    return Preconditions.checkNotNull(
        ArrivalGoodsModule.provideArrivalFragments(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
