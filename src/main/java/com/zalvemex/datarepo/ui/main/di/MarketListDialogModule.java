/*
 * Declares an injector subcomponent for MarketListDialog, along with the builder type that creates
 * it.
 */
package com.zalvemex.datarepo.ui.main.di;

import com.zalvemex.datarepo.ui.home.dialog.MarketListDialog;

import dagger.android.AndroidInjector;

public abstract class MarketListDialogModule {

    public interface Subcomponent extends AndroidInjector<MarketListDialog> {
        abstract class Builder extends AndroidInjector.Builder<MarketListDialog> {
        }
    }

}
