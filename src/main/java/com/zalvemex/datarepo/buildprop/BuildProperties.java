/*
 * Reads the system build.prop file into a Properties object and answers lookups, returning the
 * given default for missing keys.
 */
package com.zalvemex.datarepo.buildprop;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class BuildProperties {

    private final Properties properties;

    /**
     * Each getInstance call reads the file again; a missing or unreadable file throws IOException,
     * and try-with-resources closes the stream.
     */
    private BuildProperties() throws IOException {
        properties = new Properties();

        final File file = new File(Environment.getRootDirectory(), "build.prop");
        try (FileInputStream in = new FileInputStream(file)) {
            properties.load(in);
        }
    }

    public String getProperty(String name, String defaultValue) {
        return properties.getProperty(name, defaultValue);
    }

    public static BuildProperties getInstance() throws IOException {
        return new BuildProperties();
    }
}
