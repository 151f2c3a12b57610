/*
 * Supplies the market operation pager's fragment list from MarketOperationModule. That list starts
 * empty, and each get returns a new one.
 */
package com.zalvemex.datarepo.ui.market.factory;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class FragmentListFactory implements Factory<List<Fragment>> {
    /**
     * A single shared instance is enough because this factory holds no providers or other state.
     */
    private static final FragmentListFactory INSTANCE = new FragmentListFactory();

    @Override
    public List<Fragment> get() {
        return getFragmentList();
    }

    public static List<Fragment> getFragmentList() {
        return provideFragmentList();
    }

    public static FragmentListFactory create() {
        return INSTANCE;
    }

    public static List<Fragment> provideFragmentList() {
        return Preconditions.checkNotNull(MarketOperationModule.provideFragmentList(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
