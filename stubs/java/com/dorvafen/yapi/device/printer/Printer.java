/*
 * Stand-in for the terminal's YSDK device service API: com.dorvafen.yapi.device.printer.Printer,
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
 * The built-in printer's state and cutter (status 0 = ready, -1005 = out of paper).
 */
public interface Printer extends IInterface {
    int getStatus() throws RemoteException;

    void cutPaper() throws RemoteException;

    /** Base of the implementations (service side, or callbacks handed to the service). */
    abstract class Stub extends Binder implements Printer {
        public Stub() {
            attachInterface(this, Printer.class.getName());
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
