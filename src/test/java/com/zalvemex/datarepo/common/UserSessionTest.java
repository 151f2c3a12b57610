package com.zalvemex.datarepo.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    @Test
    public void newSessionOverSamePrefsReadsStoredLoginAndClearForgetsIt() {
        Context context = RuntimeEnvironment.getApplication();
        PrefsStore prefs = new PrefsStore(context);
        prefs.put("LoginInfo", "{\"access_token\":\"t1\",\"refresh_token\":\"r1\"}");
        prefs.put("UserInfo", "{\"username\":\"alice\",\"marketId\":\"2\"}");

        UserSession session = new UserSession(new PrefsStore(context));
        assertEquals("t1", session.getAccessToken());
        assertEquals("r1", session.getLoginData().getRefresh_token());
        assertEquals("alice", session.getUserInfo().getUsername());

        session.clear();
        UserSession after = new UserSession(new PrefsStore(context));
        assertNull(after.getAccessToken());
        assertNull(after.getUserInfo());
    }
}
