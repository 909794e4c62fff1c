package com.newland.nsdk.core.api.common.serialport;

/**
 * Stand-in for the vendor SDK enum BaudRate (absent from the tree): serial line speeds.
 */
public enum BaudRate {
    BPS9600(9600), BPS19200(19200), BPS38400(38400), BPS57600(57600), BPS115200(115200);

    private final int value;

    BaudRate(int value) {
        this.value = value;
    }

    public int toValue() {
        return value;
    }
}
