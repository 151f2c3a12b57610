/*
 * Static provider methods for the main screen: the activity's support FragmentManager, a new empty
 * fragment list, a pager adapter built from those two, and a new empty profit-data list. The
 * factory classes in this package call them.
 */
package com.zalvemex.datarepo.ui.main.di;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalvemex.datarepo.bean.GroupMergeBean;
import com.zalvemex.datarepo.common.FragmentListPagerAdapter;
import com.zalvemex.datarepo.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class MainModule {

    static FragmentManager fragmentManagerOf(MainActivity mainActivity) {
        return mainActivity.getSupportFragmentManager();
    }

    static List<Fragment> newFragmentList() {
        return new ArrayList<>();
    }

    /**
     * ViewPagerAdapterFactory calls this with values taken from its FragmentManager and
     * fragment-list providers.
     */
    static FragmentListPagerAdapter newViewPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        return new FragmentListPagerAdapter(fragmentManager, fragments);
    }

    /**
     * Each call returns a separate empty list, so no two callers share profit data.
     */
    static List<GroupMergeBean.GroupMergeData.ProfitData> newProfitDataList() {
        return new ArrayList<>();
    }
}
