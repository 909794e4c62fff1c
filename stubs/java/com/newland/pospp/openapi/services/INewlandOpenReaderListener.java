package com.newland.pospp.openapi.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.newland.pospp.openapi.model.NewlandError;

/**
 * Stand-in for the card reader service's open-reader callback (absent from the tree), written
 * from its caller INewlandCardReaderService, which reports failures to it.
 */
public interface INewlandOpenReaderListener extends IInterface {

    void onError(NewlandError error) throws RemoteException;

    /** Binder side: unmarshals each call and hands it to the implementation. */
    abstract class Stub extends Binder implements INewlandOpenReaderListener {
        private static final String DESCRIPTOR = "com.newland.pospp.openapi.services.INewlandOpenReaderListener";

        static final int TRANSACTION_onError = IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static INewlandOpenReaderListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof INewlandOpenReaderListener) {
                return (INewlandOpenReaderListener) local;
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
        private static class Proxy implements INewlandOpenReaderListener {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onError(NewlandError error) throws RemoteException {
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
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
