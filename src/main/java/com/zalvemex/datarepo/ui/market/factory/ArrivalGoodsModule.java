/*
 * Holds the static building blocks for the arrival-goods ranking screen: tab titles from a
 * string-array resource, the activity's support FragmentManager, a list of two RankingFragment
 * pages, and a FragmentListPagerAdapter that joins a manager with a fragment list. The factory
 * classes call these methods and null-check their results.
 */
package com.zalvemex.datarepo.ui.market.factory;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.common.FragmentListPagerAdapter;
import com.zalvemex.datarepo.ui.market.activity.ArrivalGoodsRankingActivity;
import com.zalvemex.datarepo.ui.market.fragment.RankingFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ArrivalGoodsModule {

    static List<String> provideArrivalTabTitles(Context context) {

        int titleRes = R.array.arrival_ranking_tab;
        // Arrays.asList returns a fixed-size list backed by the resource array, so callers that
        // try add or remove get UnsupportedOperationException.
        return Arrays.asList(context.getResources().getStringArray(titleRes));
    }

    static FragmentManager provideArrivalFragmentManager(ArrivalGoodsRankingActivity activity) {

        return activity.getSupportFragmentManager();
    }

    static List<Fragment> provideArrivalFragments() {

        List<Fragment> fragmentList = new ArrayList<>();
        // The order of the adds sets the page order. Each call builds new fragment instances, so
        // repeated calls never share fragments.
        fragmentList.add(RankingFragment.newInstance(1, 1));
        fragmentList.add(RankingFragment.newInstance(1, 2));

        return fragmentList;
    }

    static FragmentListPagerAdapter provideArrivalPagerAdapter(FragmentManager manager, List<Fragment> fragments) {

        // The manager and list are passed to the adapter constructor as they are, so the adapter's
        // pages follow the list order given here.
        return new FragmentListPagerAdapter(manager, fragments);
    }
}
