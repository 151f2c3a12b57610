/*
 * Declares an AndroidInjector subcomponent for LoginActivity, with an AndroidInjector.Builder
 * subclass that creates it per activity instance.
 */
package com.zalvemex.datarepo.base.di.module;

import com.zalvemex.datarepo.ui.setting.LoginActivity;

import dagger.android.AndroidInjector;

public abstract class LoginModule {

    public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
        abstract class LoginActivitySubcomponentBuilder extends AndroidInjector.Builder<LoginActivity> {
        }
    }
}
