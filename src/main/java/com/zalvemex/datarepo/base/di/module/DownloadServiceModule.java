/*
 * Declares an AndroidInjector subcomponent for DownloadService, with an AndroidInjector.Builder
 * subclass that creates it per service instance.
 */
package com.zalvemex.datarepo.base.di.module;

import com.zalvemex.datarepo.common.DownloadService;

import dagger.android.AndroidInjector;

public abstract class DownloadServiceModule {

    public interface DownloadServiceSubcomponent extends AndroidInjector<DownloadService> {
        abstract class DownloadServiceSubcomponentBuilder extends AndroidInjector.Builder<DownloadService> {
        }
    }
}
