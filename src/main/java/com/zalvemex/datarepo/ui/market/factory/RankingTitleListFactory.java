/*
 * Supplies the list of title strings from RentModule.provideManagementTitles for a Context taken
 * from its provider. Every get fetches the context again and rebuilds through the module, and a
 * null result is rejected.
 */
package com.zalvemex.datarepo.ui.market.factory;

import android.content.Context;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RankingTitleListFactory implements Factory<List<String>> {
    private final Provider<Context> contextProvider;

    public RankingTitleListFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public List<String> get() {
        return createTitles();
    }

    public List<String> createTitles() {
        return createTitles(contextProvider);
    }

    /**
     * Static path used without an instance; reads the context provider once per call.
     */
    public static List<String> createTitles(Provider<Context> contextProvider) {
        return provideTitles(contextProvider.get());
    }

    public static RankingTitleListFactory create(Provider<Context> contextProvider) {
        return new RankingTitleListFactory(contextProvider);
    }

    public static List<String> provideTitles(Context context) {
        // Throws NullPointerException with this message if the module yields null instead of a
        // list.
        return Preconditions.checkNotNull(RentModule.provideManagementTitles(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
