package com.newland.nsdk.dock;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.newland.nsdk.dock.model.USBInfo;

/**
 * Stand-in for the dock service's binder interface (the dock service app is not here), written
 * from its caller Dock and its helpers: every call answers an int status (negative on error),
 * out buffers and USBInfo are filled in place. Stub and Proxy marshal the calls as AIDL does.
 */
public interface IDockClient extends IInterface {

    int getState() throws RemoteException;

    int registerCallback(int pid, ServiceCallback callback) throws RemoteException;

    int unregisterCallback(int pid) throws RemoteException;

    int sysGetPosInfo(int info, byte[] buf) throws RemoteException;

    int openCashBox(int powerType, int millis) throws RemoteException;

    int portOpen(int portType, String config) throws RemoteException;

    int portOpenExclusive(int portType, String config) throws RemoteException;

    int portClose(int portType) throws RemoteException;

    int portRead(int portType, int maxLen, int timeout, byte[] buf) throws RemoteException;

    int portWrite(int portType, int len, byte[] data) throws RemoteException;

    int portClrBuf(int portType) throws RemoteException;

    int portReadLen(int portType) throws RemoteException;

    int refreshCcidState() throws RemoteException;

    int setCcidOpen(boolean open) throws RemoteException;

    int setCcidEnable(boolean enable) throws RemoteException;

    int usbOpenPort(int portType, int usbInterface) throws RemoteException;

    int usbOpenPortExclusive(int portType, int usbInterface) throws RemoteException;

    int usbClosePort(int portType, int usbInterface) throws RemoteException;

    int usbPortReadLen(int portType, int usbInterface) throws RemoteException;

    int usbPortRead(int portType, int usbInterface, int maxLen, int timeout, byte[] buf) throws RemoteException;

    int usbPortWrite(int portType, int usbInterface, int len, byte[] data) throws RemoteException;

    int usbPortClrBuf(int portType, int usbInterface) throws RemoteException;

    int usbIsOnline(int portType) throws RemoteException;

    int usbGetInfo(int portType, USBInfo info) throws RemoteException;

    int usbGetAvailableInfo() throws RemoteException;

    /** Binder side: unmarshals each call and hands it to the implementation. */
    abstract class Stub extends Binder implements IDockClient {
        private static final String DESCRIPTOR = "com.newland.nsdk.dock.IDockClient";

