/*
 * Declares the AndroidInjector subcomponent, and its builder type, used to inject members into a
 * MeatFragment.
 */
package com.zalvemex.datarepo.ui.market.factory;

import com.zalvemex.datarepo.ui.market.fragment.MeatFragment;

import dagger.android.AndroidInjector;

public abstract class MeatFragmentModule {

    public interface MeatFragmentSubcomponent extends AndroidInjector<MeatFragment> {
        abstract class MeatFragmentSubcomponentBuilder extends AndroidInjector.Builder<MeatFragment> {
        }
    }
}
