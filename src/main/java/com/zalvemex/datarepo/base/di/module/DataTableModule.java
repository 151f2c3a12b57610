/*
 * Declares an AndroidInjector subcomponent for DataTableActivity, with an AndroidInjector.Builder
 * subclass that creates it per activity instance.
 */
package com.zalvemex.datarepo.base.di.module;

import com.zalvemex.datarepo.ui.table.DataTableActivity;

import dagger.android.AndroidInjector;

public abstract class DataTableModule {

    public interface DataTableActivitySubcomponent extends AndroidInjector<DataTableActivity> {
        abstract class DataTableActivitySubcomponentBuilder extends AndroidInjector.Builder<DataTableActivity> {}
    }

}
