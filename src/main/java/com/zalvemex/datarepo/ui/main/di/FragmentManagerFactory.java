/*
 * Supplies MainActivity's support FragmentManager for injection. Each get asks the provider for
 * the activity at that moment and passes it to MainModule. A null manager is rejected with an
 * exception.
 */
package com.zalvemex.datarepo.ui.main.di;

import androidx.fragment.app.FragmentManager;

import com.zalvemex.datarepo.ui.main.MainActivity;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentManagerFactory implements Factory {

    /**
     * The provider is stored instead of the activity itself, so the activity is looked up only
     * when get runs, not when the factory is built.
     */
    private final Provider<MainActivity> activityProvider;

    public FragmentManagerFactory(Provider<MainActivity> mainActivityProvider) {
        this.activityProvider = mainActivityProvider;
    }

    @Override
    public FragmentManager get() {
        return provideFragmentManager();
    }

    public FragmentManager provideFragmentManager() {
        return fragmentManagerFromProvider(activityProvider);
    }

    public static FragmentManager fragmentManagerFromProvider(Provider<MainActivity> activityProvider) {
        // If the provider yields a null activity, MainModule's getSupportFragmentManager call
        // fails with a NullPointerException.
        return fragmentManagerOf(activityProvider.get());
    }

    public static FragmentManagerFactory create(Provider<MainActivity> mainActivityProvider) {
        return new FragmentManagerFactory(mainActivityProvider);
    }

    public static FragmentManager fragmentManagerOf(MainActivity activity) {
        return Preconditions.checkNotNull(MainModule.fragmentManagerOf(activity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
