/*
 * Stand-in for the terminal's YSDK device service API: com.dorvafen.yapi.device.reader.icc.OnSearchIccCardListener,
 * an AIDL-style interface written from its callers in acquire.sdk. Only local binders are served
 * (the stand-in service, com.dorvafen.ysdk.DeviceServiceStandIn, runs in the app's process), so
 * the Stub has no remote proxy.
 */
package com.dorvafen.yapi.device.reader.icc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Result of a chip or contactless card search.
 */
public interface OnSearchIccCardListener extends IInterface {
    void onSearchResult(int retCode, Bundle data) throws RemoteException;

    /** Base of the implementations (service side, or callbacks handed to the service). */
    abstract class Stub extends Binder implements OnSearchIccCardListener {
        public Stub() {
            attachInterface(this, OnSearchIccCardListener.class.getName());
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
