/*
 * Carries the dock's status word and connection flag across Binder as one-way calls. The Proxy
 * writes the interface token and one int per call. Stub.onTransact checks the token, reads the int
 * back and calls the implementation. A connection flag is sent as 1 or 0, and any nonzero int
 * reads back as connected.
 */
package com.newland.nsdk.dock;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the dock service's one-way callback interface (absent from the tree), written from
 * its caller Dock: the dock's status word and whether the dock is connected.
 */
public interface ServiceCallback extends IInterface {

    void onStatusChanged(int status) throws RemoteException;

    void onConnectionChanged(boolean connected) throws RemoteException;

    /** Binder side: unmarshals each call and hands it to the implementation. */
    abstract class Stub extends Binder implements ServiceCallback {
        private static final String DESCRIPTOR = "com.newland.nsdk.dock.ServiceCallback";

        static final int TRANSACTION_onStatusChanged = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onConnectionChanged = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ServiceCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ServiceCallback) {
                return (ServiceCallback) local;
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
                case TRANSACTION_onStatusChanged: {
                    _data.enforceInterface(DESCRIPTOR);
                    int status = _data.readInt();
                    onStatusChanged(status);
                    return true;
                }
                case TRANSACTION_onConnectionChanged: {
                    _data.enforceInterface(DESCRIPTOR);
                    boolean connected = _data.readInt() != 0;
                    onConnectionChanged(connected);
                    return true;
                }
                default:
                    return super.onTransact(code, _data, _reply, flags);
            }
        }

        /** Caller side: marshals each call to the remote binder. */
        private static class Proxy implements ServiceCallback {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onStatusChanged(int status) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(status);
                    remote.transact(TRANSACTION_onStatusChanged, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onConnectionChanged(boolean connected) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(connected ? 1 : 0);
                    remote.transact(TRANSACTION_onConnectionChanged, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }
}
