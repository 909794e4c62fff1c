package it.custom.printer.api.android.connection;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import it.custom.printer.api.android.CustomException;

/**
 * Stand-in for the printer SDK's Bluetooth LE connection (a device, not rebuilt): with no radio to
 * scan it lists the paired devices; opening one opens the stand-in printer described in
 * {@link PrinterConnection}.
 */
public class BleConnection extends PrinterConnection {

    public static BluetoothDevice[] enumerateDevices(int timeout) throws CustomException {
        return BluetoothConnection.enumerateDevices();
    }

    @Override
    public int connect(BluetoothDevice device, Context ctx) throws CustomException {
        if (device == null) {
            throw new CustomException(2L);
        }
        return open(ctx != null ? ctx.getFilesDir() : null, "ble");
    }
}
