package com.newland.pospp.openapi.model;

/**
 * Stand-in for the vendor SDK type NewlandError (absent from the tree), written from its callers:
 * the error a device service hands to its listener, read as code and message.
 */
public class NewlandError {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
