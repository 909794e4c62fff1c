package com.newland.nsdk.plugin.rkl.common;

import com.newland.rkl.exception.DeviceException;

/**
 * Every constructor passes the fixed SDK name first, so all instances carry the same source tag.
 */
public class NSDKDeviceException extends DeviceException {

    /**
     * SDK name
     */
    private static final String SDK = "NSDK";

    /**
     * construct current instance
     *
     * @param code    error code
     * @param message error message
     * @param e       upper exception
     */
    public NSDKDeviceException(int code, String message, Throwable e) {
        // Only the forms that take a Throwable keep the original exception as the cause.
        super(SDK, code, message, e);
    }

    /**
     * construct current instance
     *
     * @param message error message
     * @param e       upper exception
     */
    public NSDKDeviceException(String message, Throwable e) {
        super(SDK, message, e);
    }

    /**
     * construct current instance
     *
     * @param code    error code
     * @param message error message
     */
    public NSDKDeviceException(int code, String message) {
        super(SDK, code, message);
    }

    /**
     * construct current instance
     *
     * @param message error message
     */
    public NSDKDeviceException(String message) {
        super(SDK, message);
    }

    /**
     * construct current instance
     *
     * @param e upper exception
     */
    public NSDKDeviceException(Throwable e) {
        super(SDK, e);
    }
}
