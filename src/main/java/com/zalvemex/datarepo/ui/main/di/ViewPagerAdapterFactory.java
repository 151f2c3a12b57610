/*
 * Builds the FragmentListPagerAdapter for injection from two providers, one for the
 * FragmentManager and one for the fragment list. Each get pulls a fresh value from both providers
 * and hands them to MainModule.newViewPagerAdapter, rejecting a null result. Nothing is cached, so
 * two get calls build two adapters. create and the constructor are two ways to make the same
 * factory.
 */
package com.zalvemex.datarepo.ui.main.di;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalvemex.datarepo.common.FragmentListPagerAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewPagerAdapterFactory implements Factory {

    /**
     * The providers are stored unresolved, so neither the manager nor the list is fetched until
     * get is called.
     */
    private final Provider<FragmentManager> fragmentManagerProvider;
    private final Provider<List<Fragment>> fragmentsProvider;

    public ViewPagerAdapterFactory(Provider<FragmentManager> fragmentManagerProvider,
                                   Provider<List<Fragment>> fragmentsProvider) {
        this.fragmentManagerProvider = fragmentManagerProvider;
        this.fragmentsProvider = fragmentsProvider;
    }

    @Override
    public FragmentListPagerAdapter get() {
        return provideViewPagerAdapter();
    }

    public FragmentListPagerAdapter provideViewPagerAdapter() {
        return provideViewPagerAdapterFrom(fragmentManagerProvider, fragmentsProvider);
    }

    public static FragmentListPagerAdapter provideViewPagerAdapterFrom(
            Provider<FragmentManager> fragmentManagerProvider,
            Provider<List<Fragment>> fragmentsProvider) {
        // Java evaluates arguments left to right, so the manager provider is queried before the
        // list provider.
        return provideViewPagerAdapterOf(fragmentManagerProvider.get(), fragmentsProvider.get());
    }

    public static ViewPagerAdapterFactory create(
            Provider<FragmentManager> fragmentManagerProvider,
            Provider<List<Fragment>> fragmentsProvider) {
        return new ViewPagerAdapterFactory(fragmentManagerProvider, fragmentsProvider);
    }

    public static FragmentListPagerAdapter provideViewPagerAdapterOf(FragmentManager fragmentManager,
                                                                     List<Fragment> fragments) {
        // A null adapter from MainModule throws with the given message instead of being returned.
        return Preconditions.checkNotNull(MainModule.newViewPagerAdapter(fragmentManager, fragments), "Cannot return null from a non-@Nullable @Provides method");
    }
}
