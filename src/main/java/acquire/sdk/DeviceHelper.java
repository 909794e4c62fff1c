package acquire.sdk;

import android.os.RemoteException;

import com.dorvafen.yapi.device.pinpad.PinPad;
import com.dorvafen.yapi.device.printer.MultipleAppPrinter;
import com.dorvafen.yapi.device.printer.Printer;
import com.dorvafen.yapi.device.reader.icc.IccCardReader;
import com.dorvafen.yapi.device.reader.mag.MagCardReader;
import com.dorvafen.yapi.emv.EmvHandler;
import com.dorvafen.yapi.engine.DeviceServiceEngine;

/**
 * The terminal's device modules, reached through the device service of the provider that bound it.
 */
public class DeviceHelper {
    private static DeviceServiceProvider sProvider;

    /**
     * Called by the provider once the device service is connected.
     */
    public static void init(DeviceServiceProvider provider) {
        sProvider = provider;
    }

    public static DeviceServiceEngine getDeviceService() {
        return sProvider.getDeviceService();
    }

    public static EmvHandler getEmvHandler() throws RemoteException {
        return getDeviceService().getEmvHandler();
    }

    /**
     * @param slot 1 the chip reader, 7 the contactless reader
     */
    public static IccCardReader getIccCardReader(int slot) throws RemoteException {
        return getDeviceService().getIccCardReader(slot);
    }

    public static MagCardReader getMagCardReader() throws RemoteException {
        return getDeviceService().getMagCardReader();
    }

    public static PinPad getPinpad() throws RemoteException {
        return getDeviceService().getPinPad();
    }

    public static Printer getPrinter() throws RemoteException {
        return getDeviceService().getPrinter();
    }

    public static MultipleAppPrinter getMultipleAppPrinter() throws RemoteException {
        return getDeviceService().getMultipleAppPrinter();
    }

    /**
     * Has the device service install an APK and start callbackCls of packageName afterwards.
     */
    public static void installApp(String path, String callbackCls, String packageName) throws RemoteException {
        getDeviceService().installApp(path, callbackCls, packageName);
    }
}
