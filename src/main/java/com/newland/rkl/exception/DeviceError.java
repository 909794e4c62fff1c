/*
 * Error payload for device failures: it adds the SDK name to the base error and tags the payload
 * with the DEVICE error type.
 */
package com.newland.rkl.exception;

/**
 * 设备异常错误
 */
public class DeviceError extends RKLError {
    private String sdk;

    public DeviceError(String sdk, int detailErrorCode, String message) {
        super(detailErrorCode, message);
        this.sdk = sdk;
        this.errorType = "DEVICE";
    }

    public String getSdk() {
        return sdk;
    }

    public void setSdk(String sdk) {
        this.sdk = sdk;
    }
}
