/*
 * Stand-in for the terminal's YSDK device service API: com.dorvafen.yapi.device.beeper.Beeper,
 * an AIDL-style interface written from its callers in acquire.sdk. Only local binders are served
 * (the stand-in service, com.dorvafen.ysdk.DeviceServiceStandIn, runs in the app's process), so
 * the Stub has no remote proxy.
 */
package com.dorvafen.yapi.device.beeper;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The terminal's beeper.
 */
public interface Beeper extends IInterface {
    void beep(int type) throws RemoteException;

    /** Base of the implementations (service side, or callbacks handed to the service). */
    abstract class Stub extends Binder implements Beeper {
        public Stub() {
            attachInterface(this, Beeper.class.getName());
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
