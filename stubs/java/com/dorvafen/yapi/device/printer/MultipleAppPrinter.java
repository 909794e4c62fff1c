/*
 * Stand-in for the terminal's YSDK device service API: com.dorvafen.yapi.device.printer.MultipleAppPrinter,
 * an AIDL-style interface written from its callers in acquire.sdk. Only local binders are served
 * (the stand-in service, com.dorvafen.ysdk.DeviceServiceStandIn, runs in the app's process), so
 * the Stub has no remote proxy.
 */
package com.dorvafen.yapi.device.printer;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * Printer queue shared by the terminal's apps: prints a list of entries.
 */
public interface MultipleAppPrinter extends IInterface {
    void printStr(List<MulPrintStrEntity> entries, OnPrintListener listener, Bundle param) throws RemoteException;

    /** Base of the implementations (service side, or callbacks handed to the service). */
    abstract class Stub extends Binder implements MultipleAppPrinter {
        public Stub() {
            attachInterface(this, MultipleAppPrinter.class.getName());
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
