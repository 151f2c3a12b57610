/*
 * Declares an AndroidInjector subcomponent for LauncherActivity, with an AndroidInjector.Builder
 * subclass that creates it per activity instance.
 */
package com.zalvemex.datarepo.base.di.module;

import com.zalvemex.datarepo.ui.setting.LauncherActivity;

import dagger.android.AndroidInjector;

public abstract class LauncherModule {

    public interface LauncherActivitySubcomponent extends AndroidInjector<LauncherActivity> {
        abstract class LauncherActivitySubcomponentBuilder extends AndroidInjector.Builder<LauncherActivity> {
        }
    }
}