        static final int TRANSACTION_getState = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_registerCallback = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_unregisterCallback = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_sysGetPosInfo = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_openCashBox = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_portOpen = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_portOpenExclusive = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_portClose = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_portRead = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_portWrite = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_portClrBuf = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_portReadLen = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_refreshCcidState = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_setCcidOpen = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_setCcidEnable = IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_usbOpenPort = IBinder.FIRST_CALL_TRANSACTION + 15;
        static final int TRANSACTION_usbOpenPortExclusive = IBinder.FIRST_CALL_TRANSACTION + 16;
        static final int TRANSACTION_usbClosePort = IBinder.FIRST_CALL_TRANSACTION + 17;
        static final int TRANSACTION_usbPortReadLen = IBinder.FIRST_CALL_TRANSACTION + 18;
        static final int TRANSACTION_usbPortRead = IBinder.FIRST_CALL_TRANSACTION + 19;
        static final int TRANSACTION_usbPortWrite = IBinder.FIRST_CALL_TRANSACTION + 20;
        static final int TRANSACTION_usbPortClrBuf = IBinder.FIRST_CALL_TRANSACTION + 21;
        static final int TRANSACTION_usbIsOnline = IBinder.FIRST_CALL_TRANSACTION + 22;
        static final int TRANSACTION_usbGetInfo = IBinder.FIRST_CALL_TRANSACTION + 23;
        static final int TRANSACTION_usbGetAvailableInfo = IBinder.FIRST_CALL_TRANSACTION + 24;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDockClient asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IDockClient) {
                return (IDockClient) local;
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
                case TRANSACTION_getState: {
                    _data.enforceInterface(DESCRIPTOR);
                    int result = getState();
                    _reply.writeNoException();
                    _reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_registerCallback: {
                    _data.enforceInterface(DESCRIPTOR);
                    int pid = _data.readInt();
                    ServiceCallback callback = ServiceCallback.Stub.asInterface(_data.readStrongBinder());
                    int result = registerCallback(pid, callback);
                    _reply.writeNoException();
                    _reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_unregisterCallback: {
                    _data.enforceInterface(DESCRIPTOR);
                    int pid = _data.readInt();
                    int result = unregisterCallback(pid);
                    _reply.writeNoException();
                    _reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_sysGetPosInfo: {
                    _data.enforceInterface(DESCRIPTOR);
                    int info = _data.readInt();
                    int bufLength = _data.readInt();
                    byte[] buf = bufLength < 0 ? null : new byte[bufLength];
                    int result = sysGetPosInfo(info, buf);
                    _reply.writeNoException();
                    _reply.writeInt(result);
                    _reply.writeByteArray(buf);
                    return true;
                }
                case TRANSACTION_openCashBox: {
                    _data.enforceInterface(DESCRIPTOR);
                    int powerType = _data.readInt();
                    int millis = _data.readInt();
                    int result = openCashBox(powerType, millis);
                    _reply.writeNoException();
                    _reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_portOpen: {
                    _data.enforceInterface(DESCRIPTOR);
                    int portType = _data.readInt();
                    String config = _data.readString();
                    int result = portOpen(portType, config);
                    _reply.writeNoException();
                    _reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_portOpenExclusive: {
                    _data.enforceInterface(DESCRIPTOR);
                    int portType = _data.readInt();
                    String config = _data.readString();
                    int result = portOpenExclusive(portType, config);
                    _reply.writeNoException();
                    _reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_portClose: {
                    _data.enforceInterface(DESCRIPTOR);
                    int portType = _data.readInt();
                    int result = portClose(portType);
                    _reply.writeNoException();
                    _reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_portRead: {
                    _data.enforceInterface(DESCRIPTOR);
                    int portType = _data.readInt();
                    int maxLen = _data.readInt();
                    int timeout = _data.readInt();
                    int bufLength = _data.readInt();
                    byte[] buf = bufLength < 0 ? null : new byte[bufLength];
                    int result = portRead(portType, maxLen, timeout, buf);
                    _reply.writeNoException();
                    _reply.writeInt(result);
                    _reply.writeByteArray(buf);
                    return true;
                }
                case TRANSACTION_portWrite: {
                    _data.enforceInterface(DESCRIPTOR);
                    int portType = _data.readInt();
                    int len = _data.readInt();
                    byte[] data = _data.createByteArray();
                    int result = portWrite(portType, len, data);
                    _reply.writeNoException();
                    _reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_portClrBuf: {
                    _data.enforceInterface(DESCRIPTOR);
                    int portType = _data.readInt();
                    int result = portClrBuf(portType);
                    _reply.writeNoException();
                    _reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_portReadLen: {
                    _data.enforceInterface(DESCRIPTOR);
                    int portType = _data.readInt();
                    int result = portReadLen(portType);
                    _reply.writeNoException();
                    _reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_refreshCcidState: {
                    _data.enforceInterface(DESCRIPTOR);
                    int result = refreshCcidState();
                    _reply.writeNoException();
                    _reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_setCcidOpen: {
                    _data.enforceInterface(DESCRIPTOR);
                    boolean open = _data.readInt() != 0;
                    int result = setCcidOpen(open);
                    _reply.writeNoException();
                    _reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_setCcidEnable: {
                    _data.enforceInterface(DESCRIPTOR);
                    boolean enable = _data.readInt() != 0;
                    int result = setCcidEnable(enable);
                    _reply.writeNoException();
                    _reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_usbOpenPort: {
                    _data.enforceInterface(DESCRIPTOR);
                    int portType = _data.readInt();
                    int usbInterface = _data.readInt();
                    int result = usbOpenPort(portType, usbInterface);
                    _reply.writeNoException();
                    _reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_usbOpenPortExclusive: {
                    _data.enforceInterface(DESCRIPTOR);
                    int portType = _data.readInt();
                    int usbInterface = _data.readInt();
                    int result = usbOpenPortExclusive(portType, usbInterface);
                    _reply.writeNoException();
                    _reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_usbClosePort: {
                    _data.enforceInterface(DESCRIPTOR);
                    int portType = _data.readInt();
                    int usbInterface = _data.readInt();
                    int result = usbClosePort(portType, usbInterface);
                    _reply.writeNoException();
                    _reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_usbPortReadLen: {
                    _data.enforceInterface(DESCRIPTOR);
                    int portType = _data.readInt();
                    int usbInterface = _data.readInt();
                    int result = usbPortReadLen(portType, usbInterface);
                    _reply.writeNoException();
                    _reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_usbPortRead: {
                    _data.enforceInterface(DESCRIPTOR);
                    int portType = _data.readInt();
                    int usbInterface = _data.readInt();
                    int maxLen = _data.readInt();
                    int timeout = _data.readInt();
                    int bufLength = _data.readInt();
                    byte[] buf = bufLength < 0 ? null : new byte[bufLength];
                    int result = usbPortRead(portType, usbInterface, maxLen, timeout, buf);
                    _reply.writeNoException();
                    _reply.writeInt(result);
                    _reply.writeByteArray(buf);
                    return true;
                }
                case TRANSACTION_usbPortWrite: {
                    _data.enforceInterface(DESCRIPTOR);
                    int portType = _data.readInt();
                    int usbInterface = _data.readInt();
                    int len = _data.readInt();
                    byte[] data = _data.createByteArray();
                    int result = usbPortWrite(portType, usbInterface, len, data);
                    _reply.writeNoException();
                    _reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_usbPortClrBuf: {
                    _data.enforceInterface(DESCRIPTOR);
                    int portType = _data.readInt();
                    int usbInterface = _data.readInt();
                    int result = usbPortClrBuf(portType, usbInterface);
                    _reply.writeNoException();
                    _reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_usbIsOnline: {
                    _data.enforceInterface(DESCRIPTOR);
                    int portType = _data.readInt();
                    int result = usbIsOnline(portType);
                    _reply.writeNoException();
                    _reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_usbGetInfo: {
                    _data.enforceInterface(DESCRIPTOR);
                    int portType = _data.readInt();
                    USBInfo info = new USBInfo();
                    int result = usbGetInfo(portType, info);
                    _reply.writeNoException();
                    _reply.writeInt(result);
                    _reply.writeInt(1);
                    info.writeToParcel(_reply, 0);
                    return true;
                }
                case TRANSACTION_usbGetAvailableInfo: {
                    _data.enforceInterface(DESCRIPTOR);
                    int result = usbGetAvailableInfo();
                    _reply.writeNoException();
                    _reply.writeInt(result);
                    return true;
                }
                default:
                    return super.onTransact(code, _data, _reply, flags);
            }
        }

        /** Caller side: marshals each call to the remote binder. */
        private static class Proxy implements IDockClient {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int getState() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getState, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int registerCallback(int pid, ServiceCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pid);
                    _data.writeStrongBinder(callback == null ? null : callback.asBinder());
                    remote.transact(TRANSACTION_registerCallback, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int unregisterCallback(int pid) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pid);
                    remote.transact(TRANSACTION_unregisterCallback, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int sysGetPosInfo(int info, byte[] buf) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(info);
                    _data.writeInt(buf == null ? -1 : buf.length);
                    remote.transact(TRANSACTION_sysGetPosInfo, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    if (buf != null) {
                        _reply.readByteArray(buf);
                    }
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int openCashBox(int powerType, int millis) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(powerType);
                    _data.writeInt(millis);
                    remote.transact(TRANSACTION_openCashBox, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int portOpen(int portType, String config) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(portType);
                    _data.writeString(config);
                    remote.transact(TRANSACTION_portOpen, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int portOpenExclusive(int portType, String config) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(portType);
                    _data.writeString(config);
                    remote.transact(TRANSACTION_portOpenExclusive, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int portClose(int portType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(portType);
                    remote.transact(TRANSACTION_portClose, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int portRead(int portType, int maxLen, int timeout, byte[] buf) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(portType);
                    _data.writeInt(maxLen);
                    _data.writeInt(timeout);
                    _data.writeInt(buf == null ? -1 : buf.length);
                    remote.transact(TRANSACTION_portRead, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    if (buf != null) {
                        _reply.readByteArray(buf);
                    }
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int portWrite(int portType, int len, byte[] data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(portType);
                    _data.writeInt(len);
                    _data.writeByteArray(data);
                    remote.transact(TRANSACTION_portWrite, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int portClrBuf(int portType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(portType);
                    remote.transact(TRANSACTION_portClrBuf, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int portReadLen(int portType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(portType);
                    remote.transact(TRANSACTION_portReadLen, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int refreshCcidState() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_refreshCcidState, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int setCcidOpen(boolean open) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(open ? 1 : 0);
                    remote.transact(TRANSACTION_setCcidOpen, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int setCcidEnable(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    remote.transact(TRANSACTION_setCcidEnable, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int usbOpenPort(int portType, int usbInterface) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(portType);
                    _data.writeInt(usbInterface);
                    remote.transact(TRANSACTION_usbOpenPort, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int usbOpenPortExclusive(int portType, int usbInterface) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(portType);
                    _data.writeInt(usbInterface);
                    remote.transact(TRANSACTION_usbOpenPortExclusive, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int usbClosePort(int portType, int usbInterface) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(portType);
                    _data.writeInt(usbInterface);
                    remote.transact(TRANSACTION_usbClosePort, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int usbPortReadLen(int portType, int usbInterface) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(portType);
                    _data.writeInt(usbInterface);
                    remote.transact(TRANSACTION_usbPortReadLen, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int usbPortRead(int portType, int usbInterface, int maxLen, int timeout, byte[] buf) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(portType);
                    _data.writeInt(usbInterface);
                    _data.writeInt(maxLen);
                    _data.writeInt(timeout);
                    _data.writeInt(buf == null ? -1 : buf.length);
                    remote.transact(TRANSACTION_usbPortRead, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    if (buf != null) {
                        _reply.readByteArray(buf);
                    }
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int usbPortWrite(int portType, int usbInterface, int len, byte[] data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(portType);
                    _data.writeInt(usbInterface);
                    _data.writeInt(len);
                    _data.writeByteArray(data);
                    remote.transact(TRANSACTION_usbPortWrite, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int usbPortClrBuf(int portType, int usbInterface) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(portType);
                    _data.writeInt(usbInterface);
                    remote.transact(TRANSACTION_usbPortClrBuf, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int usbIsOnline(int portType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(portType);
                    remote.transact(TRANSACTION_usbIsOnline, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int usbGetInfo(int portType, USBInfo info) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(portType);
                    remote.transact(TRANSACTION_usbGetInfo, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    if (_reply.readInt() != 0) {
                        info.readFromParcel(_reply);
                    }
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int usbGetAvailableInfo() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_usbGetAvailableInfo, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
