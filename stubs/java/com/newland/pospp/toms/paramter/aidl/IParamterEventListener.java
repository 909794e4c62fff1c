package com.newland.pospp.toms.paramter.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.ParcelFileDescriptor;

/**
 * Plain stand-in for the AIDL interface IParamterEventListener of the TOMS app's parameter service
 * (another app on the device, absent here): the interface with the members the callers use, and a
 * Stub that works in-process (a local Binder); no remote proxy.
 */
public interface IParamterEventListener extends IInterface {

    void onSuccess(ParcelFileDescriptor parcel) throws RemoteException;

    void onError(int errCode, String errMsg) throws RemoteException;

    /** In-process stub: implementations extend it; asInterface finds them through their Binder. */
    abstract class Stub extends Binder implements IParamterEventListener {
        private static final String DESCRIPTOR = "com.newland.pospp.toms.paramter.aidl.IParamterEventListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local implementation behind the binder, or null for none (no remote proxy here). */
        public static IParamterEventListener asInterface(IBinder obj) {
            IInterface local = obj == null ? null : obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IParamterEventListener ? (IParamterEventListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
