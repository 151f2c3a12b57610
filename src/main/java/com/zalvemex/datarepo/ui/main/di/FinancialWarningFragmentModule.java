/*
 * Declares an injector subcomponent for FinancialWarningFragment, along with the builder type that
 * creates that injector.
 */
package com.zalvemex.datarepo.ui.main.di;

import com.zalvemex.datarepo.ui.financial.fragment.FinancialWarningFragment;

import dagger.android.AndroidInjector;

public abstract class FinancialWarningFragmentModule {

    public interface Subcomponent extends AndroidInjector<FinancialWarningFragment> {
        abstract class Builder extends AndroidInjector.Builder<FinancialWarningFragment> {
        }
    }
}
