/*
 * Provides the binder plumbing for a remote barcode scanner service: a subclass implements
 * IScanner, this base class unpacks incoming calls in onTransact, and the nested Proxy packs a
 * client's calls into Parcels. Nullable arguments and results travel behind a one-byte presence
 * flag, 0 for null and 1 for present, which both sides must write and read in the same order.
 * Unlike the usual generated proxy, this Proxy catches RemoteException itself: scan reports it to
 * the listener, the getters return null, and stop and setCameraLight only log it.
 */
package com.newland.pospp.openapi.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.newland.pospp.openapi.model.NewlandError;
import com.newland.pospp.openapi.model.ScannerContext;
import com.newland.pospp.openapi.model.ScannerType;

public abstract class ScannerStub extends Binder implements IScanner, IInterface {
    /**
     * Proxy writes this token into every call and enforceInterface checks it in each onTransact
     * case.
     */
    private static final String DESCRIPTOR = "com.newland.pospp.openapi.services.IScanner";

    /**
     * scan0 and scan1 carry the same Parcel layout and differ only in which scan overload the
     * service runs.
     */
    static final int TRANSACTION_scan0 = FIRST_CALL_TRANSACTION;
    static final int TRANSACTION_scan1 = FIRST_CALL_TRANSACTION + 1;
    static final int TRANSACTION_stop = FIRST_CALL_TRANSACTION + 2;
    static final int TRANSACTION_setCameraLight = FIRST_CALL_TRANSACTION + 3;
    static final int TRANSACTION_getScannerType = FIRST_CALL_TRANSACTION + 4;
    static final int TRANSACTION_getDescription = FIRST_CALL_TRANSACTION + 5;
    static final int TRANSACTION_getCmd = FIRST_CALL_TRANSACTION + 7;
    static final int TRANSACTION_setCmd = FIRST_CALL_TRANSACTION + 6;


