package com.newland.nsdk.core.api.internal.serialportmanager;

import com.newland.nsdk.core.api.common.exception.NSDKException;

/**
 * The interface of a USB serial port instance,
 * which represents a specified USB serial port.
 *
 */
public interface USBSerialPort extends SerialPort {
    /**
     * Get the name of the USB serial port.
     *
     * @return
     *          The name of the USB serial port.
     * @throws NSDKException
     *          If failed to get the name of the USB serial port.
     */
    String getPortName() throws NSDKException;

    /**
     * The read length of this USB serial port.
     *
     * @return
     *          The read length of this USB serial port.
     * @throws NSDKException
     *          If failed to get the read length value.
     */
    int readLen() throws NSDKException;
}
