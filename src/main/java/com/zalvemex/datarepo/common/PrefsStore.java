/*
 * Stores and reads strings in a private SharedPreferences file. A missing key reads back as an
 * empty string, never null.
 */
package com.zalvemex.datarepo.common;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {

    private final SharedPreferences prefs;

    public PrefsStore(Context context) {
        prefs = context.getSharedPreferences("dbc_data_repo", Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later get already sees the value.
        prefs.edit().putString(key, value).apply();
    }

    public String get(String key) {
        return prefs.getString(key, "");
    }
}
