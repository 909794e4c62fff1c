package com.newland.pospp.openapi.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.newland.pospp.openapi.model.NewlandError;

/**
 * Plain stand-in for the AIDL interface INewlandAuthorizedServiceListener of the TOMS app's token
 * service (another app on the device, absent here): the interface with the members the callers
 * use, and a Stub that works in-process (a local Binder); no remote proxy.
 */
public interface INewlandAuthorizedServiceListener extends IInterface {

    void onSuccess(String token) throws RemoteException;

    void onError(NewlandError error) throws RemoteException;

    /** In-process stub: implementations extend it; asInterface finds them through their Binder. */
    abstract class Stub extends Binder implements INewlandAuthorizedServiceListener {
        private static final String DESCRIPTOR = "com.newland.pospp.openapi.services.INewlandAuthorizedServiceListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local implementation behind the binder, or null for none (no remote proxy here). */
        public static INewlandAuthorizedServiceListener asInterface(IBinder obj) {
            IInterface local = obj == null ? null : obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof INewlandAuthorizedServiceListener ? (INewlandAuthorizedServiceListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
