package it.custom.printer.api.android.connection;

import android.content.Context;

import it.custom.printer.api.android.CustomException;

/**
 * Stand-in for the printer SDK's Ethernet connection (a device, not rebuilt): the stand-in printer
 * answers on this machine; opening any address opens the printer described in
 * {@link PrinterConnection}, with no network traffic.
 */
public class EthernetConnection extends PrinterConnection {

    public static String[] enumerateDevices(int timeOut, Context ctx) throws CustomException {
        return new String[] {"127.0.0.1"};
    }

    @Override
    public int connect(String address, int port) throws CustomException {
        if (address == null || port <= 0) {
            throw new CustomException(2L);
        }
        return open(null, "eth");
    }
}
