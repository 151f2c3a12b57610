/*
 * Dagger factory for ApkDownloader. get and createDownloader take a Context from the provider,
 * while createFromContext takes one directly. Each call builds a new downloader with its own
 * notification and subscription set.
 */
package com.zalvemex.datarepo.common;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApkDownloaderFactory implements Factory<ApkDownloader> {
    private Provider<Context> contextProvider;

    public ApkDownloaderFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ApkDownloader get() {
        return createDownloader();
    }

    public ApkDownloader createDownloader() {
        return newInstance(contextProvider);
    }

    public static ApkDownloader newInstance(Provider<Context> contextProvider) {
        return new ApkDownloader(contextProvider.get());
    }

    public static ApkDownloader createFromContext(Context context) {
        return new ApkDownloader(context);
    }
}
