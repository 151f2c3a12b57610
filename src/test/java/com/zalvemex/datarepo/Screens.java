package com.zalvemex.datarepo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Drives the app the way a person does: screens start from the intents the app itself builds,
 * and time passes on the main looper while the network and timers run on their own threads.
 */
public final class Screens {

    private Screens() {
    }

    /** Points the app at the stub server; the app reads the setting when it builds its network chain. */
    public static StubServer serve(StubServer server) {
        System.setProperty("datarepo.api.url", server.url());
        return server;
    }

    /** The stub server with its default data set, serving the app during each test. */
    public static final class Server extends ExternalResource {
        public StubServer server;

        @Override
        protected void before() {
            server = serve(StubServer.start());
        }

        @Override
        protected void after() {
            server.stop();
        }
    }

    /** Logs in on the Login screen the launcher opens; returns the intent the login starts. */
    public static Intent logIn(String user, String password) {
        start(launcherIntent());
        Activity login = start(nextStartedActivity());
        ((EditText) login.findViewById(R.id.et_user_name)).setText(user);
        ((EditText) login.findViewById(R.id.et_user_pwd)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
        return nextStartedActivity();
    }

    /** The intent the launcher icon sends. */
    public static Intent launcherIntent() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /**
     * Creates, starts and resumes the activity the intent names. ButterKnife's click debounce turns
     * itself on again through the main looper, which a test that ended right after a click never
     * ran; it is turned on here.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Lets the main looper run until the condition holds; fails after ten seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next activity the app starts and returns its intent. */
    public static Intent nextStartedActivity() {
        Intent[] next = new Intent[1];
        waitFor("a started activity", () ->
                (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits for a toast with the given text. */
    public static void waitForToast(String text) {
        waitFor("toast " + text, () -> ShadowToast.showedToast(text));
    }
}
