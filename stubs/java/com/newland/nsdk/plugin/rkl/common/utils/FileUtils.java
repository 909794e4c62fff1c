package com.newland.nsdk.plugin.rkl.common.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the RKL plug-in's asset helper.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** The asset's text (UTF-8), or null when the app has no such asset. */
    public static String readFromAssets(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
