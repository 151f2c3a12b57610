/*
 * Declares an AndroidInjector subcomponent for GearChargeActivity, with an AndroidInjector.Builder
 * subclass that creates it for each activity instance.
 */
package com.zalvemex.datarepo.base.di.module;

import com.zalvemex.datarepo.ui.market.activity.GearChargeActivity;

import dagger.android.AndroidInjector;

public abstract class GearChargeModule {

    public interface GearChargeActivitySubcomponent extends AndroidInjector<GearChargeActivity> {
        abstract class GearChargeActivitySubcomponentBuilder extends AndroidInjector.Builder<GearChargeActivity> {
        }
    }
}
