package com.newland.pospp.openapi.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.newland.pospp.openapi.model.NewlandError;

/**
 * Stand-in for the scanner service's result callback (absent from the tree), written from its
 * callers ScannerStub and its Proxy, which report failures to it.
 */
public interface INewlandScanListener extends IInterface {

    void onError(NewlandError error);

    /** Binder side: unmarshals each call and hands it to the implementation. */
    abstract class Stub extends Binder implements INewlandScanListener {
        private static final String DESCRIPTOR = "com.newland.pospp.openapi.services.INewlandScanListener";

        static final int TRANSACTION_onError = IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static INewlandScanListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof INewlandScanListener) {
                return (INewlandScanListener) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel _data, Parcel _reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                _reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_onError: {
                    _data.enforceInterface(DESCRIPTOR);
                    NewlandError error = _data.readInt() != 0 ? NewlandError.CREATOR.createFromParcel(_data) : null;
                    onError(error);
                    _reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, _data, _reply, flags);
            }
        }

        /** Caller side: marshals each call to the remote binder. */
        private static class Proxy implements INewlandScanListener {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onError(NewlandError error) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(error == null ? 0 : 1);
                    if (error != null) {
                        error.writeToParcel(_data, 0);
                    }
                    remote.transact(TRANSACTION_onError, _data, _reply, 0);
                    _reply.readException();
                } catch (RemoteException e) {
                    // An AIDL-generated proxy declares RemoteException on each method and lets it
                    // reach the caller; this one prints the stack trace and returns normally. A
                    // failed transaction is therefore invisible to whoever calls onError, which is
                    // why onError here declares no RemoteException.
                    e.printStackTrace();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
