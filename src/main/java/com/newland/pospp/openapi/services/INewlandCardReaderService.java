/*
 * Defines the card reader service binder interface. It can open readers of requested types with a
 * search rule, a timeout and a listener binder; close them; list the supported reader types; and
 * fetch one reader's binder by type. The Stub decodes each transaction in the service process and
 * calls the abstract methods. The Proxy checks arguments on the client side, writes them in the
 * order the Stub reads them, and turns replies back into arrays and binders. openCardReader
 * returns no value; its one reply beyond exceptions is a local error sent to the caller's listener
 * when the transaction is not handled.
 */
package com.newland.pospp.openapi.services;

import android.os.IBinder;
import android.os.RemoteException;

import com.newland.pospp.openapi.model.NewlandError;
import com.newland.pospp.openapi.model.cardreader.ReaderType;
import com.newland.pospp.openapi.model.cardreader.SearchRule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public interface INewlandCardReaderService extends android.os.IInterface {
    public void openCardReader(ReaderType[] types, SearchRule rule, long timeoutMS, INewlandOpenReaderListener listener) throws android.os.RemoteException;

    public void closeCardReader() throws android.os.RemoteException;

    public ReaderType[] getSupportTypes() throws android.os.RemoteException;

    public IBinder getCardReader(ReaderType readerType) throws android.os.RemoteException;

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder implements INewlandCardReaderService {
        /**
         * Interface token that every proxy call writes and each transaction enforces.
         */
        private static final java.lang.String DESCRIPTOR = "com.newland.pospp.openapi.services.INewlandCardReaderService";
        /**
         * Codes count up from FIRST_CALL_TRANSACTION in the order shown. Stub and Proxy share
         * these constants, so reordering changes both sides together.
         */
        static final int TRANSACTION_openCardReader = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_closeCardReader = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_getSupportTypes = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_getCardReader = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            // Registers this object so asInterface returns it directly within the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.newland.pospp.openapi.services.INewlandCardReaderService interface,
         * generating a proxy if needed.
         */
        public static com.newland.pospp.openapi.services.INewlandCardReaderService asInterface(android.os.IBinder obj) {
            // A null binder gives null. A local service is returned without parceling, and a
            // remote one is wrapped in Proxy.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.newland.pospp.openapi.services.INewlandCardReaderService))) {
                return ((com.newland.pospp.openapi.services.INewlandCardReaderService) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            switch (code) {
                // Answers the descriptor query without checking an interface token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_openCardReader: {
                    data.enforceInterface(DESCRIPTOR);
                    // The listener binder is read first, matching the proxy's write order, and
                    // wrapped as a listener interface before the other arguments are read.
                    INewlandOpenReaderListener listener = INewlandOpenReaderListener.Stub.asInterface(data.readStrongBinder());
                    try {
                        // Stays null if the types list arrived as null. The proxy rejects null
                        // types, so calls through it always yield an array, possibly empty.
                        ReaderType[] types = null;
                        ArrayList<ReaderType> tmpTypes = data.createTypedArrayList(ReaderType.CREATOR);
                        if (tmpTypes != null) {
                            types = new ReaderType[tmpTypes.size()];
                            // toArray fills the presized array; for example, a list of two types
                            // gives a two-element array.
                            types = tmpTypes.toArray(types);
                        }
                        SearchRule rule = SearchRule.CREATOR.createFromParcel(data);
                        long timeout = data.readLong();
                        openCardReader(types, rule, timeout, listener);
                        reply.writeNoException();
                    } catch (Exception e) {
                        reply.writeException(e);
                    }
                    return true;
                }
                case TRANSACTION_closeCardReader: {
                    data.enforceInterface(DESCRIPTOR);
                    try {
                        closeCardReader();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getSupportTypes: {
                    data.enforceInterface(DESCRIPTOR);
                    try {
                        ReaderType[] types = getSupportTypes();
                        reply.writeNoException();
                        // A count is written before the typed list, and the proxy uses it only to
                        // decide whether a list follows. For example, two types write 2 and then
                        // the list, while null writes just 0.
                        if (types != null) {
                            reply.writeInt(types.length);
                            reply.writeTypedList(Arrays.asList(types));
                        } else {
                            reply.writeInt(0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        reply.writeException(e);
                    }
                    return true;
                }
                case TRANSACTION_getCardReader: {
                    data.enforceInterface(DESCRIPTOR);
                    try {
                        ReaderType readerType = ReaderType.CREATOR.createFromParcel(data);
                        IBinder reader = getCardReader(readerType);
                        reply.writeNoException();
                        // The reader's binder is passed back unchanged; null is allowed and
                        // reaches the proxy as null.
                        reply.writeStrongBinder(reader);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        reply.writeException(e);
                    }

                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client side: checks arguments, then turns each call into one transaction on the held
         * binder.
         */
        private static class Proxy implements INewlandCardReaderService {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void openCardReader(ReaderType[] types, SearchRule rule, long timeoutMS, INewlandOpenReaderListener listener) throws android.os.RemoteException {
                // Arguments are checked before any parcel is obtained, so a bad call throws
                // IllegalArgumentException with no transaction. timeoutMS must be at least 1.
                if (types == null) {
                    throw new IllegalArgumentException("types can't null");
                }
                if (rule == null) {
                    throw new IllegalArgumentException("rule can't null");
                }

                if (timeoutMS <= 0) {
                    throw new IllegalArgumentException("timeout must > 0");
                }

                if (listener == null) {
                    throw new IllegalArgumentException("listener can't null");
                }

                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The write order of listener, types, rule and timeout matches the order the
                    // Stub reads them.
                    _data.writeStrongBinder(listener.asBinder());
                    _data.writeTypedList(Arrays.asList(types));
                    rule.writeToParcel(_data, 0);
                    _data.writeLong(timeoutMS);
                    // transact returns false when the remote side did not handle the code. In that
                    // case the listener receives a NewlandError built with 258, and the reply is
                    // not read.
                    boolean result = mRemote.transact(TRANSACTION_openCardReader, _data, _reply, 0);
                    if (!result) {
                        listener.onError(new NewlandError(258));
                        return;
                    }
                    // Rethrows an exception the Stub wrote back, such as one raised by the
                    // service's openCardReader.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }


            @Override
            public void closeCardReader() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_closeCardReader, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ReaderType[] getSupportTypes() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                // Starts empty, so the method returns an empty array rather than null when the
                // service reports a count of 0.
                List<ReaderType> types = new ArrayList<>();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getSupportTypes, _data, _reply, 0);
                    _reply.readException();
                    int length = _reply.readInt();
                    // The list is read only when the count is positive, matching the Stub, which
                    // writes a list only after a nonzero count.
                    if (length > 0) {
                        ArrayList<ReaderType> tmpTypes = _reply.createTypedArrayList(ReaderType.CREATOR);
                        types.addAll(tmpTypes);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return types.toArray(new ReaderType[types.size()]);
            }

            @Override
            public IBinder getCardReader(ReaderType readerType) throws RemoteException {
                IBinder _result;
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                // A null reader type is rejected before any transaction.
                if (readerType == null) {
                    throw new IllegalArgumentException("ReaderType can't null");
                }
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    readerType.writeToParcel(_data, 0);
                    mRemote.transact(TRANSACTION_getCardReader, _data, _reply, 0);
                    _reply.readException();
                    // Null when the service returns no binder for that type.
                    _result = _reply.readStrongBinder();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }
        }
    }
}
