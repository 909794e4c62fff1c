/*
 * Fetches the terminal's OID or service base URL from a device-management service in another
 * package over AIDL. The first request binds to that service, and TomsServiceConnection caches the
 * binder proxy and answers the pending request once connected. Later requests call the cached
 * proxy directly. The fields type and listener hold the single pending request, so a second call
 * before the connection arrives replaces both and only the latest listener is notified. After
 * notifying through the listener field the code sets it to null, so later callbacks do not reach
 * that listener again.
 */
package com.newland.toms.client.mss.api.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.newland.pospp.toms.external.aidl.IDeviceManagerService;
import com.newland.toms.client.mss.api.utils.AppUtils;

public class TOMSDeviceManager {

    private final String TAG = "TOMSDeviceManager";

    /**
     * Selects which getter onServiceConnected calls; any value other than TYPE_TOMS_OID fetches
     * the MSS URL.
     */
    private static final int TYPE_TOMS_OID = 1001;
    private static final int TYPE_MSS_URL = 1002;

    private static TOMSDeviceManager instance;
    private int type;
    private OnTomsDeviceListener listener;
    /**
     * Cached proxy. It is null until the first connection and again after a disconnect, which
     * makes the next call bind anew.
     */
    private IDeviceManagerService deviceManagerService;

    private TOMSDeviceManager() {
    }

    public static TOMSDeviceManager getInstance() {
        if (instance == null) {
            synchronized (TOMSDeviceManager.class) {
                if (instance == null) {
                    instance = new TOMSDeviceManager();
                }
            }
        }
        return instance;
    }

    public void getTomsOid(Context context, OnTomsDeviceListener listener) {
        type = TYPE_TOMS_OID;
        this.listener = listener;
        if (deviceManagerService == null) {
            Log.d(TAG, "The deviceManagerService is empty");
            Intent intent = new Intent();
            intent.setPackage("com.newland.pospp.mtms.client.n900");
            intent.setAction("com.newland.pospp.toms.services.IDeviceManagerService");
            try {
                // bindService returning false means no connection will come, so the listener fails
                // at once; when it returns true, the answer arrives later in onServiceConnected.
                if (!context.bindService(intent, new TomsServiceConnection(), Context.BIND_AUTO_CREATE)
                        && this.listener != null) {
                    this.listener.onFailed();
                    this.listener = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (this.listener != null) {
                    this.listener.onFailed();
                    this.listener = null;
                }
            }
        } else {
            Log.d(TAG, "The deviceManagerService is not empty");
            try {
                String oid = deviceManagerService.getOID();
                Log.d(TAG, "getTomsOid oid = " + oid);
                if (this.listener != null) {
                    this.listener.onSuccess(oid);
                    this.listener = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (this.listener != null) {
                    this.listener.onFailed();
                    this.listener = null;
                }
            }
        }
    }

    public void getMssUrl(Context context, OnTomsDeviceListener listener) {
        type = TYPE_MSS_URL;
        this.listener = listener;
        // Checks first that the service's package is installed and fails straight away if it is
        // not, without trying to bind.
        boolean appInstalled = AppUtils.isAppInstalled(context, "com.newland.pospp.mtms.client.n900");
        if (!appInstalled) {
            listener.onFailed();
            return ;
        }
        if (deviceManagerService == null) {
            Log.d(TAG, "The deviceManagerService is empty");
            Intent intent = new Intent();
            intent.setPackage("com.newland.pospp.mtms.client.n900");
            intent.setAction("com.newland.pospp.toms.services.IDeviceManagerService");
            try {
                if (!context.bindService(intent, new TomsServiceConnection(), Context.BIND_AUTO_CREATE)
                        && listener != null) {
                    listener.onFailed();
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (listener != null) {
                    listener.onFailed();
                }
            }
        } else {
            Log.d(TAG, "The deviceManagerService is not empty");
            try {
                String url = deviceManagerService.getMssUrl();
                Log.d(TAG, "getMssUrl url = " + url);
                if (this.listener != null) {
                    this.listener.onSuccess(url);
                    this.listener = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (this.listener != null) {
                    this.listener.onFailed();
                    this.listener = null;
                }
            }
        }
    }

    /**
     * Each bind creates a new instance, but every instance writes to the outer class's shared
     * fields.
     */
    private class TomsServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Log.i(TAG, "IDeviceManagerService onServiceConnected");
            deviceManagerService = IDeviceManagerService.Stub.asInterface(iBinder);
            try {
                String result;
                // type is read when the connection arrives, not when the bind was requested, so it
                // reflects the most recent call.
                if (type == TYPE_TOMS_OID) {
                    result = deviceManagerService.getOID();
                } else {
                    result = deviceManagerService.getMssUrl();
                }
                Log.d(TAG, "onServiceConnected result = " + result);
                if (listener != null) {
                    listener.onSuccess(result);
                    listener = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (listener != null) {
                    listener.onFailed();
                    listener = null;
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.i(TAG, "IDeviceManagerService onServiceDisconnected");
            // Clearing the proxy makes the next getTomsOid or getMssUrl bind again; a request
            // still waiting is failed here.
            deviceManagerService = null;
            if (listener != null) {
                listener.onFailed();
                listener = null;
            }
        }
    }

    /**
     * Result of one lookup: onSuccess receives the OID or URL string exactly as the service
     * returns it, which may be empty or null.
     */
    public interface OnTomsDeviceListener {
        void onSuccess(String s);

        void onFailed();
    }

}
