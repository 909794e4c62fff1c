package com.newland.nsdk.core.api.common.exception;

/**
 * Stand-in for the vendor SDK exception NSDKIllegalParameterException (absent from the tree),
 * written from its callers: a parameter the device rejects (native code -6).
 */
public class NSDKIllegalParameterException extends NSDKException {

    public NSDKIllegalParameterException() {
        super(-6, "Illegal parameter");
    }

    public NSDKIllegalParameterException(String message) {
        super(-6, message);
    }
}
