package it.custom.printer.api.android.connection;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import it.custom.printer.api.android.CustomException;

/**
 * Stand-in for the printer SDK's Bluetooth connection (a device, not rebuilt): lists the paired
 * devices Android reports; opening one opens the stand-in printer described in
 * {@link PrinterConnection}.
 */
public class BluetoothConnection extends PrinterConnection {

    public static BluetoothDevice[] enumerateDevices() throws CustomException {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            throw new CustomException(8L, "No Bluetooth adapter");
        }
        try {
            return adapter.getBondedDevices().toArray(new BluetoothDevice[0]);
        } catch (SecurityException e) {
            throw new CustomException(8L, e.getMessage());
        }
    }

    @Override
    public int connect(BluetoothDevice device) throws CustomException {
        if (device == null) {
            throw new CustomException(2L);
        }
        return open(null, "bt");
    }
}
