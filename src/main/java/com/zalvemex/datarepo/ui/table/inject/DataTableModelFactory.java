/*
 * Dagger factory that builds a new DataTableModel around the ApiService from its provider on every
 * get call.
 */
package com.zalvemex.datarepo.ui.table.inject;

import com.zalvemex.datarepo.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataTableModelFactory implements Factory<DataTableModel> {
    private final Provider<ApiService> apiProvider;

    public DataTableModelFactory(Provider<ApiService> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public DataTableModel get() {
        return newInstance(apiProvider);
    }

    /**
     * Both get and outside callers build through this static method, which reads the provider at
     * the moment of construction.
     */
    public static DataTableModel newInstance(Provider<ApiService> apiProvider) {
        return new DataTableModel(apiProvider.get());
    }

    public static DataTableModelFactory create(Provider<ApiService> apiProvider) {
        return new DataTableModelFactory(apiProvider);
    }
}
