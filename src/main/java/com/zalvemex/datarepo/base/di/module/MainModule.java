/*
 * Declares an AndroidInjector subcomponent for MainActivity, with an AndroidInjector.Builder
 * subclass that creates it per activity instance.
 */
package com.zalvemex.datarepo.base.di.module;

import com.zalvemex.datarepo.ui.main.MainActivity;

import dagger.android.AndroidInjector;

public abstract class MainModule {

    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
        abstract class MainActivitySubcomponentBuilder extends AndroidInjector.Builder<MainActivity> {
        }
    }
}
