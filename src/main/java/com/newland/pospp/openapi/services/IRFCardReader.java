/*
 * Defines the Binder IPC contract for a contactless card reader: generic activate, APDU exchange
 * and deactivate calls, plus M1 block read, write, value and key-authentication calls, each
 * described by its Javadoc. Stub is the service side, and asInterface returns the local object
 * when the binder lives in the same process and a Proxy otherwise. Each Proxy method writes the
 * descriptor token and its arguments into a Parcel and sends them under a fixed transaction code.
 * Stub.onTransact reads them back in the same order and calls the abstract implementation, so both
 * sides must agree on the codes and on the field order of every Parcel.
 */
package com.newland.pospp.openapi.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.newland.pospp.openapi.model.cardreader.M1CardKeyMode;
import com.newland.pospp.openapi.model.cardreader.M1CardSAK;
import com.newland.pospp.openapi.model.cardreader.RFCardType;
import com.newland.pospp.openapi.model.cardreader.RFResult;
import com.newland.pospp.openapi.model.cardreader.ReaderType;

public interface IRFCardReader extends IReader, IInterface {

    /**
     * 通用射频卡：上电激活
     * @param types     可以识别的射频卡种类（A卡/B卡）
     * @param timeoutMS 巡卡超时时间
     * @return 激活成功返回射频卡信息，否则返回null
     */
    RFResult powerOn(RFCardType[] types, long timeoutMS) throws RemoteException;


    /**
     * 通用射频卡：传输apdu交易
     * @param timeOutMS 巡卡超时时间
     * @param apdu      交易命令
     * @return 返回射频卡交易结果
     */
    byte[] transmitAPDU(byte[] apdu, long timeOutMS) throws RemoteException;


    /**
     * 通用射频卡：下电去除激活
     */
    void powerOff() throws RemoteException;



    /**
     * M1卡：上电激活
     * @param sak       sak信息（在寻卡命令中返回）
     * @param timeoutMS 巡卡超时时间
     * @return 激活成功返回射频卡信息，否则返回null
     */
    RFResult powerOnM1Card(M1CardSAK sak, long timeoutMS) throws RemoteException;


    /**
     * M1卡：读块操作
     * @param blockNum 块号
     * @return 成功则返回数据，否则返回null
     */
    byte[] readDataBlock(int blockNum) throws RemoteException;


    /**
     * M1卡块操作：写块操作
     * @param block      块数据
     * @param blockNum   块号
     */
    void writeDataBlock(byte[] block, int blockNum) throws RemoteException;


    /**
     * M1卡：进行块减值操作
     * @param  block     块数据
     * @param  blockNum  块号
     */
    void decrementOperation(byte[] block, int blockNum) throws RemoteException;


    /**
     * M1卡：进行块加值操作
     * @param block      块数据
     * @param blockNum   块号
     */
    void incrementOperation(byte[] block, int blockNum) throws RemoteException;


    /**
     * M1卡：使用扩展密钥对射频卡某块进行校验
     * @param keyMode  密钥类型 A/B
     * @param sid      认证用序列号
     * @param blockNum 认证块号
     * @param keyCode  密钥码
     */
    void authenticateByExtendKey(M1CardKeyMode keyMode, byte[] sid, int blockNum, byte[] keyCode) throws RemoteException;


    /**
     * Service-side base class: a concrete reader subclasses it, implements the interface methods
     * and hands the instance out as an IBinder, and the binder framework then routes incoming
     * calls to onTransact.
     */
    abstract class Stub extends Binder implements IRFCardReader {
        /**
         * Proxy writes this token into every call and enforceInterface checks it in each
         * onTransact case, so a call carrying a different token fails that check; both ends must
         * use the same string.
         */
        private static final String DESCRIPTOR = "com.newland.pospp.openapi.services.IICCardReader";

