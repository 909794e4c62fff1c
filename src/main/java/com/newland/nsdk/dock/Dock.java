/*
 * Binds to the dock service over AIDL and shares the resulting IDockClient with the USB, port,
 * CCID and cash-box helpers created in the constructor, which reach it through getService. init
 * must run first: it starts the bind, and onServiceConnected later stores the proxy, registers the
 * caller's callback under this process id and sets isBound. Until the proxy arrives, and after
 * release or a service disconnect, helper methods that call the service fail in notifyUnbound with
 * ERR_CODE_SERVICE_UNBOUND. Their int results go through throwError, which turns any negative
 * status into a DockException carrying that status as its code.
 */
package com.newland.nsdk.dock;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.Process;
import android.os.RemoteException;
import android.util.Log;

import com.newland.nsdk.dock.model.DockStatus;

/**
 * dock access class
 */
public class Dock {

    /**
     * init puts this action and the service package on the bind intent; the service is matched by
     * both.
     */
    private static final String ACTION_CLIENT_BIND = "com.newland.dockcontrol.client.bind";
    private static final String TAG = "NlDock";

    private final Context context;
    private final DockUSBManager usbManager;
    private final DockPortManager portManager;

    private final DockCCID ccid;
    private final DockCashBox cashBox;

    /**
     * Non-null only between onServiceConnected and either onServiceDisconnected or release;
     * notifyUnbound treats null as unbound.
     */
    private IDockClient service;
    private final ServiceConnection serviceConnection = new ServiceConnection() {


        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            Log.d(TAG, "onServiceConnected " + name);
            service = IDockClient.Stub.asInterface(binder);
            try {
                if (service != null) {
                    // The registration is keyed by the pid captured in init, and release later
                    // unregisters with the same pid.
                    service.registerCallback(pid, serviceCallback);
                }
            } catch (Exception e) {
                // A failed registration is only printed; isBound is still set below, so the
                // binding counts as established.
                e.printStackTrace();
            }
            isBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // With service null, every notifyUnbound check throws ERR_CODE_SERVICE_UNBOUND until
            // onServiceConnected runs again. The binding stays registered, so isBound is kept.
            Log.d(TAG, "onServiceDisconnected");
            service = null;
        }
    };

    /**
     * Kept so that a repeated init can replace it; release clears it.
     */
    private ServiceCallback serviceCallback;
    /**
     * Set only when the connection arrives and cleared by release; init skips rebinding and
     * release skips unbinding based on it.
     */
    private boolean isBound = false;
    private int pid = 0;

    /**
     * check whether the dock service is installed
     *
     * @return supported or not
     */
    public boolean isSupported() {
        // A missing package throws in getPackageInfo, which the catch turns into false, as it does
        // for any other exception.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.newland.dockservice", 0);
            return packageInfo != null;
        } catch (Exception e) {
            return false;
        }
    }

    public void startSettings() {
        if (isSupported()) {
            Intent i = new Intent("com.newland.dockservice.settings");
            i.setPackage("com.newland.dockservice");
            // Android requires the new-task flag when a non-Activity context starts an activity,
            // and the context here may be an application context.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } else {
            Log.e(TAG, "not supported to start settings");
        }
    }

    /**
     * Each helper receives this Dock, so all of them share one service reference and one bound
     * state.
     */
    protected Dock(Context context) {
        this.context = context;
        this.usbManager = new DockUSBManager(this);
        this.portManager = new DockPortManager(this);
        this.ccid = new DockCCID(this);
        this.cashBox = new DockCashBox(this);
    }

    public DockPortManager getPortManager() {
        return portManager;
    }

    /**
     * obtain usb manager control
     *
     * @return usb manager
     */
    public DockUSBManager getUsbManager() {
        return usbManager;
    }

    /**
     * obtain cash box control
     *
     * @return DockCashBox object
     */
    public DockCashBox getCashBox() {
        return cashBox;
    }

    /**
     * obtain ccid control.
     *
     * @return DockCCID object
     */
    public DockCCID getCCID() {
        return ccid;
    }

    /**
     * obtain AIDL service object.
     *
     * @return IDockClient object
     */
    protected IDockClient getService() {
        return service;
    }

    /**
     * obtain service state.
     *
     * @return service state, -1 if unbound or on remote error.
     */
    public int getState() {
        // Reading the field once keeps a concurrent onServiceDisconnected from nulling it between
        // the check and the call.
        final IDockClient service = this.service;
        if (service == null) {
            return -1;
        }
        try {
            return service.getState();
        } catch (RemoteException e) {
            return -1;
        }
    }

    /**
     * init and bind AIDL interface
     */
    public void init(ServiceCallback callback) throws DockException {
        try {
            if (!isBound) {
                // The pid is stored before binding because onServiceConnected needs it to register
                // the callback.
                pid = Process.myPid();
                Intent intent = new Intent();
                intent.setAction(ACTION_CLIENT_BIND);
                intent.setPackage("com.newland.dockservice");
                boolean iRet = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
                // On a failed bind the callback is not stored and isBound stays false, so a later
                // init tries to bind again.
                if (!iRet) {
                    throw new DockException("failed to bind service", DockException.ERR_CODE_CLIENT_EXCEPTION);
                }
                serviceCallback = callback;
            } else {
                Log.d(TAG, "already bound");
                if (callback != null) {
                    this.serviceCallback = callback;
                    // A repeated init with a callback reports the current state to it at once
                    // while connected. onConnectionChanged receives DockStatus.isStateOf(status, 2048).
                    final IDockClient service = this.service;
                    if (service != null) {
                        int status = service.getState();
                        // trigger callback
                        callback.onStatusChanged(status);
                        callback.onConnectionChanged(DockStatus.isStateOf(status, 2048));
                    }
                }
            }
        } catch (Exception e) {
            // Every failure is rethrown with ERR_CODE_CLIENT_EXCEPTION and the original message,
            // including the DockException thrown when the bind fails.
            throw new DockException(e.getMessage(), DockException.ERR_CODE_CLIENT_EXCEPTION);
        }
    }

    /**
     * release AIDL
     */
    public void release() throws DockException {
        try {
            if (isBound) {
                Log.d(TAG, "unbind service");
                // Clearing the flag first makes a second release a no-op even if the unbind below
                // throws.
                isBound = false;
                try {
                    service.unregisterCallback(pid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A normal unbind does not trigger onServiceDisconnected, so service is cleared
                // here.
                context.unbindService(serviceConnection);
                service = null;
                serviceCallback = null;
            }
        } catch (Exception e) {
            throw new DockException(e.getMessage(), DockException.ERR_CODE_CLIENT_EXCEPTION);
        }
    }

    /**
     * get dock information
     *
     * @param info
     *         information type
     * @return information
     */
    public byte[] getDockInfo(int info) throws DockException {
        notifyUnbound();
        try {
            // The service writes up to this buffer and returns the byte count; for example, len 10
            // yields a 10-byte array copied from the front of buf.
            byte[] buf = new byte[128];
            int len = service.sysGetPosInfo(info, buf);
            // A negative len throws with len as the exception code, so the array below is only
            // built for len of 0 or more; 0 gives an empty array.
            throwError("failed to get dock information(" + info + ")", len);
            byte[] result = new byte[len];
            if (len > 0) {
                System.arraycopy(buf, 0, result, 0, len);
            }
            return result;
        } catch (RemoteException e) {
            throw new DockException(e.getMessage(), DockException.ERR_CODE_CLIENT_EXCEPTION);
        }
    }

    /**
     * Only negative results throw, and the result becomes the exception code; for example, -10
     * raises code NDK_ERR_TIMEOUT, while 0 and positive counts pass through.
     */
    protected static void throwError(String operation, int result) throws DockException {
        if (result < 0) {
            throw new DockException(operation, result);
        }
    }

    /**
     * Helpers call this before getService so that an unbound state raises a DockException.
     */
    protected void notifyUnbound() throws DockException {
        if (service == null) {
            throw new DockException(DockException.ERR_MSG_SERVICE_UNBOUND, DockException.ERR_CODE_SERVICE_UNBOUND);
        }
    }
}
