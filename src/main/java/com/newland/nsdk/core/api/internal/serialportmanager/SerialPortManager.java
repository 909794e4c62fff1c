package com.newland.nsdk.core.api.internal.serialportmanager;

import com.newland.nsdk.core.api.common.Module;
import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.serialport.SerialPortSettings;

/**
 * The interface of the serial port manager.
 *
 */
public interface SerialPortManager extends Module {
    /**
     * Create a new serial port instance.
     *
     * @param port
     *          One of serial ports that device supports.
     * @param cfg
     *          Serial port configurations.
     * @return
     *          The new serial port instance.
     * @throws NSDKException
     *          If failed to create the serial port instance.
     */
    SerialPort createInstance(SerialPortType port, SerialPortSettings cfg) throws NSDKException;
}
