package com.zalvemex.datarepo.util;

import android.os.Environment;

import java.io.File;

/**
 * Where downloads go: the Download folder of the external storage, which the FileProvider's
 * external-path root covers.
 */
public final class PathConstants {

    public static final String DOWNLOAD_DIR =
            new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS).getPath();

    private PathConstants() {
    }
}
