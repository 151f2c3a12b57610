/*
 * Tests of login, change password, the personal centre, about and token refresh against the
 * Screens.Server backend rule. Screens.logIn returns the Main intent a login produces. The helpers
 * here open Login through the launcher, type into fields, look for a LoadingDialog, and read the
 * LoginInfo and UserInfo values the app keeps in PrefsStore. Tests that submit a password change
 * twice wait just over a second between the submits. The token tests expire the backend's access
 * tokens, or spend the refresh token, before a call. They then check that the call still gets its
 * answer, or that the session is cleared and Login opens.
 */
package com.zalvemex.datarepo.ui.setting;

import static com.zalvemex.datarepo.Screens.launcherIntent;
import static com.zalvemex.datarepo.Screens.logIn;
import static com.zalvemex.datarepo.Screens.nextStartedActivity;
import static com.zalvemex.datarepo.Screens.start;
import static com.zalvemex.datarepo.Screens.waitFor;
import static com.zalvemex.datarepo.Screens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.Screens;
import com.zalvemex.datarepo.common.PrefsStore;
import com.zalvemex.datarepo.common.dialog.LoadingDialog;
import com.zalvemex.datarepo.ui.main.MainActivity;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Log in, change password, personal centre, about, token refresh; each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Rule
    public final Screens.Server backend = new Screens.Server();

    /** The launcher, with no stored token, opens Login. */
    private static Activity loginScreen() {
        // Starting the intent the launcher recorded gives the screen it chose.
        start(launcherIntent());
        return start(nextStartedActivity());
    }

    /**
     * setText alone is enough for the screen to react, as the button-enabled checks below show.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }


    /**
     * Pending transactions run first so that a dialog just shown or just removed is seen; isAdded
     * filters out any listed fragment that is not attached.
     */
    private static boolean loadingShown(Activity screen) {
        FragmentManager fragments = ((FragmentActivity) screen).getSupportFragmentManager();
        fragments.executePendingTransactions();
        for (Fragment fragment : fragments.getFragments()) {
            if (fragment instanceof LoadingDialog && fragment.isAdded()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the value the app stored under the key; the tests below expect an empty string for a
     * cleared session.
     */
    private static String stored(String key) {
        return new PrefsStore(RuntimeEnvironment.getApplication()).get(key);
    }

    /**
     * Started directly rather than through Main, so the tests need only a stored login.
     */
    private static Activity personalCentre() {
        return start(new Intent(RuntimeEnvironment.getApplication(), PersonalCentreActivity.class));
    }

    @Test
    public void logInStoresSessionAndOpensMain() {
        // With an ordinary password, the Main intent carries no ToChangePassword flag, and both
        // the session and the user are stored.
        Intent main = logIn("admin", "admin123");

        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertFalse(main.getBooleanExtra("ToChangePassword", false));
        assertTrue(stored("LoginInfo").contains("access_token"));
        assertTrue(stored("UserInfo").contains("admin"));
    }

    @Test
    public void passwordEqualToUserNameOpensChangePasswordOverMain() {
        // A password equal to the user name sets ToChangePassword, and starting Main then opens
        // Change Password over it.
        Intent main = logIn("zhangsan", "zhangsan");
        assertTrue(main.getBooleanExtra("ToChangePassword", false));

        start(main);
        assertEquals(ChangePasswordActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginButtonAndMessagesFollowTheFields() {
        Activity login = loginScreen();
        TextView button = login.findViewById(R.id.bt_login);
        assertFalse(button.isEnabled());

        type(login, R.id.et_user_name, "admin");
        // Blanks count as no password, so the button stays disabled. performClick still runs the
        // click listener on a disabled view, so this click tests the listener's own check.
        type(login, R.id.et_user_pwd, "   ");
        assertFalse(button.isEnabled());
        button.performClick();
        waitForToast("请输入密码");

        type(login, R.id.et_user_pwd, "wrong");
        assertTrue(button.isEnabled());
        button.performClick();
        // Checked straight after the click, before the toast wait, while the login call is still
        // running.
        assertTrue("loading shows while the call runs", loadingShown(login));
        waitForToast("用户名或密码错误");
        assertFalse("loading goes after it", loadingShown(login));
        // A refused login stores no user.
        assertEquals("", stored("UserInfo"));
    }

    @Test
    public void personalCentreShowsUserAndOpensItsScreens() {
        logIn("admin", "admin123");
        Activity centre = personalCentre();
        assertEquals("admin", ((TextView) centre.findViewById(R.id.tv_name)).getText().toString());

        centre.findViewById(R.id.layout_button_change_pwd).performClick();
        assertEquals(ChangePasswordActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        centre.findViewById(R.id.layout_button_about).performClick();
        assertEquals(AboutActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        // Logging out starts Login, finishes the centre and clears LoginInfo.
        centre.findViewById(R.id.tv_button_login_out).performClick();
        assertEquals(LoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertTrue(centre.isFinishing());
        assertEquals("", stored("LoginInfo"));
    }

    @Test
    public void aboutShowsVersionNameAndUpArrowCloses() {
        Activity about = start(new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class));
        assertEquals("1.2.0", ((TextView) about.findViewById(R.id.tv_version_num)).getText().toString());

        // The home item is the toolbar's up arrow.
        shadowOf(about).clickMenuItem(android.R.id.home);
        assertTrue(about.isFinishing());
    }

    /** Opens Change Password the way the personal centre does. */
    static Activity changePasswordScreen() {
        // Needs a stored login first, as personalCentre does; the change-password row starts the
        // screen, and starting that intent returns it.
        personalCentre().findViewById(R.id.layout_button_change_pwd).performClick();
        return start(nextStartedActivity());
    }

    /**
     * Fills the old, new and repeated password in that order, then clicks commit, which runs the
     * listener even while the button is disabled.
     */
    static void submit(Activity screen, String old, String fresh, String again) {
        type(screen, R.id.et_old_pwd, old);
        type(screen, R.id.et_new_pwd, fresh);
        type(screen, R.id.et_again_new_pwd, again);
        screen.findViewById(R.id.bt_commit).performClick();
    }

    @Test
    public void expiredTokenIsRefreshedAndTheCallRepeatedEachTime() {
        logIn("admin", "admin123");
        Activity screen = changePasswordScreen();
        // Expiring the access tokens before each submit makes the call meet an expired token. The
        // answers, 原密码错误 and then the success toast, show that the refresh and the repeat happened
        // both times.
        backend.server.expireAccessTokens();
        submit(screen, "wrong", "n1", "n1");
        waitForToast("原密码错误");
        long later = System.currentTimeMillis() + 1100; // one submit a second
        // Waits in real time until just over a second has passed, so the second submit gets
        // through.
        waitFor("the throttle window", () -> System.currentTimeMillis() > later);

        backend.server.expireAccessTokens();
        submit(screen, "admin123", "n1", "n1");
        waitForToast("密码修改成功，请重新登录");
    }

    @Test
    public void refusedRefreshClearsSessionAndReturnsToLogin() throws Exception {
        // Main is started so that there is a screen the refused refresh must finish.
        Activity main = start(logIn("admin", "admin123"));
        // the refresh token is spent elsewhere, so the app's own refresh is refused
        String refreshToken = JSON.parseObject(stored("LoginInfo")).getString("refresh_token");
        // setDoOutput makes this a POST to the token endpoint with the stored refresh token; a 200
        // answer means that token is used up before the app tries it.
        HttpURLConnection post = (HttpURLConnection) new URL(backend.server.url() + "oauth/token").openConnection();
        post.setDoOutput(true);
        post.getOutputStream().write(("grant_type=refresh_token&refresh_token=" + refreshToken).getBytes());
        assertEquals(200, post.getResponseCode());

        submit(changePasswordScreen(), "admin123", "n1", "n1");
        // The refused refresh starts Login, finishes Main and clears the stored session.
        assertEquals(LoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals("", stored("LoginInfo"));
    }

    @Test
    public void changePasswordChecksEachField() {
        logIn("admin", "admin123");
        Activity screen = changePasswordScreen();
        // Commit is disabled while the fields are empty, yet submit's click still reaches the
        // listener.
        assertFalse(screen.findViewById(R.id.bt_commit).isEnabled());

        // The checks run in field order: old missing, new missing, new equal to old, repeat
        // missing, repeat different; each produces its own toast.
        submit(screen, "", "n1", "n1");
        waitForToast("请输入旧密码");
        submit(screen, "admin123", "", "n1");
        waitForToast("请输入新密码");
        submit(screen, "admin123", "admin123", "admin123");
        waitForToast("新密码和旧密码一致");
        submit(screen, "admin123", "n1", "");
        waitForToast("请再次输入新密码");
        submit(screen, "admin123", "n1", "n2");
        waitForToast("两次新密码不一致");
        // With all three fields filled, commit is enabled.
        assertTrue(screen.findViewById(R.id.bt_commit).isEnabled());
    }

    @Test
    public void changedPasswordClearsSessionAndOnlyNewOneLogsIn() {
        logIn("admin", "admin123");
        Activity screen = changePasswordScreen();

        // A wrong old password goes first, so the successful change happens on a second submit.
        submit(screen, "nope", "n1", "n1");
        waitForToast("原密码错误");
        long later = System.currentTimeMillis() + 1100; // one submit a second
        waitFor("the throttle window", () -> System.currentTimeMillis() > later);

        submit(screen, "admin123", "n1", "n1");
        waitForToast("密码修改成功，请重新登录");
        assertEquals(LoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertEquals("", stored("LoginInfo"));

        // A fresh Login screen is started for each attempt; the old password is now refused.
        Activity login = start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login, R.id.et_user_name, "admin");
        type(login, R.id.et_user_pwd, "admin123");
        login.findViewById(R.id.bt_login).performClick();
        waitForToast("用户名或密码错误");
        // Only the new password, n1, logs in and opens Main.
        login = start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login, R.id.et_user_name, "admin");
        type(login, R.id.et_user_pwd, "n1");
        login.findViewById(R.id.bt_login).performClick();
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }
}
