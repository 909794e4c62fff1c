/*
 * Integer codes for device connection modes: direct serial, USB and Bluetooth use 0 to 2, and dock
 * connections use 10 to 12. ConnectModeDef marks parameters, methods or fields that hold these
 * codes, and its source retention means it is dropped at compile time.
 */
package acquire.sdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class ConnectMode {
    public static final int SERIAL_PORT = 0;
    public static final int USB = 1;
    public static final int BLUETOOTH = 2;
    public static final int DOCK_SERIAL_PORT = 10;
    public static final int DOCK_USB1 = 11;
    public static final int DOCK_USB2 = 12;

    @Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ConnectModeDef {}
}
