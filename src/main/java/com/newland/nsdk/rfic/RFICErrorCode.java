/*
 * Status codes compared against native return values; RFICCardReader treats any non-zero result as
 * a failure.
 */
package com.newland.nsdk.rfic;

public class RFICErrorCode {

    public static final int OK = 0;
    public static final int ERROR = -1;
    public static final int TIMEOUT = -3;
    public static final int ON_CANCEL = -2;
    public static final int PARAM_ERROR = -6;

}
