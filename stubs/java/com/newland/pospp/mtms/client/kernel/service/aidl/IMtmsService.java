package com.newland.pospp.mtms.client.kernel.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Plain stand-in for the AIDL interface IMtmsService of the TOMS app's kernel service (another app
 * on the device, absent here): the interface with the members the callers use, and a Stub that
 * works in-process (a local Binder); no remote proxy.
 */
public interface IMtmsService extends IInterface {

    void setTid(TidListener listener, String tid) throws RemoteException;

    void startKioskMode(KioskModeListener listener) throws RemoteException;

    /** In-process stub: implementations extend it; asInterface finds them through their Binder. */
    abstract class Stub extends Binder implements IMtmsService {
        private static final String DESCRIPTOR = "com.newland.pospp.mtms.client.kernel.service.aidl.IMtmsService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local implementation behind the binder, or null for none (no remote proxy here). */
        public static IMtmsService asInterface(IBinder obj) {
            IInterface local = obj == null ? null : obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IMtmsService ? (IMtmsService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
