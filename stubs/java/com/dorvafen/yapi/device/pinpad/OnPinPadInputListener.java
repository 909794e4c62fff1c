/*
 * Stand-in for the terminal's YSDK device service API: com.dorvafen.yapi.device.pinpad.OnPinPadInputListener,
 * an AIDL-style interface written from its callers in acquire.sdk. Only local binders are served
 * (the stand-in service, com.dorvafen.ysdk.DeviceServiceStandIn, runs in the app's process), so
 * the Stub has no remote proxy.
 */
package com.dorvafen.yapi.device.pinpad;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * PIN entry events: each key (0xA2 = cancel) and the result.
 */
public interface OnPinPadInputListener extends IInterface {
    void onSendKey(byte key) throws RemoteException;

    void onInputResult(int retCode, byte[] pinBlock, String ksn) throws RemoteException;

    /** Base of the implementations (service side, or callbacks handed to the service). */
    abstract class Stub extends Binder implements OnPinPadInputListener {
        public Stub() {
            attachInterface(this, OnPinPadInputListener.class.getName());
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
