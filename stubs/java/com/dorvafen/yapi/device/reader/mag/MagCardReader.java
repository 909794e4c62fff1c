/*
 * Stand-in for the terminal's YSDK device service API: com.dorvafen.yapi.device.reader.mag.MagCardReader,
 * an AIDL-style interface written from its callers in acquire.sdk. Only local binders are served
 * (the stand-in service, com.dorvafen.ysdk.DeviceServiceStandIn, runs in the app's process), so
 * the Stub has no remote proxy.
 */
package com.dorvafen.yapi.device.reader.mag;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Magnetic stripe reader: a search reports the swiped card once.
 */
public interface MagCardReader extends IInterface {
    void setIsCheckLrc(boolean check) throws RemoteException;

    void searchCard(OnSearchMagCardListener listener, int timeoutSec, Bundle param) throws RemoteException;

    void stopSearch() throws RemoteException;

    /** Base of the implementations (service side, or callbacks handed to the service). */
    abstract class Stub extends Binder implements MagCardReader {
        public Stub() {
            attachInterface(this, MagCardReader.class.getName());
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
