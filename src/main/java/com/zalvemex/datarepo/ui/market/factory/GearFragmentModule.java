/*
 * Declares the AndroidInjector subcomponent, and its builder type, used to inject members into a
 * GearFragment.
 */
package com.zalvemex.datarepo.ui.market.factory;

import com.zalvemex.datarepo.ui.market.fragment.GearFragment;

import dagger.android.AndroidInjector;

public abstract class GearFragmentModule {

    public interface GearFragmentSubcomponent extends AndroidInjector<GearFragment> {
        abstract class GearFragmentSubcomponentBuilder extends AndroidInjector.Builder<GearFragment> {
        }
    }
}
