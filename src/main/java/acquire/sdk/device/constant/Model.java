/*
 * Public string constants, one per terminal model and grouped by family; of these, only X3 and X5
 * carry non-empty text, "CPOS X3" and "CPOS X5".
 */
package acquire.sdk.device.constant;

public class Model {
    public static final String N510 = "";
    public static final String N750 = "";
    public static final String N850 = "";
    public static final String N700 = "";

    public static final String N910 = "";
    public static final String N910_PRO = "";
    public static final String N950 = "";

    public static final String P300 = "";

    public static final String X3 = "CPOS X3";
    public static final String X5 = "CPOS X5";

    public static final String U2000 = "";
    public static final String X800 = "";
}
