/*
 * Declares an AndroidInjector subcomponent for DuPontanAlysisActivity, with an
 * AndroidInjector.Builder subclass that creates it for each activity instance.
 */
package com.zalvemex.datarepo.base.di.module;

import com.zalvemex.datarepo.ui.dupontanalysis.DuPontanAlysisActivity;

import dagger.android.AndroidInjector;

public abstract class DuPontAnalysisModule {

    public interface DuPontAnalysisActivitySubcomponent extends AndroidInjector<DuPontanAlysisActivity> {
        abstract class DuPontAnalysisActivitySubcomponentBuilder extends AndroidInjector.Builder<DuPontanAlysisActivity> {
        }
    }
}
