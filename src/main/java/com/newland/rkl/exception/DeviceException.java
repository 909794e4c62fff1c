/*
 * Exception for device failures that also carries the name of the SDK involved. Its toJson turns
 * the code, message and SDK into a DeviceError payload instead of the base RKLError one.
 */
package com.newland.rkl.exception;

import com.newland.rkl.utils.GsonUtils;

/**
 * 设备异常基类
 */
public class DeviceException extends RKLException {
    protected String sdk;

    public DeviceException() {
        super();
    }

    @Override
    public String toJson() {
        // sdk is null when the no-argument constructor was used.
        return GsonUtils.toString(new DeviceError(sdk, this.code, this.message));
    }

    public DeviceException(String sdk, int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
        this.message = message;
        this.sdk = sdk;
    }

    /**
     * Code stays at the base default of 6.
     */
    public DeviceException(String sdk, String message, Throwable cause) {
        super(message, cause);
        this.message = message;
        this.sdk = sdk;
    }

    public DeviceException(String sdk, int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
        this.sdk = sdk;
    }

    public DeviceException(String sdk, String message) {
        super(message);
        this.message = message;
        this.sdk = sdk;
    }

    public DeviceException(String sdk, Throwable cause) {
        super(cause);
        this.sdk = sdk;
    }
}
