package com.newland.nsdk.core.api.common.exception;

/**
 * Stand-in for the vendor SDK base exception NSDKException (absent from the tree), written from
 * its callers: an error code, a message and the id of the sub-module that raised it.
 */
public class NSDKException extends Exception {

    protected int code;
    protected String message;
    protected int subModuleID;

    public NSDKException() {
        super();
    }

    public NSDKException(String message) {
        this.message = message;
    }

    public NSDKException(Throwable t) {
        super(t);
    }

    public NSDKException(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public NSDKException(int code, String message, Throwable t) {
        super(t);
        this.code = code;
        this.message = message;
    }

    public NSDKException(int code, String message, int subModuleID) {
        this(code, message);
        this.subModuleID = subModuleID;
    }

    public NSDKException(int code, String message, int subModuleID, Throwable t) {
        this(code, message, t);
        this.subModuleID = subModuleID;
    }

    public int getCode() {
        return code;
    }

    public int getSubModuleID() {
        return subModuleID;
    }

    @Override
    public String getMessage() {
        return message != null ? message : super.getMessage();
    }
}
