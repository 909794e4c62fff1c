/*
 * Defines a binder interface for reading magnetic stripe track data. The Stub calls the abstract
 * readTrackData and replies with either a count of 3 followed by three byte arrays, or a count of
 * 0. The Proxy reads that count and rebuilds a three-element list, or returns null. The proxy
 * answers reader type and description locally.
 */
package com.newland.pospp.openapi.services;

import com.newland.pospp.openapi.model.cardreader.ReaderType;

import java.util.ArrayList;
import java.util.List;

public interface IMagCardReader extends IReader, android.os.IInterface {

    public List<byte[]> readTrackData() throws android.os.RemoteException;


    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder implements com.newland.pospp.openapi.services.IMagCardReader {
        /**
         * Interface token written by the proxy and enforced by onTransact.
         */
        private static final java.lang.String DESCRIPTOR = "com.newland.pospp.openapi.services.IMagCardReader";
        static final int TRANSACTION_readTrackData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            // Makes this object findable through queryLocalInterface for callers in the same
            // process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.newland.pospp.openapi.services.IMagCardReader interface,
         * generating a proxy if needed.
         */
        public static com.newland.pospp.openapi.services.IMagCardReader asInterface(android.os.IBinder obj) {
            // A null binder gives null, a local object is returned as is, and a remote binder is
            // wrapped in Proxy.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.newland.pospp.openapi.services.IMagCardReader))) {
                return ((com.newland.pospp.openapi.services.IMagCardReader) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            switch (code) {
                // Answers the descriptor query without checking an interface token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_readTrackData: {
                    data.enforceInterface(DESCRIPTOR);
                    List<byte[]> bytes = this.readTrackData();
                    reply.writeNoException();
                    // Only a list of exactly three entries is sent. Any other size, or null, is
                    // sent as count 0; for example, a list of two tracks reaches the caller as
                    // null.
                    if (bytes != null && bytes.size() == 3) {
                        reply.writeInt(3);
                        // Single entries may be null, and writeByteArray sends them as null
                        // arrays.
                        reply.writeByteArray(bytes.get(0));
                        reply.writeByteArray(bytes.get(1));
                        reply.writeByteArray(bytes.get(2));
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements com.newland.pospp.openapi.services.IMagCardReader {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public ReaderType getReaderType() {
                // Answered locally, with no transaction.
                return ReaderType.SWIPER;
            }

            @Override
            public String getDescription() {
                return getReaderType().name();
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }


            @Override
            public List<byte[]> readTrackData() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                List<byte[]> _result;
                // The call has no arguments; only the token is written.
                _data.writeInterfaceToken(DESCRIPTOR);
                try {
                    mRemote.transact(TRANSACTION_readTrackData, _data, _reply, 0);
                    _reply.readException();
                    int length = _reply.readInt();
                    // Mirrors the Stub's count: 3 means three arrays follow in list order, and
                    // anything else gives the caller null.
                    if (length == 3) {
                        _result = new ArrayList<>();
                        _result.add(_reply.createByteArray());
                        _result.add(_reply.createByteArray());
                        _result.add(_reply.createByteArray());
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
