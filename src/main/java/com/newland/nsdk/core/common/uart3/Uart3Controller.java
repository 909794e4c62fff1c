/*
 * Wraps native serial port 1 behind one lazily created instance, turning a UART3Config into a
 * "baud,dataBits,parity,stopBits" string for open and mapping native int results to exceptions.
 * None of the methods track whether the port is open. Each one passes port index 1 to
 * SerialPortJni and checks the returned code.
 */
package com.newland.nsdk.core.common.uart3;

import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.exception.NSDKIllegalParameterException;
import com.newland.nsdk.core.api.common.serialport.BaudRate;
import com.newland.nsdk.core.api.common.uart3.UART3Config;
import com.newland.nsdk.core.api.common.utils.LogUtils;

import java.util.Arrays;

/**
 * Singleton controller for the UART3 serial port (port 1 of the native driver).
 */
public class Uart3Controller {

    /**
     * A null config or a null baud rate falls back to the numeric value of BPS115200. Otherwise
     * the chosen rate's toValue is used.
     */
    private String baudRateToString(UART3Config config) {
        return config == null ||
                config.getBaudRate() == null ?
                String.valueOf(BaudRate.BPS115200.toValue()) : String
                .valueOf(config.getBaudRate().toValue());
    }

    private String parityToString(UART3Config config) {
        if (config == null || config.getParityBit() == null) {
            return "N";
        }
        // Any parity other than odd or even, including a no-parity value, falls through to "N".
        switch (config.getParityBit()) {
            case ODD_CHECK:
                return "O";
            case EVEN_CHECK:
                return "E";
        }
        return "N";
    }

    private String dataBitsToString(UART3Config config) {
        if (config == null || config.getDataBits() == null) {
            return "8";
        }
        // Unlisted values, including 8, go to the default and give "8".
        switch (config.getDataBits()) {
            case DATA_BIT_5:
                return "5";
            case DATA_BIT_6:
                return "6";
            case DATA_BIT_7:
                return "7";
            default:
                return "8";
        }
    }

    private String stopBitsToString(UART3Config config) {
        if (config == null || config.getStopBits() == null) {
            return "1";
        }
        // Only STOP_BIT_TWO gives "2". Every other value gives "1".
        switch (config.getStopBits()) {
            case STOP_BIT_TWO:
                return "2";
            default:
                return "1";
        }
    }

    private Uart3Controller() {
    }

    public static Uart3Controller getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The holder class is only initialised on the first getInstance call, and JVM class
     * initialisation builds exactly one instance even when threads race.
     */
    private static class InstanceHolder {
        private static Uart3Controller instance = new Uart3Controller();
    }

    /**
     * Opens the port with "baud,dataBits,parity,stopBits" built from the config.
     */
    public void open(UART3Config config) throws NSDKException {
        String baudRate = baudRateToString(config);
        // For example, a config with odd parity, 7 data bits and two stop bits gives
        // "<baud>,7,O,2". A null config gives the BPS115200 value followed by ",8,N,1".
        String cfg = String.format("%s,%s,%s,%s", baudRate,
                dataBitsToString(config), parityToString(config),
                stopBitsToString(config));
        // Both the config string and the raw enum names are logged at error level. The second log
        // only runs when a config was supplied.
        LogUtils.e(this.getClass().getName(), "open config:" + cfg);
        if (config != null) {
            LogUtils.e(this.getClass().getName(), "baudRate:" + baudRate + "\n"
                    + "DataBits:" + ((config.getDataBits() == null) ? "null" :
                    config.getDataBits().name()) + "\n"
                    + "ParityBit:" + ((config.getParityBit() == null) ? "null" :
                    config.getParityBit().name()) + "\n"
                    + "StopBits:" + (config.getStopBits() == null ? "null" :
                    config.getStopBits().name()) + "\n"
                    + "isBlocked:" + config.getIsBlocked());
        }
        int result = SerialPortJni.getInstance().portNDKOpen(1, cfg);
        // Native result -6 becomes an NSDKIllegalParameterException with no message. Any other
        // nonzero result becomes an NSDKException carrying the code.
        if (result == -6) {
            throw new NSDKIllegalParameterException();
        }
        if (result != 0) {
            throw new NSDKException(result,
                    String.format("Failed to open COM2(%d)", result));
        }
    }

    /**
     * Closes the port.
     */
    public void close() throws NSDKException {
        int result = SerialPortJni.getInstance().portNDKClose(1);
        if (result == -6) {
            throw new NSDKIllegalParameterException();
        }
        if (result != 0) {
            throw new NSDKException(result,
                    String.format("Failed to close COM2(%d)", result));
        }
    }

    /**
     * write data to UART
     */
    public void write(byte[] datas) throws NSDKException {
        if (datas == null || datas.length == 0) {
            throw new NSDKIllegalParameterException("No data to write.");
        }
        // Accepts 1 to 2048 bytes inclusive. For example, 2048 passes and 2049 is rejected.
        if (datas.length > 2 * 1024) {
            throw new NSDKIllegalParameterException(
                    "Data length shall be range from 1 to 2048.");
        }

        // The whole array is sent, since its full length is passed as the count.
        int result = SerialPortJni.getInstance().portNDKWrite(
                1, datas.length, datas);
        if (result == -6) {
            throw new NSDKIllegalParameterException();
        }
        if (result != 0) {
            throw new NSDKException(
                    result,
                    String.format("Failed to write data(%d)", result));
        }
    }

    /**
     * Read data from UART
     *
     * @throws NSDKException
     * @throws NSDKIllegalParameterException
     */
    public byte[] read(int maxLength, int timeout)
            throws NSDKException {
        // A maxLength of 0 passes this check and gives an empty buffer.
        if (maxLength < 0 || maxLength > 1024 * 2) {
            throw new NSDKIllegalParameterException(
                    "Max length shall be range from 0 to 2048.");
        }
        byte[] data = new byte[maxLength];
        // This one-element array is the out-parameter through which the native call reports how
        // many bytes it filled.
        int[] length = new int[1];
        // Negative timeouts are clamped to 0 before they reach the native read.
        if (timeout < 0) {
            timeout = 0;
        }
        int result = SerialPortJni.getInstance().portNDKRead(1, maxLength,
                timeout, data, length);
        if (result == -6) {
            throw new NSDKIllegalParameterException();
        }
        // -10 (timeout) is not an error; whatever was read is returned
        if (result != 0
                && result != -10) {
            throw new NSDKException(result, String.format(
                    "Failed to read data(%d)", result));
        }
        // When nothing was read the method returns null rather than an empty array, so callers
        // must check for null. Otherwise the buffer is trimmed to the reported count.
        if (length[0] <= 0) {
            return null;
        }
        return Arrays.copyOf(data, length[0]);
    }


    /**
     * Clear UART BUFFER
     */
    public void clearBuffer() throws NSDKException {
        // Unlike the other methods, -6 is not singled out here. Every nonzero result, -6 included,
        // becomes a plain NSDKException.
        int result = SerialPortJni.getInstance().portNDKClrBuf(1);
        if (result != 0) {
            throw new NSDKException(result, String.format(
                    "Failed to clear buf(%d)", result));
        }
    }
}
