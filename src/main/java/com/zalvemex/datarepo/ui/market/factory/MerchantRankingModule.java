/*
 * Binding methods for the merchant ranking screen: tab titles from a string array resource, the
 * activity's support FragmentManager, a fixed list of three ranking fragments and the pager
 * adapter that joins them.
 */
package com.zalvemex.datarepo.ui.market.factory;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.common.FragmentListPagerAdapter;
import com.zalvemex.datarepo.ui.market.activity.MerchantRankingActivity;
import com.zalvemex.datarepo.ui.market.fragment.RankingFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class MerchantRankingModule {

    static List<String> provideMerchantTabs(Context context) {
        // Arrays.asList gives a fixed-size view of the array, so adding or removing a tab on this
        // list throws UnsupportedOperationException.
        return Arrays.asList(context.getResources().getStringArray(R.array.merchant_ranking_tab));
    }

    static FragmentManager provideFragmentManager(MerchantRankingActivity activity) {
        return activity.getSupportFragmentManager();
    }

    static List<Fragment> provideFragmentList() {
        List<Fragment> list = new ArrayList<>();
        // Three pages, each built with first argument 0 and with second argument 1, 2 and 3 in
        // that order.
        list.add(RankingFragment.newInstance(0, 1));
        list.add(RankingFragment.newInstance(0, 2));
        list.add(RankingFragment.newInstance(0, 3));
        return list;
    }

    static FragmentListPagerAdapter provideFragmentPagerAdapter(FragmentManager manager, List<Fragment> fragments) {
        return new FragmentListPagerAdapter(manager, fragments);
    }
}
