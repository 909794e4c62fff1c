/*
 * Declares a Binder IPC contract with three calls. One sends an int, two byte arrays and two ints
 * and returns a boolean. One sends an int, two byte arrays and two ints and returns a byte array.
 * One sends nothing and returns a byte array. A caller turns an IBinder into a SecureArea with
 * Stub.asInterface, which returns either the local Stub or a Proxy. The Proxy writes the arguments
 * into a Parcel and sends it with transact. In the serving process, Stub.onTransact reads them
 * back in the same order and calls the subclass's implementation. Both processes must agree on the
 * descriptor, the transaction codes and the field order of every Parcel.
 */
package com.dorvafen.yapi.device.pinpad;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface SecureArea extends IInterface {
    public boolean loadOclEncryptWkey(int keyType, byte[] key, byte[] kcv, int kekType, int wkeyIndex) throws RemoteException;

    public byte[] OclEncByWkey(int wkeyIndex, byte[] data, byte[] dataLen, int outLen, int encryptMode) throws RemoteException;

    public byte[] OclsecureRandom() throws RemoteException;

    public static abstract class Stub extends Binder implements SecureArea {
        /**
         * Each request carries this string as its first token, and enforceInterface on the serving
         * side checks it, so both processes must use exactly the same text.
         */
        private static final String DESCRIPTOR = "com.dorvafen.yapi.device.pinpad.SecureArea";

        /**
         * The codes are offsets 0, 1 and 2 from FIRST_CALL_TRANSACTION. Client and server match
         * calls by these numbers alone, so renumbering or reordering them breaks calls between
         * builds that disagree.
         */
        static final int TRANSACTION_loadOclEncryptWkey = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_OclEncByWkey = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_OclsecureRandom = (IBinder.FIRST_CALL_TRANSACTION + 2);

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface in
            // asInterface find it when caller and service share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an SecureArea interface,
         * generating a proxy if needed.
         */
        public static SecureArea asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // In the same process the lookup returns the Stub itself, so calls run directly with
            // no Parcel copying. For a remote binder the lookup gives null, and the binder is
            // wrapped in a new Proxy. A null binder yields null before any lookup.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof SecureArea))) {
                return ((SecureArea) iin);
            }
            return new SecureArea.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Dispatches a request by its code. Each branch checks the interface token and reads the
         * arguments in exactly the order the matching Proxy method wrote them. It then calls the
         * implementation and writes the no-exception marker before the result, so that the
         * client's readException passes. Unlisted codes go to Binder.onTransact, which answers the
         * framework's own codes.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                case TRANSACTION_loadOclEncryptWkey: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean r = this.loadOclEncryptWkey(data.readInt(), data.createByteArray(), data.createByteArray(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    // The boolean crosses the wire as an int, and the Proxy reads any nonzero
                    // value as true.
                    reply.writeInt(r ? 1 : 0);
                    return true;
                }

                case TRANSACTION_OclEncByWkey: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] r = this.OclEncByWkey(data.readInt(), data.createByteArray(), data.createByteArray(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    // writeByteArray accepts null, so a null result reaches the client as null
                    // from createByteArray.
                    reply.writeByteArray(r);
                    return true;
                }

                case TRANSACTION_OclsecureRandom: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] r = this.OclsecureRandom();
                    reply.writeNoException();
                    reply.writeByteArray(r);
                    return true;
                }

                default:
                    break;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements SecureArea {
            private IBinder mRemote;
            /**
             * The field is static, so one fallback is shared by every Proxy of this interface in
             * the process. It is written only through Stub.setDefaultImpl.
             */
            public static SecureArea sDefaultImpl;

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
            public boolean loadOclEncryptWkey(int keyType, byte[] key, byte[] kcv, int kekType, int wkeyIndex) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    boolean r;
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(keyType);
                    data.writeByteArray(key);
                    data.writeByteArray(kcv);
                    data.writeInt(kekType);
                    data.writeInt(wkeyIndex);
                    // transact returns false when the remote side did not handle the code. Only
                    // then, and only if a default is set, is the call handed to the default with
                    // the same arguments.
                    boolean _status = this.mRemote.transact(TRANSACTION_loadOclEncryptWkey, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().loadOclEncryptWkey(keyType, key, kcv, kekType, wkeyIndex);
                    }
                    // Rethrows, on this side, any exception the server recorded in the reply,
                    // before the result is read.
                    reply.readException();
                    r = (0 != reply.readInt());
                    return r;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public byte[] OclEncByWkey(int wkeyIndex, byte[] data, byte[] dataLen, int outLen, int encryptMode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    byte[] _result;
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(wkeyIndex);
                    _data.writeByteArray(data);
                    _data.writeByteArray(dataLen);
                    _data.writeInt(outLen);
                    _data.writeInt(encryptMode);
                    boolean _status = this.mRemote.transact(TRANSACTION_OclEncByWkey, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().OclEncByWkey(wkeyIndex, data, dataLen, outLen, encryptMode);
                    }
                    _reply.readException();
                    _result = _reply.createByteArray();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte[] OclsecureRandom() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    byte[] _result;
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_OclsecureRandom, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().OclsecureRandom();
                    }
                    _reply.readException();
                    _result = _reply.createByteArray();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Only the first non-null implementation is kept. Later calls, and calls with null, return
         * false and leave the stored one unchanged.
         */
        public static boolean setDefaultImpl(SecureArea impl) {
            if (Stub.Proxy.sDefaultImpl == null && impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static SecureArea getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    /**
     * Default implementation returning empty results.
     */
    public static class Default implements SecureArea {
        @Override
        public boolean loadOclEncryptWkey(int keyType, byte[] key, byte[] kcv, int kekType, int wkeyIndex) throws RemoteException {
            return false;
        }

        @Override
        public byte[] OclEncByWkey(int wkeyIndex, byte[] data, byte[] dataLen, int outLen, int encryptMode) throws RemoteException {
            return null;
        }

        @Override
        public byte[] OclsecureRandom() throws RemoteException {
            return null;
        }

        @Override
        public IBinder asBinder() {
            // No binder stands behind this object, so asBinder gives null.
            return null;
        }
    }
}
