/*
 * Stand-in for the terminal's YSDK device service API: com.dorvafen.yapi.engine.DeviceServiceEngine,
 * an AIDL-style interface written from its callers in acquire.sdk. Only local binders are served
 * (the stand-in service, com.dorvafen.ysdk.DeviceServiceStandIn, runs in the app's process), so
 * the Stub has no remote proxy.
 */
package com.dorvafen.yapi.engine;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.dorvafen.yapi.device.beeper.Beeper;
import com.dorvafen.yapi.device.pinpad.PinPad;
import com.dorvafen.yapi.device.printer.MultipleAppPrinter;
import com.dorvafen.yapi.device.printer.Printer;
import com.dorvafen.yapi.device.reader.icc.IccCardReader;
import com.dorvafen.yapi.device.reader.mag.MagCardReader;
import com.dorvafen.yapi.emv.EmvHandler;

/**
 * The device service's entry point: log-in, properties and the device modules.
 */
public interface DeviceServiceEngine extends IInterface {
    int login(Bundle data, String businessId) throws RemoteException;

    int setProperties(Bundle param) throws RemoteException;

    EmvHandler getEmvHandler() throws RemoteException;

    MagCardReader getMagCardReader() throws RemoteException;

    IccCardReader getIccCardReader(int slot) throws RemoteException;

    PinPad getPinPad() throws RemoteException;

    Printer getPrinter() throws RemoteException;

    MultipleAppPrinter getMultipleAppPrinter() throws RemoteException;

    Beeper getBeeper() throws RemoteException;

    void installApp(String apkPath, String callbackClass, String packageName) throws RemoteException;

    /** Base of the implementations (service side, or callbacks handed to the service). */
    abstract class Stub extends Binder implements DeviceServiceEngine {
        public Stub() {
            attachInterface(this, DeviceServiceEngine.class.getName());
        }

        /** The interface behind a binder of this process, or null. */
        public static DeviceServiceEngine asInterface(IBinder obj) {
            return obj == null ? null : (DeviceServiceEngine) obj.queryLocalInterface(DeviceServiceEngine.class.getName());
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
