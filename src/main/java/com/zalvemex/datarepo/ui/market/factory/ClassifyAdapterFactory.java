/*
 * Produces a ClassifyTitleAdapter from a Context and a title list. Both come from providers that
 * are queried on every get, and the final adapter comes from a RentModule method behind a null
 * check. get, the instance createAdapter and the static createAdapter all end in provideAdapter.
 */
package com.zalvemex.datarepo.ui.market.factory;

import android.content.Context;

import com.zalvemex.datarepo.ui.market.adapter.ClassifyTitleAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the adapter through RentModule.provideManagementAdapterD. TrendAdapterFactory builds the
 * same type through provideRentAdapterD instead.
 */
public final class ClassifyAdapterFactory implements Factory<ClassifyTitleAdapter> {
    /**
     * Read on each build; the factory keeps no cached adapter.
     */
    private final Provider<Context> contextProvider;
    private final Provider<List<String>> listProvider;

    public ClassifyAdapterFactory(Provider<Context> contextProvider, Provider<List<String>> listProvider) {
        this.contextProvider = contextProvider;
        this.listProvider = listProvider;
    }

    @Override
    public ClassifyTitleAdapter get() {
        return createAdapter();
    }

    public ClassifyTitleAdapter createAdapter() {
        return createAdapter(contextProvider, listProvider);
    }

    /**
     * Static entry point for callers that hold the providers but no factory; the context is
     * fetched before the list.
     */
    public static ClassifyTitleAdapter createAdapter(Provider<Context> contextProvider, Provider<List<String>> listProvider) {
        return provideAdapter(contextProvider.get(), listProvider.get());
    }

    /**
     * Wraps the given providers without calling them; nothing is built until get.
     */
    public static ClassifyAdapterFactory create(Provider<Context> contextProvider, Provider<List<String>> listProvider) {
        return new ClassifyAdapterFactory(contextProvider, listProvider);
    }

    public static ClassifyTitleAdapter provideAdapter(Context context, List<String> list) {
        // Dagger's checkNotNull throws NullPointerException with this message if the module
        // returns null.
        return Preconditions.checkNotNull(RentModule.provideManagementAdapterD(context, list), "Cannot return null from a non-@Nullable @Provides method");
    }
}
