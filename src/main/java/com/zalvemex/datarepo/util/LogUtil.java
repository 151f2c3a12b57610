/*
 * Static helpers that pass a tag and message straight to the platform log at debug or info level.
 */
package com.zalvemex.datarepo.util;

import android.util.Log;

/**
 * Debug and info logging.
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
