package com.newland.nsdk.core.api.internal.exception;

import com.newland.nsdk.core.api.common.exception.NSDKException;

public class NSDKNDKException extends NSDKException {
    /**
     * Constructs a NSDKNDKException with a default detail message.<br>
     */
    public NSDKNDKException() {
        super();
        // Assigns the inherited message field after super(), so the no-argument form carries a
        // fixed detail text.
        this.message = "NAPI/NDK error";
    }

    /**
     * Adds no behaviour; the base class decides what text is returned.
     */
    @Override
    public String getMessage() {
        return super.getMessage();
    }

    /**
     * Constructs a NSDKNDKException with the specified detail message.<br>
     *
     * @param message the detail message.<br>
     */
    public NSDKNDKException(String message) {
        super(message);
    }

    /**
     * Constructs a NSDKNDKException with the specified detail message and code.<br>
     *
     * @param code the detail code.<br>
     * @param message the detail message.<br>
     */
    public NSDKNDKException(int code, String message) {
        super(code, message);
    }
}
