/*
 * Sets the service's package-private downloader field after construction.
 */
package com.zalvemex.datarepo.common;

public final class DownloadServiceInjector {
    public static void injectDownloader(DownloadService instance, ApkDownloader downloader) {
        instance.downloader = downloader;
    }
}
