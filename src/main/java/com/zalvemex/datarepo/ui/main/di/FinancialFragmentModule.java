/*
 * Declares an injector subcomponent for FinancialFragment, along with the builder type that
 * creates it.
 */
package com.zalvemex.datarepo.ui.main.di;

import com.zalvemex.datarepo.ui.financial.FinancialFragment;

import dagger.android.AndroidInjector;

public abstract class FinancialFragmentModule {

    public interface Subcomponent extends AndroidInjector<FinancialFragment> {
        abstract class Builder extends AndroidInjector.Builder<FinancialFragment> {
        }
    }
}
