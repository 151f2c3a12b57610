/*
 * Supplies the profit-data list for injection. get, provideProfitDataList, listProfitData and
 * newProfitDataList all end in MainModule.newProfitDataList, so each request returns a new empty
 * list.
 */
package com.zalvemex.datarepo.ui.main.di;

import com.zalvemex.datarepo.bean.GroupMergeBean;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfitDataListFactory implements Factory {

    /**
     * The factory holds no state, so this single instance serves every caller.
     */
    private static final ProfitDataListFactory INSTANCE = new ProfitDataListFactory();

    public List<GroupMergeBean.GroupMergeData.ProfitData> provideProfitDataList() {
        return listProfitData();
    }

    public static List<GroupMergeBean.GroupMergeData.ProfitData> listProfitData() {
        return newProfitDataList();
    }

    public static ProfitDataListFactory getInstance() {
        return INSTANCE;
    }

    public static List<GroupMergeBean.GroupMergeData.ProfitData> newProfitDataList() {
        // A null result from MainModule throws with the given message instead of reaching the
        // caller.
        return Preconditions.checkNotNull(MainModule.newProfitDataList(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public List<GroupMergeBean.GroupMergeData.ProfitData> get() {
        return provideProfitDataList();
    }
}
