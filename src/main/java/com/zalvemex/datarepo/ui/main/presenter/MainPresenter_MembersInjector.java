/*
 * Static setters that assign MainPresenter's package-private dependency fields from outside its
 * constructor; MainPresenter_Factory calls all six before returning a presenter. Each setter
 * stores the given value as is, without any checks.
 */
package com.zalvemex.datarepo.ui.main.presenter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.zalvemex.datarepo.common.FragmentListPagerAdapter;
import com.zalvemex.datarepo.common.UserSession;
import com.zalvemex.datarepo.ui.financial.FinancialFragment;
import com.zalvemex.datarepo.ui.home.HomeFragment;

import java.util.List;

public final class MainPresenter_MembersInjector {
  /**
   * Setupadapters later passes this context to DepartmentListAdapter.
   */
  public static void injectContext(MainPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectUserSession(MainPresenter instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectHomeFragment(MainPresenter instance, HomeFragment homeFragment) {
    instance.homeFragment = homeFragment;
  }

  public static void injectFinancialFragment(MainPresenter instance, FinancialFragment financialFragment) {
    instance.financialFragment = financialFragment;
  }

  public static void injectFragments(MainPresenter instance, List<Fragment> fragments) {
    // Stores the list by reference; setupFragments later clears and refills this same list.
    instance.fragments = fragments;
  }

  public static void injectPagerAdapter(MainPresenter instance, FragmentListPagerAdapter pagerAdapter) {
    instance.pagerAdapter = pagerAdapter;
  }
}
