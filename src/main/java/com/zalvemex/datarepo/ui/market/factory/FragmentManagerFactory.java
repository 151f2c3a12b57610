/*
 * Supplies the support FragmentManager of a MarketOperationActivity. get pulls the activity from
 * its provider and asks MarketOperationModule for that activity's fragment manager, and a null
 * result throws a NullPointerException. The activity is fetched through the provider on every get
 * rather than cached.
 */
package com.zalvemex.datarepo.ui.market.factory;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.zalvemex.datarepo.ui.market.MarketOperationActivity;

public final class FragmentManagerFactory implements Factory<FragmentManager> {
    private final Provider<MarketOperationActivity> activityProvider;

    public FragmentManagerFactory(Provider<MarketOperationActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public FragmentManager get() {
        return getFromProvider(activityProvider);
    }

    public static FragmentManager getFromProvider(Provider<MarketOperationActivity> activityProvider) {
        return provideFragmentManager(activityProvider.get());
    }

    public static FragmentManagerFactory create(Provider<MarketOperationActivity> activityProvider) {
        return new FragmentManagerFactory(activityProvider);
    }

    /**
     * Static form for a caller that already holds the activity, skipping the provider.
     */
    public static FragmentManager provideFragmentManager(MarketOperationActivity activity) {
        return Preconditions.checkNotNull(MarketOperationModule.provideFragmentManager(activity),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
