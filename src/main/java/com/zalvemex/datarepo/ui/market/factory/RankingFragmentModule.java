/*
 * Declares the AndroidInjector subcomponent, and its builder type, used to inject members into a
 * RankingFragment.
 */
package com.zalvemex.datarepo.ui.market.factory;

import com.zalvemex.datarepo.ui.market.fragment.RankingFragment;

import dagger.android.AndroidInjector;

public abstract class RankingFragmentModule {

    public interface RankingFragmentSubcomponent extends AndroidInjector<RankingFragment> {
        abstract class RankingFragmentSubcomponentBuilder extends AndroidInjector.Builder<RankingFragment> {
        }
    }
}
