/*
 * Supplies the support FragmentManager of a MerchantRankingActivity. get takes the activity from
 * its provider, and MerchantRankingModule returns that activity's fragment manager. A null result
 * throws a NullPointerException, and the activity is looked up through the provider on every call.
 */
package com.zalvemex.datarepo.ui.market.factory;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.zalvemex.datarepo.ui.market.activity.MerchantRankingActivity;

public final class MerchantFragmentManagerFactory implements Factory<FragmentManager> {
    private final Provider<MerchantRankingActivity> activityProvider;

    public MerchantFragmentManagerFactory(Provider<MerchantRankingActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public FragmentManager get() {
        return getFromProvider(activityProvider);
    }

    public static FragmentManager getFromProvider(Provider<MerchantRankingActivity> activityProvider) {
        return provideFragmentManager(activityProvider.get());
    }

    /**
     * Only wraps the provider; nothing is resolved until get is called.
     */
    public static MerchantFragmentManagerFactory create(Provider<MerchantRankingActivity> activityProvider) {
        return new MerchantFragmentManagerFactory(activityProvider);
    }

    public static FragmentManager provideFragmentManager(MerchantRankingActivity activity) {
        return Preconditions.checkNotNull(MerchantRankingModule.provideFragmentManager(activity),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
