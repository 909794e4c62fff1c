/*
 * Stand-in for the terminal's YSDK device service API: com.dorvafen.yapi.device.reader.icc.IccCardReader,
 * an AIDL-style interface written from its callers in acquire.sdk. Only local binders are served
 * (the stand-in service, com.dorvafen.ysdk.DeviceServiceStandIn, runs in the app's process), so
 * the Stub has no remote proxy.
 */
package com.dorvafen.yapi.device.reader.icc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Chip (slot 1) or contactless (slot 7) card reader.
 */
public interface IccCardReader extends IInterface {
    int searchCard(OnSearchIccCardListener listener, int timeoutSec, String[] cardTypes) throws RemoteException;

    void stopSearch() throws RemoteException;

    /** Base of the implementations (service side, or callbacks handed to the service). */
    abstract class Stub extends Binder implements IccCardReader {
        public Stub() {
            attachInterface(this, IccCardReader.class.getName());
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
