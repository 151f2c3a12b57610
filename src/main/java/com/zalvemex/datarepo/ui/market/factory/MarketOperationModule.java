/*
 * Binding methods for the market operation screen: the activity's support FragmentManager and a
 * fragment list feed a FragmentListPagerAdapter.
 */
package com.zalvemex.datarepo.ui.market.factory;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalvemex.datarepo.common.FragmentListPagerAdapter;
import com.zalvemex.datarepo.ui.market.MarketOperationActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class MarketOperationModule {

    static FragmentManager provideFragmentManager(MarketOperationActivity activity) {
        return activity.getSupportFragmentManager();
    }

    static List<Fragment> provideFragmentList() {
        // Returns a new empty list on each call, so an adapter built on it has no pages until
        // fragments are added to that list.
        return new ArrayList<>();
    }

    static FragmentListPagerAdapter provideFragmentPagerAdapter(FragmentManager manager, List<Fragment> fragments) {
        return new FragmentListPagerAdapter(manager, fragments);
    }
}
