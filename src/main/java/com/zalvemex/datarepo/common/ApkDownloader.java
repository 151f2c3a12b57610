/*
 * Downloads an APK over HTTP, shows its progress in a notification and opens the system installer
 * when it ends. startDownload posts the first notification and subscribes an Observable whose
 * emitter runs downloadFile. Each emitted DownloadProgress rebuilds notification 1, an error shows
 * a toast, and completion launches installApk. Both end paths clear pendingUrls and call the
 * DownloadCallback. cancel disposes every subscription. Every download writes the same file name
 * in PathConstants.DOWNLOAD_DIR.
 */
package com.zalvemex.datarepo.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.util.PathConstants;
import com.zalvemex.datarepo.util.SchedulerUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ApkDownloader {

    /**
     * Holds the running download subscriptions. cancel disposes it and sets it to null, and
     * startDownload recreates it, so the downloader still works after a cancel.
     */
    private io.reactivex.disposables.CompositeDisposable disposable;
    private Context context;
    /**
     * Built once with null progress, so it shows the indeterminate state. DownloadService passes
     * it to startForeground with the same id 1 that later updates use.
     */
    private final Notification notification;
    private NotificationManager notificationManager;

    ApkDownloader(Context context) {
        this.context = context;
        disposable = new io.reactivex.disposables.CompositeDisposable();
        notification = buildNotification(context, null);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    Notification getNotification() {
        return this.notification;
    }

    /**
     * With progress and a positive size, the text shows a percentage and the bar shows bytes.
     * Otherwise, including a contentLength of -1 for an unknown size, it shows an indeterminate
     * bar. Example: 2,500,000 of 10,000,000 bytes gives 0.25 × 100, so "25%".
     */
    private Notification buildNotification(Context context, DownloadProgress progress) {
        // The channel is registered first because on Android O and later a notification needs an
        // existing channel with the id passed to the builder.
        createChannel(context);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "data_repo_channel_id");
        builder.setSmallIcon(R.drawable.ic_home);
        builder.setContentTitle(context.getString(R.string.app_name));
        if (progress != null && progress.totalBytes > 0) {
            builder.setContentText((int) (progress.downloadedBytes * 1.0f / progress.totalBytes * 100) + "%");
            builder.setProgress((int) progress.totalBytes, (int) progress.downloadedBytes, false);
        } else {
            builder.setProgress(100, 0, true);
            builder.setContentText(context.getText(R.string.text_downloading));
        }

        return builder.build();
    }

    /**
     * URLs being downloaded. downloadFile checks this list to skip repeats, and both end handlers
     * clear it entirely.
     */
    private List<String> pendingUrls = new ArrayList<>();

    /**
     * 创建Nofication Channel
     */
    private void createChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // 创建 NotificationChannel
            NotificationChannel mChannel = new NotificationChannel("data_repo_channel_id", "data_repo_channel_name", NotificationManager.IMPORTANCE_LOW);
            // 开启指示灯, 如果设备有的话
            mChannel.enableLights(true);
            // 设置渠道描述
            mChannel.setDescription("示例应用Notification Channel");

            // 创建渠道
            notificationManager.createNotificationChannel(mChannel);
        }
    }

    void startDownload(String url, DownloadCallback callback) {
        notificationManager.notify(1, this.notification);
        if (disposable == null) {
            disposable = new io.reactivex.disposables.CompositeDisposable();
        }
        disposable.add(subscribeDownload(url, callback));
    }

    private io.reactivex.disposables.Disposable subscribeDownload(String url, DownloadCallback callback) {
        // Threads come from SchedulerUtils.applySchedulers. The create lambda runs the blocking
        // downloadFile once per subscription.
        return io.reactivex.Observable.<DownloadProgress>create(emitter -> downloadFile(url, emitter))
                    .compose(SchedulerUtils.applySchedulers())
                    .subscribe(
                            this::updateNotification,
                            throwable -> onDownloadError(callback, throwable),
                            () -> onDownloadComplete(callback)
                    );
    }

    private void downloadFile(String urlStr, io.reactivex.ObservableEmitter<DownloadProgress> emitter) throws Exception {
        // A URL already in the list returns without emitting, so that request neither updates the
        // notification nor reaches its callback.
        if (pendingUrls.contains(urlStr)) {
            return;
        }

        pendingUrls.add(urlStr);

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .readTimeout(10000, TimeUnit.MILLISECONDS)
                .writeTimeout(10000, TimeUnit.MILLISECONDS)
                .build();

        // Accept-Encoding identity asks the server for uncompressed bytes, so contentLength
        // matches the bytes read and the percentage holds.
        Request request = new Request.Builder()
                .url(urlStr)
                .addHeader("Accept-Encoding", "identity")
                .get()
                .build();
        Call call = okHttpClient.newCall(request);

        DownloadProgress progress = new DownloadProgress();

        // execute blocks the calling thread. Any status other than 200, including other 2xx codes,
        // closes the response and fails the Observable, which routes to onDownloadError.
        Response response = call.execute();
        if (response.code() != 200) {
            response.close();
            throw new RuntimeException("下载失败");
        }
        try (InputStream inputStream = response.body().byteStream()) {
            long fileLength = response.body().contentLength();

            File file = new File(PathConstants.DOWNLOAD_DIR, "DataRepo.apk");
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            try (OutputStream out = new FileOutputStream(file)) {

                int progressValue = 0;
                progress.downloadedBytes = progressValue;
                progress.totalBytes = fileLength;
                progress.filePath = file.getAbsolutePath();
                // A first emission with zero bytes lets the notification switch to the percentage
                // view before any data arrives.
                emitter.onNext(progress);

                int hasRead;
                byte[] buffer = new byte[4096];

                while ((hasRead = inputStream.read(buffer)) != -1) {
                    out.write(buffer, 0, hasRead);
                    // The same DownloadProgress object is mutated and re-emitted after each read
                    // of up to 4096 bytes. Consumers therefore see its latest values, not a
                    // snapshot.
                    progressValue += hasRead;
                    progress.downloadedBytes = progressValue;

                    emitter.onNext(progress);
                }

                emitter.onComplete();
                out.flush();
                out.close();

                emitter.onComplete();
            }
        }
    }

    private void updateNotification(DownloadProgress progress) throws Exception {
        notificationManager.notify(1, buildNotification(context, progress));
    }

    /**
     * On failure the stack trace is printed, a toast is shown and pendingUrls is emptied so the
     * URL can be requested again. The callback lets DownloadService stop itself.
     */
    private void onDownloadError(DownloadCallback callback, Throwable throwable) throws Exception {
        throwable.printStackTrace();
        Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();

        pendingUrls.clear();
        if (callback != null) {
            callback.onFinished();
        }
    }

    /**
     * Rebuilds the path from the same constants as downloadFile instead of reading filePath, so
     * both must keep the same directory and name.
     */
    private void onDownloadComplete(DownloadCallback callback) throws Exception {

        File file = new File(PathConstants.DOWNLOAD_DIR, "DataRepo.apk");
        // 安装apk
        installApk(context, file);
        if (callback != null) {
            callback.onFinished();
        }

        pendingUrls.clear();
    }

    private void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        //Android 7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // NEW_TASK is needed because the context here may be a service or application context
            // rather than an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            uri = Uri.fromFile(file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void cancel() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    class DownloadProgress {
        long downloadedBytes;
        long totalBytes;
        String filePath;
    }

    interface DownloadCallback {
        void onFinished();
    }
}
