/*
 * Defines a binder interface for an IC card reader: power a card on for a given slot and card
 * type, exchange APDU command bytes with it, and power it off. The Stub receives transactions in
 * the service process. It rebuilds slot and type from the parcel, calls the abstract methods and
 * writes the byte result back. Proxy does the reverse on the client side, writing arguments in the
 * order the Stub reads them. The proxy answers reader type and description locally, with no
 * transaction.
 */
package com.newland.pospp.openapi.services;

import com.newland.pospp.openapi.model.cardreader.ICCardSlot;
import com.newland.pospp.openapi.model.cardreader.ICCardType;
import com.newland.pospp.openapi.model.cardreader.ReaderType;

public interface IICCardReader extends IReader, android.os.IInterface {

    public byte[] powerOn(ICCardSlot slot, ICCardType type) throws android.os.RemoteException;

    public byte[] transmitAPDU(ICCardSlot slot, ICCardType type, byte[] command, long timeout) throws android.os.RemoteException;

    public void powerOff(ICCardSlot slot, ICCardType type) throws android.os.RemoteException;


    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder implements com.newland.pospp.openapi.services.IICCardReader {
        /**
         * Interface token that every proxy call writes and enforceInterface checks; both sides
         * must use the same string.
         */
        private static final java.lang.String DESCRIPTOR = "com.newland.pospp.openapi.services.IICCardReader";
        /**
         * Transaction codes count up from FIRST_CALL_TRANSACTION. Stub and Proxy share these
         * constants, for example transmitAPDU is FIRST_CALL_TRANSACTION + 1 on both sides.
         */
        static final int TRANSACTION_powerOn = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_transmitAPDU = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_powerOff = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);


        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // finds it within the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.newland.pospp.openapi.services.IICCardReader interface,
         * generating a proxy if needed.
         */
        public static com.newland.pospp.openapi.services.IICCardReader asInterface(android.os.IBinder obj) {
            // A null binder gives null. A binder living in this process is returned directly, and
            // a remote one is wrapped in Proxy.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.newland.pospp.openapi.services.IICCardReader))) {
                return ((com.newland.pospp.openapi.services.IICCardReader) iin);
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
                case TRANSACTION_powerOn: {
                    data.enforceInterface(DESCRIPTOR);
                    // Slot and type are read with no null marker, slot first and then type, so the
                    // proxy must always write both in that order.
                    ICCardSlot slot = ICCardSlot.CREATOR.createFromParcel(data);
                    ICCardType icCardType = ICCardType.CREATOR.createFromParcel(data);
                    byte[] bytes = this.powerOn(slot, icCardType);
                    reply.writeNoException();
                    // A null result travels as a null array: writeByteArray(null) is read back as
                    // null by createByteArray in the proxy.
                    reply.writeByteArray(bytes);
                    return true;
                }
                case TRANSACTION_transmitAPDU: {
                    data.enforceInterface(DESCRIPTOR);
                    ICCardSlot slot = ICCardSlot.CREATOR.createFromParcel(data);
                    ICCardType icCardType = ICCardType.CREATOR.createFromParcel(data);
                    // The read order of slot, type, command and timeout must match the writes in
                    // Proxy.transmitAPDU.
                    byte[] command = data.createByteArray();
                    long timeout = data.readLong();
                    byte[] bytes = this.transmitAPDU(slot, icCardType, command, timeout);
                    reply.writeNoException();
                    reply.writeByteArray(bytes);
                    return true;
                }
                case TRANSACTION_powerOff: {
                    data.enforceInterface(DESCRIPTOR);
                    ICCardSlot slot = ICCardSlot.CREATOR.createFromParcel(data);
                    ICCardType icCardType = ICCardType.CREATOR.createFromParcel(data);
                    // The reply carries only the exception status, which the proxy checks.
                    this.powerOff(slot, icCardType);
                    reply.writeNoException();
                    return true;
                }

            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client side: holds the remote binder and turns each call into one transaction.
         */
        private static class Proxy implements com.newland.pospp.openapi.services.IICCardReader {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public ReaderType getReaderType() {
                // Answered locally, with no transaction.
                return ReaderType.IC_READER;
            }

            @Override
            public String getDescription() {
                // The description is just the enum constant's name, for example "IC_READER".
                return getReaderType().name();
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }


            @Override
            public byte[] powerOn(ICCardSlot slot, ICCardType type) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                byte[] _result;
                // Both parcels are recycled in finally, even when transact or readException
                // throws.
                _data.writeInterfaceToken(DESCRIPTOR);
                try {
                    // A null slot or type throws NullPointerException here, before any
                    // transaction; finally still recycles the parcels.
                    slot.writeToParcel(_data, 0);
                    type.writeToParcel(_data, 0);
                    mRemote.transact(TRANSACTION_powerOn, _data, _reply, 0);
                    _reply.readException();
                    // readException rethrows a failure reported by the service before any result
                    // is read.
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public byte[] transmitAPDU(ICCardSlot slot, ICCardType type, byte[] command, long timeout) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                byte[] _result;
                _data.writeInterfaceToken(DESCRIPTOR);
                try {
                    slot.writeToParcel(_data, 0);
                    type.writeToParcel(_data, 0);
                    // Command and timeout follow slot and type, matching the Stub's read order.
                    // The timeout is passed unchanged.
                    _data.writeByteArray(command);
                    _data.writeLong(timeout);
                    mRemote.transact(TRANSACTION_transmitAPDU, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void powerOff(ICCardSlot slot, ICCardType type) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                _data.writeInterfaceToken(DESCRIPTOR);
                try {
                    slot.writeToParcel(_data, 0);
                    type.writeToParcel(_data, 0);
                    mRemote.transact(TRANSACTION_powerOff, _data, _reply, 0);
                    // Only the status is read, because the call returns nothing.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
