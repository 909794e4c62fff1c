package it.custom.printer.api.android.connection;

import android.content.Context;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.os.Parcelable;

import it.custom.printer.api.android.CustomException;

/**
 * Stand-in for the printer SDK's USB connection and the USB bus (a device, not rebuilt): one
 * stand-in printer (vendor id 0x0DD4, a printer-class interface and a second status interface) is
 * plugged in; opening it records to the file described in {@link PrinterConnection}.
 */
public class UsbConnection extends PrinterConnection {
    public static final int VENDOR_ID = 0x0DD4;

    /**
     * @return the USB devices plugged in: the stand-in printer
     */
    public static UsbDevice[] enumerateDevices(Context ctx) throws CustomException {
        UsbInterface printer = new UsbInterface(0, 0, "Printer", 7, 1, 2);
        UsbInterface status = new UsbInterface(1, 0, "Status", 0xFF, 0, 0);
        printer.setEndpoints(new Parcelable[0]);
        status.setEndpoints(new Parcelable[0]);
        UsbConfiguration configuration = new UsbConfiguration(1, "Printer", 0xC0, 50);
        configuration.setInterfaces(new Parcelable[] {printer, status});
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", VENDOR_ID, 0x0100, 0, 0, 0,
                "Stand-in", "Receipt printer", "1.00", new UsbConfiguration[] {configuration}, null,
                false, false, false, false, false).build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "0001";
                    }
                });
        return new UsbDevice[] {device};
    }

    /**
     * Opens the device's interface of the given USB class (7 is the printer class); -1 when it has none.
     */
    @Override
    public int connect(int usbClass, UsbDevice device, Context ctx) throws CustomException {
        if (device == null) {
            throw new CustomException(2L);
        }
        boolean found = false;
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            found |= device.getInterface(i).getInterfaceClass() == usbClass;
        }
        if (!found || (force2ndInterfaceCheck && device.getInterfaceCount() < 2)) {
            return -1;
        }
        return open(ctx != null ? ctx.getFilesDir() : null, "usb");
    }
}
