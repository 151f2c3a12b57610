/*
 * Declares an injector subcomponent for DataReportFragment, along with the builder type that
 * creates that injector.
 */
package com.zalvemex.datarepo.ui.main.di;

import com.zalvemex.datarepo.ui.financial.fragment.DataReportFragment;

import dagger.android.AndroidInjector;

public abstract class DataReportFragmentModule {

    public interface Subcomponent extends AndroidInjector<DataReportFragment> {
        abstract class Builder extends AndroidInjector.Builder<DataReportFragment> {
        }
    }
}
