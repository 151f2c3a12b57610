/*
 * Foreground service that reads the "download_url" extra from its start intent and hands the URL
 * to the injected ApkDownloader, acting as its callback. A null intent, an empty URL or a finished
 * download stops the service, and onDestroy cancels the subscriptions.
 */
package com.zalvemex.datarepo.common;

import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import com.zalvemex.datarepo.R;

import dagger.android.DaggerService;

public class DownloadService extends DaggerService implements
        ApkDownloader.DownloadCallback {

    ApkDownloader downloader;

    @Override
    public void onCreate() {
        super.onCreate();
        // DaggerService performs injection inside super.onCreate, so that call must come before
        // downloader is read. Id 1 matches the id the downloader updates, so progress replaces
        // this notification.
        startForeground(1, downloader.getNotification());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final String url = intent == null ? null : intent.getStringExtra("download_url");
        if (TextUtils.isEmpty(url)) {
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }
        Toast.makeText(this, getString(R.string.text_downloading), Toast.LENGTH_SHORT).show();
        downloader.startDownload(url, this);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onFinished() {
        stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        downloader.cancel();
    }
}
