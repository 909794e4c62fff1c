package com.newland.toms.client.mss.api.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Stand-in for the MSS client library's file store: one serialized object per file.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** Writes the object to dir/fileName, creating dir and replacing any earlier file. */
    public static void writeObject(String fileName, Object object, String dir) {
        File folder = new File(dir);
        folder.mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(folder, fileName)))) {
            out.writeObject(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The object stored in dir/fileName, or null when there is none. */
    public static Object readObject(String dir, String fileName) {
        File file = new File(dir, fileName);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
