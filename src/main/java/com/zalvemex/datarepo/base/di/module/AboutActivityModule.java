/*
 * Declares an AndroidInjector subcomponent for AboutActivity, with an AndroidInjector.Builder
 * subclass that creates it for each AboutActivity instance.
 */
package com.zalvemex.datarepo.base.di.module;

import com.zalvemex.datarepo.ui.setting.AboutActivity;

import dagger.android.AndroidInjector;

public abstract class AboutActivityModule {

    public interface AboutActivitySubcomponent extends AndroidInjector<AboutActivity> {
        abstract class AboutActivitySubcomponentBuilder extends AndroidInjector.Builder<AboutActivity> {
        }
    }
}
