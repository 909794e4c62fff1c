package com.newland.nsdk.core.api.internal.serialportmanager;

/**
 * Type of the Serial port.
 *
 */
public enum SerialPortType {
    /**
     * These constants carry no explicit codes, so reordering them changes ordinal().
     */
    RS232,
    PINPAD,
    USB
}
