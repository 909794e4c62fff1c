/*
 * Scan source codes 0 to 3: two cameras, an external device and a hardware scanner.
 */
package acquire.core.constant;

public class Scanner {

    public static final int FRONT_CAMERA = 0;
    public static final int BACK_CAMERA = 1;
    public static final int EXTERNAL = 2;
    public static final int HARD_SCANNER = 3;
}
