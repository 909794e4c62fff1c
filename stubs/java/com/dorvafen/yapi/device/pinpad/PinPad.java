/*
 * Stand-in for the terminal's YSDK device service API: com.dorvafen.yapi.device.pinpad.PinPad,
 * an AIDL-style interface written from its callers in acquire.sdk. Only local binders are served
 * (the stand-in service, com.dorvafen.ysdk.DeviceServiceStandIn, runs in the app's process), so
 * the Stub has no remote proxy.
 */
package com.dorvafen.yapi.device.pinpad;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * PIN pad: keys, KSN and PIN entry.
 */
public interface PinPad extends IInterface {
    void setTimeOut(int timeoutSec) throws RemoteException;

    void setSupportPinLen(int[] minMax) throws RemoteException;

    String increaseKSN(int keyIndex, boolean increase) throws RemoteException;

    int loadKey(int keyIndex, byte[] key, byte[] kcv) throws RemoteException;

    void inputOnlinePin(Bundle param, byte[] pan, int keyIndex, int mode, OnPinPadInputListener listener) throws RemoteException;

    void inputText(Bundle param, OnPinPadInputListener listener, int mode) throws RemoteException;

    /** Base of the implementations (service side, or callbacks handed to the service). */
    abstract class Stub extends Binder implements PinPad {
        public Stub() {
            attachInterface(this, PinPad.class.getName());
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
