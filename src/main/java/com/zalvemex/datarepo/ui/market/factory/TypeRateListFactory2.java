/*
 * A single input-free factory that returns the type-rate list from
 * RentModule.provideEmptyTypeRateList. get and the static methods chain to the same null-checked
 * call.
 */
package com.zalvemex.datarepo.ui.market.factory;

import com.zalvemex.datarepo.bean.TypeRateData;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TypeRateListFactory2 implements Factory<List<TypeRateData>> {
    /**
     * One shared instance is enough because the class holds no fields.
     */
    private static final TypeRateListFactory2 instance = new TypeRateListFactory2();

    @Override
    public List<TypeRateData> get() {
        return createTypeRates();
    }

    public List<TypeRateData> createTypeRates() {
        return provideTypeRates();
    }

    public static List<TypeRateData> provideTypeRates() {
        return provideTypeRateList();
    }

    public static TypeRateListFactory2 getInstance() {
        return instance;
    }

    public static List<TypeRateData> provideTypeRateList() {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(RentModule.provideEmptyTypeRateList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
