package com.zalvemex.datarepo.util;

import android.os.Environment;

/**
 * Where downloads go.
 */
public final class PathConstants {

    public static final String DOWNLOAD_DIR =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();

    private PathConstants() {
    }
}
