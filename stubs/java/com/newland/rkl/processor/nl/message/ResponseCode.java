package com.newland.rkl.processor.nl.message;

/**
 * Stand-in for the RKL library's host status codes, as carried in a response's STATUS: OK ends a
 * step, ERR_01 asks for another key batch, ERR_99 stands for a status that is not a number.
 */
public enum ResponseCode {
    SERVER_OK("00"),
    SERVER_ERR_01("01"),
    SERVER_ERR_99("99");

    private final String value;

    ResponseCode(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
