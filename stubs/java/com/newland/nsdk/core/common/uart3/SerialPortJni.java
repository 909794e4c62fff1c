package com.newland.nsdk.core.common.uart3;

import android.util.Log;

/**
 * Stand-in for the native serial-port driver behind Uart3Controller (no UART here): ports open,
 * close, take writes and clear; a read returns the driver's timeout code (-10) with nothing
 * read, as a line with nothing attached would.
 */
public class SerialPortJni {

    private static final String TAG = "SerialPortStandIn";
    private static final int TIMEOUT = -10;
    private static final SerialPortJni INSTANCE = new SerialPortJni();

    public static SerialPortJni getInstance() {
        return INSTANCE;
    }

    public int portNDKOpen(int port, String config) {
        Log.d(TAG, "open port " + port + " " + config);
        return 0;
    }

    public int portNDKClose(int port) {
        return 0;
    }

    public int portNDKWrite(int port, int length, byte[] data) {
        Log.d(TAG, "write " + length + " bytes to port " + port);
        return 0;
    }

    public int portNDKRead(int port, int maxLength, int timeout, byte[] data, int[] length) {
        length[0] = 0;
        return TIMEOUT;
    }

    public int portNDKClrBuf(int port) {
        return 0;
    }
}
