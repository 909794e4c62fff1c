/*
 * Exception for external device errors; every constructor passes its arguments to NSDKException,
 * and each one given no code uses -10000, either as the first super argument or by assigning it
 * after super.
 */
package com.newland.nsdk.core.api.external.exception;

import com.newland.nsdk.core.api.common.exception.NSDKException;

/**
 * NSDK的外设异常类
 * 
 *
 */
public class NSDKExternalDeviceException extends NSDKException {

    /**
     * The inherited code field is set after super(), so -10000 replaces whatever the parent
     * constructor set.
     */
    public NSDKExternalDeviceException() {
        super();
        code = -10000;
    }

    public NSDKExternalDeviceException(int code, String msg, Throwable t) {
        super(code, msg, t);
    }

    public NSDKExternalDeviceException(int code, String msg) {
        super(code, msg);
    }

    public NSDKExternalDeviceException(String msg) {
        super(-10000, msg);
    }

    public NSDKExternalDeviceException(int code, String msg, int subModuleID, Throwable t) {
        super(code, msg, subModuleID, t);
    }

    public NSDKExternalDeviceException(int code, String msg, int subModuleID) {
        super(code, msg, subModuleID);
    }

    public NSDKExternalDeviceException(String msg, int subModuleID) {
        super(-10000, msg, subModuleID);
    }

    /**
     * As in the no-arg constructor, -10000 is assigned after super(t) returns.
     */
    public NSDKExternalDeviceException(Throwable t) {
        super(t);
        code = -10000;
    }

}
