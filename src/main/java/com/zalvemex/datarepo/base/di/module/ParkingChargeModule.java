/*
 * Declares an AndroidInjector subcomponent for ParkingChargeActivity, with an
 * AndroidInjector.Builder subclass that creates it for each activity instance.
 */
package com.zalvemex.datarepo.base.di.module;

import com.zalvemex.datarepo.ui.market.activity.ParkingChargeActivity;

import dagger.android.AndroidInjector;

public abstract class ParkingChargeModule {

    public interface ParkingChargeActivitySubcomponent extends AndroidInjector<ParkingChargeActivity> {
        abstract class ParkingChargeActivitySubcomponentBuilder extends AndroidInjector.Builder<ParkingChargeActivity> {
        }
    }
}
