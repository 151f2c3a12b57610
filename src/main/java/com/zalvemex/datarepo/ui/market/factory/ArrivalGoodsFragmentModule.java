/*
 * Declares the AndroidInjector subcomponent, and the builder type for it, through which an
 * ArrivalGoodsFragment receives members injection.
 */
package com.zalvemex.datarepo.ui.market.factory;

import com.zalvemex.datarepo.ui.market.fragment.ArrivalGoodsFragment;

import dagger.android.AndroidInjector;

public abstract class ArrivalGoodsFragmentModule {

    public interface ArrivalGoodsFragmentSubcomponent extends AndroidInjector<ArrivalGoodsFragment> {
        abstract class ArrivalGoodsFragmentSubcomponentBuilder extends AndroidInjector.Builder<ArrivalGoodsFragment> {
        }
    }
}
