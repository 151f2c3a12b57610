/*
 * Declares an AndroidInjector subcomponent for LoadingDialog, with an AndroidInjector.Builder
 * subclass that creates it for each dialog instance.
 */
package com.zalvemex.datarepo.base.di.module;

import com.zalvemex.datarepo.common.dialog.LoadingDialog;

import dagger.android.AndroidInjector;

public abstract class LoadingDialogModule {

    public interface LoadingDialogSubcomponent extends AndroidInjector<LoadingDialog> {
        abstract class LoadingDialogSubcomponentBuilder extends AndroidInjector.Builder<LoadingDialog> {
        }
    }
}
