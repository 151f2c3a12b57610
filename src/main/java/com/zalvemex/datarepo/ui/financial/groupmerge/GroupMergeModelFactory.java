/*
 * Dependency-injection factory that builds a group merge model around the API service from its
 * provider. The instance method, the static method and get() all end in the same constructor call.
 */
package com.zalvemex.datarepo.ui.financial.groupmerge;

import com.zalvemex.datarepo.api.ApiService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GroupMergeModelFactory implements Factory<GroupMergeModel> {
    private final Provider<ApiService> modelProvider;

    public GroupMergeModelFactory(Provider<ApiService> modelProvider) {
        this.modelProvider = modelProvider;
    }

    /**
     * Delegates to the static overload with this factory's provider.
     */
    public GroupMergeModel provideModel() {
        return provideModel(modelProvider);
    }

    /**
     * Asks the provider for the service on every call, so each model gets the service current at
     * that moment.
     */
    public static GroupMergeModel provideModel(Provider<ApiService> modelProvider) {
        return new GroupMergeModel(modelProvider.get());
    }

    public static GroupMergeModelFactory create(Provider<ApiService> modelProvider) {
        return new GroupMergeModelFactory(modelProvider);
    }

    @Override
    public GroupMergeModel get() {
        return provideModel();
    }
}
