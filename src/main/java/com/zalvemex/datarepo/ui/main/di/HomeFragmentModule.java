/*
 * Declares an injector subcomponent for HomeFragment, along with the builder type that creates it.
 */
package com.zalvemex.datarepo.ui.main.di;

import com.zalvemex.datarepo.ui.home.HomeFragment;

import dagger.android.AndroidInjector;

public abstract class HomeFragmentModule {

    public interface Subcomponent extends AndroidInjector<HomeFragment> {
        abstract class Builder extends AndroidInjector.Builder<HomeFragment> {
        }
    }
}
