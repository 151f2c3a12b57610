/*
 * Declares the AndroidInjector subcomponent, and its builder type, used to inject members into a
 * VehicleFragment.
 */
package com.zalvemex.datarepo.ui.market.factory;

import com.zalvemex.datarepo.ui.market.fragment.VehicleFragment;

import dagger.android.AndroidInjector;

public abstract class VehicleFragmentModule {

    public interface VehicleFragmentSubcomponent extends AndroidInjector<VehicleFragment> {
        abstract class VehicleFragmentSubcomponentBuilder extends AndroidInjector.Builder<VehicleFragment> {
        }
    }
}
