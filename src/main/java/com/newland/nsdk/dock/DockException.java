package com.newland.nsdk.dock;

/**
 * define dock's exception code
 */
public class DockException extends Exception {
    /**
     * failed
     */
    public static final int NDK_ERR = -1;
    /**
     * parameter error
     */
    public static final int NDK_ERR_PARA = -6;
    /**
     * device open error
     */
    public static final int NDK_ERR_OPEN_DEV = -4;
    /**
     * read error
     */
    public static final int NDK_ERR_READ = -13;
    /**
     * write error
     */
    public static final int NDK_ERR_WRITE = -12;
    /**
     * timeout
     */
    public static final int NDK_ERR_TIMEOUT = -10;

    /**
     * no device
     */
    public static final int NDK_ERR_NO_DEVICES = -17;
    /**
     * USB line not connected
     */
    public static final int NDK_ERR_USB_LINE_UNCONNECT = -100;
    /**
     * client exception
     */
    public static final int ERR_CODE_CLIENT_EXCEPTION = -95;

    /**
     * no response
     */
    public static final int ERR_CODE_NO_RESPONSE = -96;
    /**
     * disconnected
     */
    public static final int ERR_CODE_DISCONNECTED = -99;
    /**
     * internal exception
     */
    public static final int ERR_CODE_INTERNAL_EXCEPTION = -98;

    /**
     * 服务未绑定
     */
    public static final int ERR_CODE_SERVICE_UNBOUND = -97;

    /**
     * The message paired with ERR_CODE_SERVICE_UNBOUND in Dock.notifyUnbound.
     */
    public static final String ERR_MSG_SERVICE_UNBOUND = "dock service unbound.";

    /**
     * Port conflicts error code
     */
    public static final int ERR_CODE_PORT_CONFLICT = -94;

    /**
     * 错误码
     */
    private final int code;

    /**
     * All codes here are negative, matching Dock.throwError, which throws only for results below
     * zero. Service codes pass through as-is. Client-side ERR_CODE values span -94 to -99.
     */
    public int getCode() {
        return code;
    }

    /**
     * construction method
     *
     * @param message exception message
     * @param code    exception code
     */
    public DockException(String message, int code) {
        super(message);
        this.code = code;
    }
}
