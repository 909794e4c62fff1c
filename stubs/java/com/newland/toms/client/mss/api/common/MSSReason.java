package com.newland.toms.client.mss.api.common;

/**
 * Stand-in for the MSS client library's local failure reasons, reported to listeners as code and
 * message.
 */
public enum MSSReason {
    MSS_1001(1001, "The TOMS client is not installed"),
    MSS_1002(1002, "Illegal request parameters"),
    MSS_1003(1003, "Response data parsing failed"),
    MSS_1004(1004, "Empty response");

    private final int code;
    private final String message;

    MSSReason(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
