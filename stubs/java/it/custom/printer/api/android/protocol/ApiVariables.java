package it.custom.printer.api.android.protocol;

/**
 * Stand-in for the printer SDK's settable variables (outside code, written from
 * CustomAndroidAPI.SetVariable): process-wide settings, named by their key names (any case).
 */
public class ApiVariables {
    /**
     * The settable keys; UNKNOWN stands for any other name.
     */
    public enum VariableKey {
        PRINT_IMAGE_SYNC, PRINT_BARCODE_SYNC, SLEEP_MS_AFTER_OPEN_PORT, UNKNOWN
    }

    /** When true, printImage waits for the printer's status answer before returning. */
    public static boolean printImageSync = false;
    /** When true, barcode printing waits for the printer's status answer before returning. */
    public static boolean printBarcodeSync = false;
    /** Pause after a connection opens, before the printer is asked for its id. */
    public static int sleepMsAfterOpenPort = 0;

    public VariableKey toKey(String name) {
        for (VariableKey key : VariableKey.values()) {
            if (key != VariableKey.UNKNOWN && key.name().equalsIgnoreCase(name)) {
                return key;
            }
        }
        return VariableKey.UNKNOWN;
    }
}
