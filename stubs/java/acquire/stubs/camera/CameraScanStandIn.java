/*
 * Stand-in for the terminal's cameras and their barcode decoder (ScanFragment's scanner): a scan
 * "reads" the text of <files dir>/scan.txt with the front camera and of <files dir>/scan_back.txt
 * with the back one, each written with a sample customer payment code on first use; edit a file
 * to present another code (e.g. a QR order number for QR refund).
 */
package acquire.stubs.camera;

import acquire.core.constant.Scanner;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The code in front of the stand-in camera.
 */
public final class CameraScanStandIn {
    public static final String NAME = "scan.txt";
    public static final String BACK_NAME = "scan_back.txt";
    private static final String DEFAULT = "281234567890123456";

    private CameraScanStandIn() {
    }

    /** The scan file of this app's front camera. */
    public static File file(Context context) {
        return new File(context.getFilesDir(), NAME);
    }

    /** The scan file of the camera that faces {@link Scanner#FRONT_CAMERA} or {@link Scanner#BACK_CAMERA}. */
    public static File file(Context context, int facing) {
        return facing == Scanner.BACK_CAMERA ? new File(context.getFilesDir(), BACK_NAME) : file(context);
    }

    /**
     * @return the first line of the scan file of the camera that faces this way, or null when it
     * cannot be read or is empty
     */
    public static String scan(Context context, int facing) {
        File file = file(context, facing);
        try {
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), (DEFAULT + "\n").getBytes(StandardCharsets.UTF_8));
            }
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
            int newline = text.indexOf('\n');
            text = (newline >= 0 ? text.substring(0, newline) : text).trim();
            return text.isEmpty() ? null : text;
        } catch (IOException e) {
            return null;
        }
    }
}
