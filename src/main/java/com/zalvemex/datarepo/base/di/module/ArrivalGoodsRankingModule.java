/*
 * Declares an AndroidInjector subcomponent for ArrivalGoodsRankingActivity, with a matching
 * AndroidInjector.Builder subclass that creates it for each activity instance.
 */
package com.zalvemex.datarepo.base.di.module;

import com.zalvemex.datarepo.ui.market.activity.ArrivalGoodsRankingActivity;

import dagger.android.AndroidInjector;

public abstract class ArrivalGoodsRankingModule {

    public interface ArrivalGoodsRankingActivitySubcomponent extends AndroidInjector<ArrivalGoodsRankingActivity> {
        abstract class ArrivalGoodsRankingActivitySubcomponentBuilder extends AndroidInjector.Builder<ArrivalGoodsRankingActivity> {
        }
    }
}
