package com.newland.modules.flyparameterparser.core.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the parameter parser library's file helpers.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** Writes the stream to the file, creating its parent folders, and closes the stream. */
    public static void copyInputStreamToFile(InputStream in, File file) throws IOException {
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            input.transferTo(out);
        }
    }
}
