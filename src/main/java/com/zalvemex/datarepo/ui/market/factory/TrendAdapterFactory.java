/*
 * get passes through the instance and static createAdapter methods to provideAdapter. That call
 * fetches a Context and a title list from the providers and hands them to the RentModule builder
 * named in the class comment. A null adapter is rejected.
 */
package com.zalvemex.datarepo.ui.market.factory;

import android.content.Context;

import com.zalvemex.datarepo.ui.market.adapter.ClassifyTitleAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Same shape as ClassifyAdapterFactory, but the adapter comes from RentModule.provideRentAdapterD.
 */
public final class TrendAdapterFactory implements Factory<ClassifyTitleAdapter> {
    /**
     * Both providers are queried on every get, so each call can see fresh values.
     */
    private final Provider<Context> contextProvider;
    private final Provider<List<String>> listProvider;

    public TrendAdapterFactory(Provider<Context> contextProvider, Provider<List<String>> listProvider) {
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

    public static ClassifyTitleAdapter createAdapter(Provider<Context> contextProvider, Provider<List<String>> listProvider) {
        // The context provider is read before the list provider.
        return provideAdapter(contextProvider.get(), listProvider.get());
    }

    /**
     * Only stores the providers; no adapter is built until get runs.
     */
    public static TrendAdapterFactory create(Provider<Context> contextProvider, Provider<List<String>> listProvider) {
        return new TrendAdapterFactory(contextProvider, listProvider);
    }

    public static ClassifyTitleAdapter provideAdapter(Context context, List<String> list) {
        // Dagger's checkNotNull throws NullPointerException with this message if the module
        // returns null.
        return Preconditions.checkNotNull(RentModule.provideRentAdapterD(context, list), "Cannot return null from a non-@Nullable @Provides method");
    }
}
