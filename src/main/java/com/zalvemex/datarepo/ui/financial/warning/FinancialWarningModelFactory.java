/*
 * Dependency-injection factory that builds a financial warning model around the API service from
 * its provider. get() and both provideModel methods end in the same constructor call.
 */
package com.zalvemex.datarepo.ui.financial.warning;

import com.zalvemex.datarepo.api.ApiService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FinancialWarningModelFactory implements Factory<FinancialWarningModel> {
    private final Provider<ApiService> modelProvider;

    public FinancialWarningModelFactory(Provider<ApiService> modelProvider) {
        this.modelProvider = modelProvider;
    }

    /**
     * Delegates to the static overload with this factory's provider.
     */
    public FinancialWarningModel provideModel() {
        return provideModel(modelProvider);
    }

    /**
     * Asks the provider for the service on every call.
     */
    public static FinancialWarningModel provideModel(Provider<ApiService> modelProvider) {
        return new FinancialWarningModel(modelProvider.get());
    }

    public static FinancialWarningModelFactory create(Provider<ApiService> modelProvider) {
        return new FinancialWarningModelFactory(modelProvider);
    }

    @Override
    public FinancialWarningModel get() {
        return provideModel();
    }
}