        /**
         * Codes are consecutive offsets from FIRST_CALL_TRANSACTION, one per remote method. Proxy
         * sends the code and onTransact switches on it, so renumbering only one side would route
         * calls to the wrong method.
         */
        static final int TRANSACTION_powerOn = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_transmitAPDU = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_powerOff = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_powerOnM1Card = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_readDataBlock = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_writeDataBlock = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_decrementOperation = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_incrementOperation = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_authenticateByExtendKey = IBinder.FIRST_CALL_TRANSACTION + 8;


        public Stub() {
            // Registers this object under DESCRIPTOR, so that queryLocalInterface in asInterface
            // can find it when caller and service share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, and the object itself when it is local and implements
         * IRFCardReader, so no marshalling takes place; otherwise it returns a Proxy that forwards
         * each call over the binder.
         */
        public static IRFCardReader asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IRFCardReader) {
                return (IRFCardReader) iin;
            }

            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each case checks the token, unmarshals the arguments in exactly the order Proxy
            // wrote them and calls the subclass. It writes writeNoException before any result so
            // that Proxy.readException can run first. Unknown codes fall through to
            // Binder.onTransact.
            switch (code) {
                // Answers the framework's descriptor query with the same string the other cases
                // check against.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_powerOn: {
                    data.enforceInterface(DESCRIPTOR);
                    // Read as a typed array, matching Proxy's writeTypedArray with flags 0; a null
                    // array on the sending side arrives here as null.
                    RFCardType[] arg0 = data.createTypedArray(RFCardType.CREATOR);
                    long arg1 = data.readLong();
                    RFResult _result = powerOn(arg0, arg1);
                    reply.writeNoException();
                    // Same presence-int encoding as powerOnM1Card: a null result ("no card
                    // activated") is sent as 0 with no body, and the Proxy reads it back as null.
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_transmitAPDU: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] arg0 = data.createByteArray();
                    long arg1 = data.readLong();
                    byte[] _result = transmitAPDU(arg0, arg1);
                    reply.writeNoException();
                    // writeByteArray also encodes a null response, and createByteArray on the
                    // Proxy side turns it back into null rather than an empty array.
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_powerOff: {
                    data.enforceInterface(DESCRIPTOR);
                    // Takes no arguments and returns no result, so the reply holds only the
                    // exception status.
                    powerOff();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_powerOnM1Card: {
                    data.enforceInterface(DESCRIPTOR);
                    // The SAK is optional: a leading int of 0 means the caller passed null, and
                    // only a non-zero int is followed by the parcelable body.
                    M1CardSAK cardSAK = null;
                    if (data.readInt() != 0) {
                        cardSAK = M1CardSAK.CREATOR.createFromParcel(data);
                    }
                    // The timeout is read after the optional SAK body, so its position in the
                    // Parcel depends on that flag.
                    long timeout = data.readLong();
                    RFResult _result = powerOnM1Card(cardSAK, timeout);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_readDataBlock: {
                    data.enforceInterface(DESCRIPTOR);
                    // Only the block number is sent; the block bytes come back as a byte array,
                    // which is null when the implementation returns null.
                    int arg0 = data.readInt();
                    byte[] _result = readDataBlock(arg0);
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_writeDataBlock: {
                    data.enforceInterface(DESCRIPTOR);
                    // Write, decrement and increment share one layout, the byte array first and
                    // then the block number, matching the order in the corresponding Proxy
                    // methods.
                    byte[] arg0 = data.createByteArray();
                    int arg1 = data.readInt();
                    writeDataBlock(arg0, arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_decrementOperation: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] arg0 = data.createByteArray();
                    int arg1 = data.readInt();
                    decrementOperation(arg0, arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_incrementOperation: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] arg0 = data.createByteArray();
                    int arg1 = data.readInt();
                    incrementOperation(arg0, arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_authenticateByExtendKey: {
                    data.enforceInterface(DESCRIPTOR);
                    // The key mode uses the same presence-int prefix as the SAK, followed by the
                    // serial bytes, the block number and the key bytes in that fixed order.
                    M1CardKeyMode arg0 = null;
                    if (data.readInt() != 0) {
                        arg0 = M1CardKeyMode.CREATOR.createFromParcel(data);
                    }
                    byte[] arg1 = data.createByteArray();
                    int arg2 = data.readInt();
                    byte[] arg3 = data.createByteArray();
                    authenticateByExtendKey(arg0, arg1, arg2, arg3);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side implementation that asInterface builds for a remote binder. It holds no
         * state besides the binder, so each call is a self-contained transaction.
         */
        private static class Proxy implements IRFCardReader {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public RFResult powerOn(RFCardType[] cardTypes, long timeoutMs) throws RemoteException {
                // Each call takes two pooled Parcels and recycles both in finally, so they return
                // to the pool even when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                _data.writeInterfaceToken(DESCRIPTOR);
                RFResult _result;
                try {
                    _data.writeTypedArray(cardTypes, 0);
                    _data.writeLong(timeoutMs);
                    mRemote.transact(TRANSACTION_powerOn, _data, _reply, 0);
                    // readException rethrows an exception reported by the service before any
                    // result is read, which keeps the reply cursor aligned with what onTransact
                    // wrote.
                    _reply.readException();
                    // Mirrors the Stub's presence int: 0 yields null, and otherwise the RFResult
                    // body follows and is rebuilt through its CREATOR.
                    if (_reply.readInt() != 0) {
                        _result = RFResult.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public byte[] transmitAPDU(byte[] apkBytes, long timeoutMs) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                _data.writeInterfaceToken(DESCRIPTOR);
                byte[] _result;
                try {
                    _data.writeByteArray(apkBytes);
                    _data.writeLong(timeoutMs);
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
            public RFResult powerOnM1Card(M1CardSAK cardSAK, long timeoutMs) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                RFResult _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the flag before the body so onTransact can tell a null SAK from a
                    // present one. For example, a null SAK sends the int 0 followed directly by
                    // the timeout.
                    if (cardSAK != null) {
                        _data.writeInt(1);
                        cardSAK.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeLong(timeoutMs);
                    mRemote.transact(TRANSACTION_powerOnM1Card, _data, _reply, 0);
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = RFResult.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public byte[] readDataBlock(int blockNum) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(blockNum);
                    mRemote.transact(TRANSACTION_readDataBlock, _data, _reply, 0);
                    _reply.readException();
                    // Returns null when the service wrote a null array, and the block bytes
                    // otherwise.
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void writeDataBlock(byte[] blockData, int blockNum) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(blockData);
                    _data.writeInt(blockNum);
                    mRemote.transact(TRANSACTION_writeDataBlock, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void decrementOperation(byte[] blockData, int blockNum) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(blockData);
                    _data.writeInt(blockNum);
                    mRemote.transact(TRANSACTION_decrementOperation, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void incrementOperation(byte[] blockData, int blockNum) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(blockData);
                    _data.writeInt(blockNum);
                    mRemote.transact(TRANSACTION_incrementOperation, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void authenticateByExtendKey(M1CardKeyMode keyMode, byte[] sid, int blockNum, byte[] keyCode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Uses the same presence prefix as powerOnM1Card. The remaining fields must
                    // follow in the order onTransact reads them: serial, block number, then key.
                    if (keyMode != null) {
                        _data.writeInt(1);
                        keyMode.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeByteArray(sid);
                    _data.writeInt(blockNum);
                    _data.writeByteArray(keyCode);
                    mRemote.transact(TRANSACTION_authenticateByExtendKey, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void powerOff() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                _data.writeInterfaceToken(DESCRIPTOR);
                try {
                    mRemote.transact(TRANSACTION_powerOff, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getDescription() {
                return getReaderType().name();
            }

            @Override
            public ReaderType getReaderType() {
                return ReaderType.RF_READER;
            }
        }
    }
}
