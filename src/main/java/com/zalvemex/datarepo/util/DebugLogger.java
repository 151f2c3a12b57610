package com.zalvemex.datarepo.util;

import android.util.Log;

/**
 * Trace logging of the chart views.
 */
public final class DebugLogger {

    private DebugLogger() {
    }

    public static void log(String tag, String msg) {
        Log.v(tag, msg);
    }
}
