/*
 * Launcher tests against one StubServer shared by the class, started before the first test and
 * stopped after the last. Each test hands the server to Screens with serve before starting the
 * launcher. The unreachable case instead points datarepo.api.url at port 1 on the loopback
 * address, so the launcher's call fails. Without a stored token the launcher goes to Login, a
 * stored LoginInfo sends it to Main, and a failed call toasts and still goes to Login.
 */
package com.zalvemex.datarepo.ui.setting;

import static com.zalvemex.datarepo.Screens.launcherIntent;
import static com.zalvemex.datarepo.Screens.nextStartedActivity;
import static com.zalvemex.datarepo.Screens.serve;
import static com.zalvemex.datarepo.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zalvemex.datarepo.common.PrefsStore;
import com.zalvemex.datarepo.ui.main.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The launcher checks for an update, then opens Login, or Main when a token is stored. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void withoutTokenOpensLoginAndFinishes() {
        serve(server);
        Activity launcher = start(launcherIntent());

        assertEquals(LoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void withStoredTokenOpensMain() {
        serve(server);
        // A stored LoginInfo with both tokens is what sends the launcher to Main.
        new PrefsStore(RuntimeEnvironment.getApplication())
                .put("LoginInfo", "{\"access_token\":\"t1\",\"refresh_token\":\"r1\"}");
        start(launcherIntent());

        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unreachableServerShowsMessageAndGoesOn() {
        System.setProperty("datarepo.api.url", "http://127.0.0.1:1/");
        start(launcherIntent());

        assertEquals(LoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
    }
}
