/*
 * Declares an injector subcomponent for FinancialAnalysisFragment, along with the builder type
 * that creates that injector.
 */
package com.zalvemex.datarepo.ui.main.di;

import com.zalvemex.datarepo.ui.financial.fragment.FinancialAnalysisFragment;

import dagger.android.AndroidInjector;

public abstract class FinancialAnalysisFragmentModule {

    public interface Subcomponent extends AndroidInjector<FinancialAnalysisFragment> {
        abstract class Builder extends AndroidInjector.Builder<FinancialAnalysisFragment> {
        }
    }
}
