/*
 * Declares an AndroidInjector subcomponent for ChangePasswordActivity, with an
 * AndroidInjector.Builder subclass that creates it per activity instance.
 */
package com.zalvemex.datarepo.base.di.module;

import com.zalvemex.datarepo.ui.setting.ChangePasswordActivity;

import dagger.android.AndroidInjector;

public abstract class ChangePasswordModule {

    public interface ChangePasswordSubcomponent extends AndroidInjector<ChangePasswordActivity> {
        abstract class ChangePasswordSubcomponentBuilder extends AndroidInjector.Builder<ChangePasswordActivity> {
        }
    }
}
