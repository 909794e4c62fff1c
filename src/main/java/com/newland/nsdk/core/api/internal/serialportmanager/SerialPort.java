package com.newland.nsdk.core.api.internal.serialportmanager;

import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.serialport.SerialPortSettings;

/**
 * The interface of a SerialPort instance, which represents a specific serial port.
 *
 */
public interface SerialPort {
    /**
     * Close this {@code SerialPort} instance. Usually it indicates to close the underlying
     * Linux port handle. Depending on the platform, it may not free the SerialPort instance.
     *
     * @throws NSDKException
     *          If failed to close the specified serial port.
     */
    void close() throws NSDKException;

    /**
     * Flush the specified serial port.
     * @throws NSDKException 
     * 			If failed to flush the specified serial port.
     */
    void flush() throws NSDKException;

    /**
     * Get this serial port type.
     *
     * @return
     *   The port type of this serial port instance.
     * @throws NSDKException
     *           If failed to get the type of the specified serial port.
     */
    SerialPortType getPortType() throws NSDKException;

    /**
     * I/O Control System (IOCTL) call on this serial port.
     *
     * @deprecated
     * The method starts with underlying {@code ioctl()} method which should not be
     * exposed to the caller. The details are not the responsibility of the caller.
     * Upper application developers should use other more friendly signature methods
     * instead.
     *
     * @param request
     *          Linux iocontrol index.
     * @param data
     *          Interactive data.
     * @return 
     * 			The value of the return parameter is commonly used to return the data
     * 	        read from the serial port or the status of the serial port.
     * @throws NSDKException
     * 			If failed to use IOCTL on the specified serial port.
     */
    @Deprecated
    int ioctl(int request, byte[] data) throws NSDKException;

    /**
     * Open the serial port.
     * @throws NSDKException
     * 			If failed to open the specified serial port.
     */
    void open() throws NSDKException;

    /**
     * Read data from the specified serial port.
     *
     * @param len
     *          the length of data to read.
     * @param timeout
     *          Timeout in seconds.
     * @return
     *          The received data. If the received data is less than the <code>len</code>,
     *          returns a copy of {@code data} with only the received data is kept. If the
     *          underlying read call is interrupted due to a signal, returns {@code null}.
     * @throws NSDKException
     * 			If failed to read from the specified serial port.
     */
    byte[] read(int len, int timeout) throws NSDKException;

    /**
     * Modify the configurations of the specified serial port.
     *
     * @param portCfg
     *          The configurations to set.
     * @throws NSDKException
     *          If failed to set the specified configurations to this serial port.
     */
    void setConfig(SerialPortSettings portCfg) throws NSDKException;

    /**
     * Write data.
     *
     * @param data
     *          data to write.
     * @param len
     *          the length of data to write.
     * @return
     *          The number of bytes last written. If the underlying write call is
     *          interrupted due to a signal, returns -1.
     * @throws NSDKException
     * 			If failed to write data to the specified serial port.
     */
    int write(byte[] data, int len) throws NSDKException;
}