    public ScannerStub() {
        // Registers this object under DESCRIPTOR, so asInterface returns it directly for
        // in-process callers.
        this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Cast an IBinder object into an com.newland.pospp.openapi.services.IScanner interface,
     * generating a proxy if needed.
     */
    public static IScanner asInterface(IBinder obj) {
        // Null yields null, a local IScanner is returned as is, and any other binder is wrapped in
        // a Proxy.
        if ((obj == null)) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (((iin != null) && (iin instanceof IScanner))) {
            return ((IScanner) iin);
        }
        return new Proxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case TRANSACTION_scan0:
            // Both scan codes are handled together because realScan writes one layout for both:
            // two flag bytes first, then the context body and the listener binder, each present
            // only if its flag is 1.
            case TRANSACTION_scan1: {
                data.enforceInterface(DESCRIPTOR);
                boolean nullContext = (data.readByte() == 0);
                boolean nullListener = (data.readByte() == 0);
                ScannerContext scannerContext = null;
                INewlandScanListener listener = null;
                if (!nullContext) {
                    scannerContext = ((ScannerContext) data.readParcelable(ScannerContext.class.getClassLoader()));
                }
                if (!nullListener) {
                    // The listener arrives as a binder and is wrapped, so callbacks to a remote
                    // listener travel back across the process boundary.
                    listener = INewlandScanListener.Stub.asInterface(data.readStrongBinder());
                }
                // FIRST_CALL_TRANSACTION is 1, so code 1 is TRANSACTION_scan0, which Proxy sends
                // from scan(listener) with no context; the other scan code runs the two-argument
                // overload.
                if (code == 1) {
                    scan(listener);
                } else {
                    scan(scannerContext, listener);
                }
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_stop: {
                data.enforceInterface(DESCRIPTOR);
                stop();
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_setCameraLight: {
                data.enforceInterface(DESCRIPTOR);
                // The light flag travels as a single byte, and any non-zero value means on.
                boolean isOpen = data.readByte() != 0;
                setCameraLight(isOpen);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_getScannerType: {
                data.enforceInterface(DESCRIPTOR);
                ScannerType type = getScannerType();
                reply.writeNoException();
                // A null type is sent as a single 0 byte with no body, and Proxy.getScannerType
                // reads that back as null.
                boolean nullType = (type == null);
                reply.writeByte((byte) ((nullType) ? 0 : 1));
                if (!nullType) {
                    reply.writeParcelable(type, 0);
                }
                return true;
            }
            case TRANSACTION_getDescription: {
                data.enforceInterface(DESCRIPTOR);
                String description = getDescription();
                reply.writeNoException();
                boolean nullDescription = (description == null);
                reply.writeByte((byte) ((nullDescription) ? 0 : 1));
                if (!nullDescription) {
                    reply.writeString(description);
                }
                return true;
            }
        }
        return super.onTransact(code, data, reply, flags);
    }

    /**
     * Client side of the scanner calls. Each method catches RemoteException instead of declaring
     * it, so a failed call shows up for the caller as a no-op, a null result or, for scan, an
     * onError callback.
     */
    protected static class Proxy implements IScanner {
        protected IBinder mRemote;

        public Proxy(IBinder remote) {
            this.mRemote = remote;
        }

        @Override
        public void scan(INewlandScanListener listener) {
            realScan(TRANSACTION_scan0, null, listener);
        }

        /**
         * Wraps a failed transaction in a NewlandError carrying the fixed code 258 and the cause,
         * for delivery to the scan listener.
         */
        private NewlandError methodNotFound(RemoteException e) {
            e.printStackTrace();
            return new NewlandError(258, e);
        }

        @Override
        public void scan(ScannerContext ctx, INewlandScanListener listener) {
            realScan(TRANSACTION_scan1, ctx, listener);
        }

        /**
         * Shared by both scan overloads; the code passed in by the caller tells the service which
         * overload to run.
         */
        private void realScan(int code, ScannerContext ctx, INewlandScanListener listener) {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            _data.writeInterfaceToken(DESCRIPTOR);
            boolean nullListener = (listener == null);
            boolean nullContext = (ctx == null);
            try {
                // Both presence bytes go ahead of either body, which is the order onTransact reads
                // them in; a body written between them would be misread as the second flag.
                _data.writeByte((byte) ((nullContext) ? 0 : 1));
                _data.writeByte((byte) ((nullListener) ? 0 : 1));
                if (!nullContext) {
                    _data.writeParcelable(ctx, 0);
                }
                if (!nullListener) {
                    _data.writeStrongBinder(listener.asBinder());
                }
                mRemote.transact(code, _data, _reply, 0);
                _reply.readException();
            } catch (RemoteException e) {
                e.printStackTrace();
                // The failure is reported through the listener when one was given; with no
                // listener it is only printed.
                if (!nullListener) {
                    listener.onError(methodNotFound(e));
                }
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }

        @Override
        public void stop() {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            _data.writeInterfaceToken(DESCRIPTOR);
            try {
                // Errors are only printed, so the caller gets no sign that stop failed.
                mRemote.transact(TRANSACTION_stop, _data, _reply, 0);
                _reply.readException();
            } catch (RemoteException e) {
                e.printStackTrace();
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }

        @Override
        public void setCameraLight(boolean isOpen) {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            _data.writeInterfaceToken(DESCRIPTOR);
            try {
                _data.writeByte((byte) (isOpen ? 1 : 0));
                mRemote.transact(TRANSACTION_setCameraLight, _data, _reply, 0);
                _reply.readException();
            } catch (RemoteException e) {
                e.printStackTrace();
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }

        @Override
        public ScannerType getScannerType() {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            _data.writeInterfaceToken(DESCRIPTOR);
            try {
                mRemote.transact(TRANSACTION_getScannerType, _data, _reply, 0);
                _reply.readException();
                // Reads the presence byte that the Stub wrote after the exception status; 0 means
                // the service returned no type.
                boolean nullType = _reply.readByte() == 0;
                if (nullType) {
                    return null;
                }
                return (ScannerType) _reply.readParcelable(ScannerType.class.getClassLoader());
            } catch (RemoteException e) {
                e.printStackTrace();
                // A transport failure returns null, the same value as a service that reported no
                // type, so callers cannot tell the two apart.
                return null;
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }

        @Override
        public String getDescription() {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            _data.writeInterfaceToken(DESCRIPTOR);
            try {
                mRemote.transact(TRANSACTION_getDescription, _data, _reply, 0);
                _reply.readException();
                // Same presence-byte scheme as getScannerType; the string follows only when the
                // byte is non-zero.
                boolean nullDescription = _reply.readByte() == 0;
                if (nullDescription) {
                    return null;
                }
                return _reply.readString();
            } catch (RemoteException e) {
                e.printStackTrace();
                return null;
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }
    }
}
