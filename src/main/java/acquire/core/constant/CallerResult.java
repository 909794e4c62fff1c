/*
 * Integer outcome codes for a request-response call: zero means success, and each failure stage
 * has its own negative value.
 */
package acquire.core.constant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class CallerResult {

    public static final int OK = 0;
    public static final int FAIL_REQUEST_DATA_ERROR = -1;
    public static final int FAIL_NET_CONNECT = -2;
    public static final int FAIL_NET_RECV = -3;
    public static final int FAIL_RESPONSE_DATA_ERROR = -4;

    /**
     * Source retention only, so this marker is dropped at compile time and adds no runtime check.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
    public @interface CallerResultDef {
    }
}
