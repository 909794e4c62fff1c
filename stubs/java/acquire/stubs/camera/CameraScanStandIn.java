/*
 * Stand-in for the terminal's camera and its barcode decoder (ScanFragment's scanner): a scan
 * "reads" the text of <files dir>/scan.txt, written with a sample customer payment code on first
 * use; edit the file to present another code (e.g. a QR order number for QR refund).
 */
package acquire.stubs.camera;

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
    private static final String DEFAULT = "281234567890123456";

    private CameraScanStandIn() {
    }

    /** The scan file of this app. */
    public static File file(Context context) {
        return new File(context.getFilesDir(), NAME);
    }

    /**
     * @return the first line of the scan file, or null when it cannot be read or is empty
     */
    public static String scan(Context context) {
        File file = file(context);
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
