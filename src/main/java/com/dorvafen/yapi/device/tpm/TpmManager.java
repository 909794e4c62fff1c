/*
 * Defines a one-call Binder IPC contract, tpmExchange, which sends a byte array to the serving
 * process and returns the byte array it replies with. Stub.asInterface gives callers either the
 * local Stub or a Proxy. The Proxy writes the interface token and the array into a Parcel.
 * Stub.onTransact checks the token, passes the array to the subclass's tpmExchange, and writes the
 * result after the no-exception marker. A fallback, set once through setDefaultImpl, serves a
 * Proxy call when transact reports the code unhandled.
 */
package com.dorvafen.yapi.device.tpm;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface TpmManager extends IInterface {
    public byte[] tpmExchange(byte[] byArray) throws RemoteException;

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements TpmManager {
        private static final String DESCRIPTOR = "com.dorvafen.yapi.device.tpm.TpmManager";

        /**
         * The single call uses FIRST_CALL_TRANSACTION itself, and both processes must agree on
         * that number.
         */
        static final int TRANSACTION_tpmExchange = (IBinder.FIRST_CALL_TRANSACTION + 0);

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an TpmManager interface,
         * generating a proxy if needed.
         */
        public static TpmManager asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // In the same process this returns the Stub, and the call runs with no marshalling.
            // Otherwise the binder is wrapped in a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof TpmManager))) {
                return ((TpmManager) iin);
            }
            return new TpmManager.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                case TRANSACTION_tpmExchange: {
                    data.enforceInterface(DESCRIPTOR);
                    // createByteArray returns null when the client sent null, so the
                    // implementation receives null in that case.
                    byte[] r = this.tpmExchange(data.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(r);
                    return true;
                }

                default:
                    break;
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * proxy
         */
        private static class Proxy implements TpmManager {
            /**
             * mRemote is the only link to the serving process. Every call goes through its
             * transact, and asBinder hands it back.
             */
            private IBinder mRemote;
            public static TpmManager sDefaultImpl;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public byte[] tpmExchange(byte[] byArray) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    byte[] _result;
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeByteArray(byArray);
                    // Flags 0 make the call synchronous: this thread blocks until the reply Parcel
                    // is filled.
                    boolean _status = this.mRemote.transact(TRANSACTION_tpmExchange, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().tpmExchange(byArray);
                    }
                    // Rethrows here any exception the server wrote into the reply.
                    reply.readException();
                    _result = reply.createByteArray();
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Only the first non-null implementation sticks. Later attempts, and null, return false.
         */
        public static boolean setDefaultImpl(TpmManager impl) {
            if (Stub.Proxy.sDefaultImpl == null && impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static TpmManager getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    /**
     * Default implementation returning empty results.
     */
    public static class Default implements TpmManager {
        @Override
        public byte[] tpmExchange(byte[] byArray) throws RemoteException {
            // Returns null without any IPC.
            return null;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
