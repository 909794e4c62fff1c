/*
 * Stand-in for the terminal's YSDK device service API: com.dorvafen.yapi.device.reader.mag.OnSearchMagCardListener,
 * an AIDL-style interface written from its callers in acquire.sdk. Only local binders are served
 * (the stand-in service, com.dorvafen.ysdk.DeviceServiceStandIn, runs in the app's process), so
 * the Stub has no remote proxy.
 */
package com.dorvafen.yapi.device.reader.mag;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Result of a magnetic card search: 0 and the card, or an error code.
 */
public interface OnSearchMagCardListener extends IInterface {
    void onSearchResult(int retCode, MagCardInfoEntity card) throws RemoteException;

    /** Base of the implementations (service side, or callbacks handed to the service). */
    abstract class Stub extends Binder implements OnSearchMagCardListener {
        public Stub() {
            attachInterface(this, OnSearchMagCardListener.class.getName());
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
