/*
 * Dagger-style provider that builds a new AmountFormatter on every get or b call. The factory
 * itself is the single shared instance returned by create.
 */
package com.zalvemex.datarepo.common;

import dagger.internal.Factory;

public final class AmountFormatterFactory implements Factory {
    private static final AmountFormatterFactory INSTANCE = new AmountFormatterFactory();

    public Object b() {
        return get();
    }

    public AmountFormatter get() {
        return newInstance();
    }

    public static AmountFormatter newInstance() {
        return new AmountFormatter();
    }

    public static AmountFormatterFactory create() {
        return INSTANCE;
    }
}
