/*
 * Before each test, the stub server's default data gets a newer version entry, 1.3.0 with
 * versionCode 4, whose package is the APK text, and that data is served from a temp file. The
 * launcher is started, and setup waits until an UpdateDialog has a view, keeping that dialog.
 * Tests then cancel, or tap update and answer the storage permission through answerPermission,
 * which plays the system's part. On a grant, the test runs DownloadService by hand and checks the
 * notification, the installer intent and the downloaded file's text. The server is stopped after
 * each test.
 */
package com.zalvemex.datarepo.ui.setting;

import static com.zalvemex.datarepo.Screens.launcherIntent;
import static com.zalvemex.datarepo.Screens.nextStartedActivity;
import static com.zalvemex.datarepo.Screens.serve;
import static com.zalvemex.datarepo.Screens.start;
import static com.zalvemex.datarepo.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.common.DownloadService;
import com.zalvemex.datarepo.common.dialog.UpdateDialog;
import com.zalvemex.datarepo.util.PathConstants;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

/** A newer version on the server shows the update dialog; update downloads and installs it. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    /**
     * The text served as the new version's package; the granted test reads the downloaded file
     * back and compares it with this.
     */
    private static final String APK = "APK 1.3.0";

    private StubServer server;
    private LauncherActivity launcher;
    private UpdateDialog dialog;

    @Before
    public void startWithNewerVersion() throws Exception {
        // Starts from the stub server's default data and adds the newer version, versionCode 4, to
        // its versions array.
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(StubServer.DEFAULT_DATA), StandardCharsets.UTF_8));
        JSONObject newer = new JSONObject();
        newer.put("id", 4);
        newer.put("os", 1);
        newer.put("versionCode", 4);
        newer.put("versionName", "1.3.0");
        newer.put("describe", "新增数据报表");
        // The package goes in as Base64 of the UTF-8 bytes of APK.
        newer.put("apkBase64", Base64.getEncoder().encodeToString(APK.getBytes(StandardCharsets.UTF_8)));
        data.getJSONArray("versions").add(newer);
        // Written to a temp file so the default data stays unchanged for the other tests.
        Path file = Files.createTempFile("data", ".json");
        Files.write(file, data.toJSONString().getBytes(StandardCharsets.UTF_8));
        server = serve(StubServer.start(file));

        launcher = start(launcherIntent());
        // The dialog appears after the launcher's version check; a non-null view shows it has been
        // created, and the loop keeps the UpdateDialog it finds.
        waitFor("the update dialog", () -> {
            for (Fragment f : launcher.getSupportFragmentManager().getFragments()) {
                if (f instanceof UpdateDialog && f.getView() != null) {
                    dialog = (UpdateDialog) f;
                }
            }
            return dialog != null;
        });
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Answers the storage permission request the way the user does. */
    private void answerPermission(boolean grant) {
        // The permission request first shows up as a started activity with
        // ACTION_REQUEST_PERMISSIONS.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        if (grant) {
            // Granting the permission in the shadow application makes later permission checks see
            // it as granted, not just the callback's result.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // Delivers the answer to the launcher as the system would, using the request's own code
        // and permissions.
        launcher.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
    }

    @Test
    public void cancelGoesOnToLogin() {
        assertEquals("新增数据报表", ((TextView) dialog.getView().findViewById(R.id.desc_tv)).getText().toString());
        dialog.getView().findViewById(R.id.cancel_tv).performClick();

        assertEquals(LoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedPermissionGoesOnToLogin() {
        dialog.getView().findViewById(R.id.update_tv).performClick();
        // Update asks for storage permission, and refusing it goes on to Login.
        answerPermission(false);

        assertEquals(LoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void grantedPermissionDownloadsTheApkAndStartsTheInstaller() throws Exception {
        dialog.getView().findViewById(R.id.update_tv).performClick();
        answerPermission(true);

        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        // The launcher finishes once the download service is started.
        assertTrue(launcher.isFinishing());
        // Robolectric records started services without running them, so the service is built here
        // and given one start command with startId 1.
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The download posts a notification.
        assertFalse(shadowOf(notifications).getAllNotifications().isEmpty());

        // When the download ends, the service starts the package installer for the file.
        Intent installer = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The file lands in DOWNLOAD_DIR as DataRepo.apk and holds the served bytes.
        File apk = new File(PathConstants.DOWNLOAD_DIR, "DataRepo.apk");
        assertEquals(APK, new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }
}
