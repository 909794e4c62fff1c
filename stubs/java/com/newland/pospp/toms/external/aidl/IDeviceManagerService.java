package com.newland.pospp.toms.external.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Plain stand-in for the AIDL interface IDeviceManagerService of the TOMS app's device manager
 * service (another app on the device, absent here): the interface with the members the callers
 * use, and a Stub that works in-process (a local Binder); no remote proxy.
 */
public interface IDeviceManagerService extends IInterface {

    String getOID() throws RemoteException;

    String getMssUrl() throws RemoteException;

    /** In-process stub: implementations extend it; asInterface finds them through their Binder. */
    abstract class Stub extends Binder implements IDeviceManagerService {
        private static final String DESCRIPTOR = "com.newland.pospp.toms.external.aidl.IDeviceManagerService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local implementation behind the binder, or null for none (no remote proxy here). */
        public static IDeviceManagerService asInterface(IBinder obj) {
            IInterface local = obj == null ? null : obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IDeviceManagerService ? (IDeviceManagerService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
