/*
 * Declares the AndroidInjector subcomponent, and its builder type, used to inject members into a
 * MarketListDialog.
 */
package com.zalvemex.datarepo.ui.market.factory;

import com.zalvemex.datarepo.ui.home.dialog.MarketListDialog;

import dagger.android.AndroidInjector;

public abstract class MarketListDialogModule {

    public interface MarketListDialogSubcomponent extends AndroidInjector<MarketListDialog> {
        abstract class MarketListDialogSubcomponentBuilder extends AndroidInjector.Builder<MarketListDialog> {
        }
    }
}
