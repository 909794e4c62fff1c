package com.newland.pospp.openapi.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Plain stand-in for the AIDL interface INewlandAuthorizedService of the TOMS app's token service
 * (another app on the device, absent here): the interface with the members the callers use, and a
 * Stub that works in-process (a local Binder); no remote proxy.
 */
public interface INewlandAuthorizedService extends IInterface {

    void getAuthorizationCode(INewlandAuthorizedServiceListener listener) throws RemoteException;

    /** In-process stub: implementations extend it; asInterface finds them through their Binder. */
    abstract class Stub extends Binder implements INewlandAuthorizedService {
        private static final String DESCRIPTOR = "com.newland.pospp.openapi.services.INewlandAuthorizedService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local implementation behind the binder, or null for none (no remote proxy here). */
        public static INewlandAuthorizedService asInterface(IBinder obj) {
            IInterface local = obj == null ? null : obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof INewlandAuthorizedService ? (INewlandAuthorizedService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
