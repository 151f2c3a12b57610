/*
 * Declares the AndroidInjector subcomponent, and its builder type, used to inject members into a
 * SettlementFragment.
 */
package com.zalvemex.datarepo.ui.market.factory;

import com.zalvemex.datarepo.ui.market.fragment.SettlementFragment;

import dagger.android.AndroidInjector;

public abstract class SettlementFragmentModule {

    public interface SettlementFragmentSubcomponent extends AndroidInjector<SettlementFragment> {
        abstract class SettlementFragmentSubcomponentBuilder extends AndroidInjector.Builder<SettlementFragment> {
        }
    }
}
