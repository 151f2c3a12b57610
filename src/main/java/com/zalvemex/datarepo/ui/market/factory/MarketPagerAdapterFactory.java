/*
 * Builds the FragmentListPagerAdapter for the market operation screen from two providers, one for
 * the fragment manager and one for the fragment list. get resolves both, then
 * MarketOperationModule wraps them in a new adapter, and a null result throws a
 * NullPointerException. MarketOperationModule's own list binding starts empty.
 */
package com.zalvemex.datarepo.ui.market.factory;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.zalvemex.datarepo.common.FragmentListPagerAdapter;

import java.util.List;

public final class MarketPagerAdapterFactory implements Factory<FragmentListPagerAdapter> {
    private final Provider<FragmentManager> fragmentManagerProvider;
    private final Provider<List<Fragment>> fragmentsProvider;

    public MarketPagerAdapterFactory(Provider<FragmentManager> fragmentManagerProvider, Provider<List<Fragment>> fragmentsProvider) {
        this.fragmentManagerProvider = fragmentManagerProvider;
        this.fragmentsProvider = fragmentsProvider;
    }

    @Override
    public FragmentListPagerAdapter get() {
        return getFromProviders(fragmentManagerProvider, fragmentsProvider);
    }

    public static FragmentListPagerAdapter getFromProviders(Provider<FragmentManager> fragmentManagerProvider, Provider<List<Fragment>> fragmentsProvider) {
        // Each get asks both providers again and creates a new adapter, so a caller that needs one
        // adapter across calls has to keep the returned instance.
        return provideAdapter(fragmentManagerProvider.get(), fragmentsProvider.get());
    }

    public static MarketPagerAdapterFactory create(Provider<FragmentManager> fragmentManagerProvider, Provider<List<Fragment>> fragmentsProvider) {
        return new MarketPagerAdapterFactory(fragmentManagerProvider, fragmentsProvider);
    }

    /**
     * Static form taking values that are already resolved; neither argument is checked here before
     * the adapter is built.
     */
    public static FragmentListPagerAdapter provideAdapter(FragmentManager manager, List<Fragment> fragments) {
        return Preconditions.checkNotNull(MarketOperationModule.provideFragmentPagerAdapter(manager, fragments),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
