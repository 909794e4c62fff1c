package com.newland.pospp.toms.paramter.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Plain stand-in for the AIDL interface IParamterManageService of the TOMS app's parameter service
 * (another app on the device, absent here): the interface with the members the callers use, and a
 * Stub that works in-process (a local Binder); no remote proxy.
 */
public interface IParamterManageService extends IInterface {

    void getParamterFile(String clientId, IParamterEventListener listener) throws RemoteException;

    void setParamterUpdateResult(String clientId, boolean updateResult) throws RemoteException;

    /** In-process stub: implementations extend it; asInterface finds them through their Binder. */
    abstract class Stub extends Binder implements IParamterManageService {
        private static final String DESCRIPTOR = "com.newland.pospp.toms.paramter.aidl.IParamterManageService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local implementation behind the binder, or null for none (no remote proxy here). */
        public static IParamterManageService asInterface(IBinder obj) {
            IInterface local = obj == null ? null : obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IParamterManageService ? (IParamterManageService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
