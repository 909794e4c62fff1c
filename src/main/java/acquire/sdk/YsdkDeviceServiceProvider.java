/*
 * Binds to the device service over Android IPC and exposes its engine, retrying the bind every
 * second on a background thread until a connection arrives. On connection the engine and binder
 * are stored, DeviceHelper is handed this provider, a login and an NFC-disable request are sent,
 * and a death link is installed that clears the state and starts binding again. getInstance
 * returns null until initialiseInstance has run, and getDeviceService returns null whenever no
 * connection is live.
 */
package acquire.sdk;

import acquire.base.BaseApplication;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.dorvafen.yapi.engine.DeviceServiceEngine;

public class YsdkDeviceServiceProvider implements DeviceServiceProvider {

    private static YsdkDeviceServiceProvider ysdkDeviceServiceProvider = null;
    /**
     * volatile because the bind thread polls it while connection callbacks set and clear it.
     */
    private volatile DeviceServiceEngine deviceServiceEngine = null;
    private IBinder iBinder = null;
    private final BaseApplication baseApplication;

    private YsdkDeviceServiceProvider(BaseApplication baseApplication) {
        this.baseApplication = baseApplication;
    }

    /**
     * Each call replaces the shared instance with a new one and starts binding immediately.
     */
    public static YsdkDeviceServiceProvider initialiseInstance(BaseApplication baseApplication) {
        ysdkDeviceServiceProvider = new YsdkDeviceServiceProvider(baseApplication);
        ysdkDeviceServiceProvider.bindDeviceService();

        return ysdkDeviceServiceProvider;
    }

    private final ServiceConnection ysdkConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            deviceServiceEngine = null;
            Log.e("YSDK", "======onServiceDisconnected======");
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Written through the static instance; setting it ends the retry loop in
            // bindDeviceService.
            ysdkDeviceServiceProvider.deviceServiceEngine = DeviceServiceEngine.Stub.asInterface(service);
            iBinder = service;
            DeviceHelper.init(ysdkDeviceServiceProvider);
            // Both requests go through DeviceHelper after its init above, and each only logs a
            // nonzero result or exception, so connection setup carries on regardless.
            registerBusinessId();
            closeNfc();
            Log.d("YSDK", "======onServiceConnected======");
            linkToDeath(service);
        }

        private void linkToDeath(IBinder service) {

            try {
                // When the service process dies, the engine and binder are cleared and the retry
                // loop is restarted; onServiceDisconnected clears only the engine.
                service.linkToDeath(() -> {
                    Log.d("YSDK", "======binderDied======");
                    deviceServiceEngine = null;
                    iBinder = null;
                    bindDeviceService();
                }, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    };

    public void registerBusinessId() {
        try {
            Bundle data = new Bundle();
            int ret = DeviceHelper.getDeviceService().login(data, "09100000");
            if (ret != 0) {
                Log.d("YSDK", "login failed " + ret);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void closeNfc() {
        try {
            Bundle param = new Bundle();
            param.putBoolean("SYSTEM_NFC_DISABLE", true);
            int ret = DeviceHelper.getDeviceService().setProperties(param);
            if (ret != 0) {
                Log.d("YSDK", "SYSTEM_NFC_DISABLE failed " + ret);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static YsdkDeviceServiceProvider getInstance() {
        return ysdkDeviceServiceProvider;
    }

    @Override
    public DeviceServiceEngine getDeviceService() {
        return deviceServiceEngine;
    }

    @Override
    public void bindDeviceService() {
        (new Thread(new Runnable() {
            @Override
            public void run() {
                // Calls bindService once per second until onServiceConnected sets the engine; an
                // interrupted sleep is only logged and the loop keeps going.
                while (deviceServiceEngine == null) {
                    Intent intent = new Intent();
                    intent.setAction("com.dorvafen.ysdk.service");
                    intent.setPackage("com.dorvafen.ysdk");
                    Log.e("bindDeviceService", "======bindService======");
                    baseApplication.bindService(intent, ysdkConnection, Context.BIND_AUTO_CREATE);

                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        })).start();
    }

}
