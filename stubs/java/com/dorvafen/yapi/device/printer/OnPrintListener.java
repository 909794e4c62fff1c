/*
 * Stand-in for the terminal's YSDK device service API: com.dorvafen.yapi.device.printer.OnPrintListener,
 * an AIDL-style interface written from its callers in acquire.sdk. Only local binders are served
 * (the stand-in service, com.dorvafen.ysdk.DeviceServiceStandIn, runs in the app's process), so
 * the Stub has no remote proxy.
 */
package com.dorvafen.yapi.device.printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Result of a print job (0 = printed).
 */
public interface OnPrintListener extends IInterface {
    void onPrintResult(int retCode) throws RemoteException;

    /** Base of the implementations (service side, or callbacks handed to the service). */
    abstract class Stub extends Binder implements OnPrintListener {
        public Stub() {
            attachInterface(this, OnPrintListener.class.getName());
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
