package com.newland.nsdk.core.api.common.serialport;

/**
 * Stand-in for the vendor SDK type SerialPortSettings (absent from the tree), written from its callers.
 */
public class SerialPortSettings {
}
