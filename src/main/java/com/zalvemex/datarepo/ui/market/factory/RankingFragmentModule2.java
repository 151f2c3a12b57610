/*
 * Declares an injector contract for RankingFragment: Builder extends
 * AndroidInjector<RankingFragment>, and its nested abstract BaseBuilder is the matching builder
 * type.
 */
package com.zalvemex.datarepo.ui.market.factory;

import com.zalvemex.datarepo.ui.market.fragment.RankingFragment;

import dagger.android.AndroidInjector;

public abstract class RankingFragmentModule2 {

    public interface Builder extends AndroidInjector<RankingFragment> {

        abstract class BaseBuilder extends AndroidInjector.Builder<RankingFragment> {}
    }
}
