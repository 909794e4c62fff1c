package acquire.sdk.device;

import acquire.sdk.DeviceHelper;

import android.os.Build;

/**
 * The terminal itself: serial number, model and whether it has a built-in printer.
 */
public class BDevice {

    @SuppressWarnings("deprecation")
    public static String getSn() {
        return Build.SERIAL;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * @return true when the device service offers a printer
     */
    public static boolean supportPrint() {
        try {
            return DeviceHelper.getPrinter() != null;
        } catch (Exception e) {
            return false;
        }
    }
}
