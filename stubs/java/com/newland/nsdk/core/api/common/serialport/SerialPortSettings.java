package com.newland.nsdk.core.api.common.serialport;

/**
 * Stand-in for the vendor SDK type SerialPortSettings (absent from the tree): the line settings a
 * serial port is configured with; callers read none of them.
 */
public class SerialPortSettings {
}
