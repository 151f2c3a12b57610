/*
 * Declares an AndroidInjector subcomponent for MerchantRankingActivity, with an
 * AndroidInjector.Builder subclass that creates it for each activity instance.
 */
package com.zalvemex.datarepo.base.di.module;

import com.zalvemex.datarepo.ui.market.activity.MerchantRankingActivity;

import dagger.android.AndroidInjector;

public abstract class MerchantRankingModule {

    public interface MerchantRankingActivitySubcomponent extends AndroidInjector<MerchantRankingActivity> {
        abstract class MerchantRankingActivitySubcomponentBuilder extends AndroidInjector.Builder<MerchantRankingActivity> {
        }
    }
}
