/*
 * Declares an AndroidInjector subcomponent for H5WebViewActivity, with an AndroidInjector.Builder
 * subclass that creates it per activity instance.
 */
package com.zalvemex.datarepo.base.di.module;

import com.zalvemex.datarepo.ui.h5.H5WebViewActivity;

import dagger.android.AndroidInjector;

public abstract class H5WebViewModule {

    public interface H5WebViewActivitySubcomponent extends AndroidInjector<H5WebViewActivity> {
        abstract class H5WebViewActivitySubcomponentBuilder extends AndroidInjector.Builder<H5WebViewActivity> {
        }
    }
}
