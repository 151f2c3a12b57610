/*
 * Supplies the merchant ranking page list from MerchantRankingModule: three new RankingFragment
 * instances, built again on every get.
 */
package com.zalvemex.datarepo.ui.market.factory;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class MerchantFragmentListFactory implements Factory<List<Fragment>> {
    /**
     * Shared because it carries no providers or other state.
     */
    private static final MerchantFragmentListFactory INSTANCE = new MerchantFragmentListFactory();

    @Override
    public List<Fragment> get() {
        return getFragmentList();
    }

    public static List<Fragment> getFragmentList() {
        return provideFragmentList();
    }

    public static MerchantFragmentListFactory create() {
        return INSTANCE;
    }

    public static List<Fragment> provideFragmentList() {
        // A null list from the module throws a NullPointerException with the message below.
        return Preconditions.checkNotNull(MerchantRankingModule.provideFragmentList(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
