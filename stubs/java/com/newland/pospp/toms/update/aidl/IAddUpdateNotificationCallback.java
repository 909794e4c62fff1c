package com.newland.pospp.toms.update.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Plain stand-in for the AIDL interface IAddUpdateNotificationCallback of the TOMS app's update
 * notification service (another app on the device, absent here): the interface with the members
 * the callers use, and a Stub that works in-process (a local Binder); no remote proxy.
 */
public interface IAddUpdateNotificationCallback extends IInterface {

    void onResult(boolean isSuccess) throws RemoteException;

    /** In-process stub: implementations extend it; asInterface finds them through their Binder. */
    abstract class Stub extends Binder implements IAddUpdateNotificationCallback {
        private static final String DESCRIPTOR = "com.newland.pospp.toms.update.aidl.IAddUpdateNotificationCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local implementation behind the binder, or null for none (no remote proxy here). */
        public static IAddUpdateNotificationCallback asInterface(IBinder obj) {
            IInterface local = obj == null ? null : obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IAddUpdateNotificationCallback ? (IAddUpdateNotificationCallback) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
