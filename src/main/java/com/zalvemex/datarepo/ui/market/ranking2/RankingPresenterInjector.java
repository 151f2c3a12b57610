/*
 * Sets RankingPresenter's package-private context when RankingPresenterFactory builds an instance.
 */
package com.zalvemex.datarepo.ui.market.ranking2;

import android.content.Context;

public final class RankingPresenterInjector {

    public static void injectContext(RankingPresenter instance, Context context) {
        instance.context = context;
    }
}
