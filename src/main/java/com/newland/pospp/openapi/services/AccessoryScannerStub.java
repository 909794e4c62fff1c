/*
 * Extends a scanner binder stub with accessory settings, carried over two extra transaction codes
 * on the same binder interface. On the service side, code 8 looks up one string property by key
 * and code 7 wraps a received Bundle in an AccessoryCmd and passes it to execute; every other code
 * falls through to the parent stub. On the client side, the nested Proxy turns each getter into a
 * code-8 call with a fixed key. Each setter builds an AccessoryCmd and sends its Bundle as a
 * code-7 call, so every setting reaches the service through execute.
 */
package com.newland.pospp.openapi.services;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.newland.pospp.openapi.model.AccessoryCmd;

public abstract class AccessoryScannerStub extends ScannerStub implements IAccessoryScanner {

    /**
     * The IScanner class name is the interface token for both extra transactions; the proxy writes
     * it and onTransact enforces it.
     */
    private static final String DESCRIPTOR = IScanner.class.getName();

    /**
     * A null binder gives null. An in-process object that already implements IAccessoryScanner is
     * returned directly, so calls skip parceling. Any other binder is wrapped in a Proxy.
     */
    public static IAccessoryScanner asInterface(IBinder obj) {
        if ((obj == null)) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (((iin != null) && (iin instanceof IAccessoryScanner))) {
            return ((IAccessoryScanner) iin);
        }
        return new AccessoryScannerStub.Proxy(obj);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes 7 and 8 are handled here first; any other code, including the plain scanner calls,
        // goes to super.onTransact.
        switch (code) {
            // read a property by key
            case 8: {
                data.enforceInterface(DESCRIPTOR);
                String key = data.readString();
                // Starts empty, so an unrecognised key such as "XYZ" still gets a reply of ""
                // rather than no string.
                String result = "";
                switch (key) {
                    case "SN":
                        result = getSN();
                        break;
                    case "PN":
                        result = getPN();
                        break;
                    case "CSN":
                        result = getCSN();
                        break;
                    case "PID":
                        result = getPID();
                        break;
                    case "VID":
                        result = getVID();
                        break;
                    case "AppVersion":
                        result = getAppVersion();
                        break;
                    case "MasterVersion":
                        result = getMasterVersion();
                        break;
                    case "BootVersion":
                        result = getBootVersion();
                        break;
                }
                // The status goes before the payload because the proxy calls readException before
                // readString.
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            // execute a command bundle
            case 7: {
                data.enforceInterface(DESCRIPTOR);
                Bundle bundle = data.readBundle();
                // Wraps the raw Bundle so the subclass's execute receives the same AccessoryCmd
                // type that Proxy.execute sends.
                AccessoryCmd cmd = new AccessoryCmd();
                cmd.setBundle(bundle);
                boolean ret = execute(cmd);
                reply.writeNoException();
                // The boolean travels as one byte, 1 or 0; the proxy counts only 1 as true.
                reply.writeByte((byte) (ret ? 1 : 0));
                return true;
            }

        }
        return super.onTransact(code, data, reply, flags);
    }

    private static class Proxy extends ScannerStub.Proxy implements IAccessoryScanner {
        public Proxy(IBinder mRemote) {
            super(mRemote);
        }

        @Override
        public boolean setAmount(String amount) {
            // Each setter builds a fresh command holding one setting, so each call changes one
            // setting in its own transaction.
            AccessoryCmd accessoryCmd = new AccessoryCmd();
            accessoryCmd.setAmount(amount);
            return set(accessoryCmd.getBundle());
        }

        @Override
        public String getSN() {
            return get("SN");
        }

        @Override
        public String getPN() {
            return get("PN");
        }

        @Override
        public String getCSN() {
            return get("CSN");
        }

        @Override
        public boolean setCSN(String value) {
            AccessoryCmd cmd = new AccessoryCmd();
            cmd.setCSN(value);
            return set(cmd.getBundle());
        }

        @Override
        public String getPID() {
            return get("PID");
        }

        @Override
        public String getVID() {
            return get("VID");
        }

        @Override
        public String getAppVersion() {
            return get("AppVersion");
        }

        @Override
        public String getMasterVersion() {
            return get("MasterVersion");
        }

        @Override
        public String getBootVersion() {
            return get("BootVersion");
        }

        @Override
        public boolean setLED(boolean value) {
            AccessoryCmd accessoryCmd = new AccessoryCmd();
            accessoryCmd.setLED(value);
            return set(accessoryCmd.getBundle());
        }

        @Override
        public boolean setVolume(int value) {
            AccessoryCmd accessoryCmd = new AccessoryCmd();
            accessoryCmd.setVolume(value);
            return set(accessoryCmd.getBundle());
        }

        @Override
        public boolean setVoice(String value) {
            AccessoryCmd accessoryCmd = new AccessoryCmd();
            accessoryCmd.setVoice(value);
            return set(accessoryCmd.getBundle());
        }

        @Override
        public boolean setEndWithEnter(boolean value) {
            AccessoryCmd accessoryCmd = new AccessoryCmd();
            accessoryCmd.setEndWithEnter(value);
            return set(accessoryCmd.getBundle());
        }

        @Override
        public boolean setPrefix(String value) {
            AccessoryCmd accessoryCmd = new AccessoryCmd();
            accessoryCmd.setPrefix(value);
            return set(accessoryCmd.getBundle());
        }

        @Override
        public boolean setSuffix(String value) {
            AccessoryCmd accessoryCmd = new AccessoryCmd();
            accessoryCmd.setSuffix(value);
            return set(accessoryCmd.getBundle());
        }

        @Override
        public boolean setPrompt(String value) {
            AccessoryCmd accessoryCmd = new AccessoryCmd();
            accessoryCmd.setPrompt(value);
            return set(accessoryCmd.getBundle());
        }

        @Override
        public boolean setEnable(boolean enable) {
            AccessoryCmd accessoryCmd = new AccessoryCmd();
            accessoryCmd.setEnable(enable);
            return set(accessoryCmd.getBundle());
        }


        /**
         * Sends a command built by the caller unchanged, so several settings placed on one
         * AccessoryCmd go out in a single transaction.
         */
        @Override
        public boolean execute(AccessoryCmd cmd) {
            return set(cmd.getBundle());
        }

        /**
         * Sends the key with code 8 and returns the reply string. A RemoteException is printed and
         * turned into null, so callers see null for a failed call and "" for an unknown key.
         */
        private String get(String key) {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            String _result;
            // The token is written before the try, and both parcels are recycled in finally
            // whether the call succeeds or fails.
            _data.writeInterfaceToken(DESCRIPTOR);
            try {
                _data.writeString(key);
                mRemote.transact(8, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readString();
            } catch (RemoteException e) {
                e.printStackTrace();
                _result = null;
            } finally {
                _reply.recycle();
                _data.recycle();
            }
            return _result;
        }

        /**
         * Sends the bundle with code 7 and returns true only if the reply byte is 1. It returns
         * false when a RemoteException is thrown, so a failed call looks the same as the service
         * answering false.
         */
        private boolean set(Bundle bundle) {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            boolean _result;
            _data.writeInterfaceToken(DESCRIPTOR);
            try {
                _data.writeBundle(bundle);
                mRemote.transact(7, _data, _reply, 0);
                _reply.readException();
                _result = (_reply.readByte() == 1);
            } catch (RemoteException e) {
                e.printStackTrace();
                _result = false;
            } finally {
                _reply.recycle();
                _data.recycle();
            }
            return _result;
        }

    }
}
