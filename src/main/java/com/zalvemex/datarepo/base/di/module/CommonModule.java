/*
 * Builds preference storage from a Context and wraps that storage in a UserSession, so the session
 * needs the storage built first.
 */
package com.zalvemex.datarepo.base.di.module;

import android.content.Context;

import com.zalvemex.datarepo.common.PrefsStore;
import com.zalvemex.datarepo.common.UserSession;

public abstract class CommonModule {

    static PrefsStore provideHelper(Context context) {
        return new PrefsStore(context);
    }

    static UserSession provideWrapper(PrefsStore helper) {
        return new UserSession(helper);
    }
}
