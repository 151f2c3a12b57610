/*
 * Declares an AndroidInjector subcomponent for MarketOperationActivity, with an
 * AndroidInjector.Builder subclass that creates it for each activity instance.
 */
package com.zalvemex.datarepo.base.di.module;

import com.zalvemex.datarepo.ui.market.MarketOperationActivity;

import dagger.android.AndroidInjector;

public abstract class MarketOperationModule {

    public interface MarketOperationActivitySubcomponent extends AndroidInjector<MarketOperationActivity> {
        abstract class MarketOperationActivitySubcomponentBuilder extends AndroidInjector.Builder<MarketOperationActivity> {
        }
    }
}
