/*
 * Wraps services exported by the package PACKAGE_NAME_TOMS behind one shared instance: app
 * parameter files, an authorization token, terminal ID and kiosk mode, and app update requests.
 * Connect methods bind an explicit Intent and store the binder proxy in a field that the request
 * methods read, replying -2 while it is null, so callers must wait for onConnected first. Update
 * methods instead bind per request, call the service on a new thread and unbind when the result
 * comes. Parameter-update notices go to listeners in two maps keyed by client ID or package name,
 * or wait in an UPDATE_NOTIFY flag until one is added.
 */
package com.newland.toms.client.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.newland.SharePrefsUtil;
import com.newland.pospp.mtms.client.kernel.service.aidl.IMtmsService;
import com.newland.pospp.mtms.client.kernel.service.aidl.KioskModeListener;
import com.newland.pospp.mtms.client.kernel.service.aidl.TidListener;
import com.newland.pospp.openapi.model.NewlandError;
import com.newland.pospp.openapi.services.INewlandAuthorizedService;
import com.newland.pospp.openapi.services.INewlandAuthorizedServiceListener;
import com.newland.pospp.toms.paramter.aidl.IParamterEventListener;
import com.newland.pospp.toms.paramter.aidl.IParamterManageService;
import com.newland.pospp.toms.update.aidl.IAddUpdateNotificationCallback;
import com.newland.pospp.toms.update.aidl.IUpdateCallback;
import com.newland.pospp.toms.update.aidl.IUpdateNotificationTOMSService;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * TOMS Client API 管理器对象
 *
 */
public class TOMSClientAPIManager {
    /**
     * Log 标签
     *
     */
    private static final String TAG = "TOMSClientAPIManager";

    /**
     * TOMS应用包名
     *
     */
    private static final String PACKAGE_NAME_TOMS = "com.newland.pospp.mtms.client.n900";

    /**
     * TOMS防切机服务Action
     *
     */
    private static final String ACTION_TOMS_SERVICE = "native_99bill_mtms_client_service";

    /**
     * TOMS令牌服务Action
     *
     */
    private static final String ACTION_AUTH_SERVICE = "com.newland.pospp.openapi.services.INewlandAuthorizedService";

    /**
     * TOMS配置文件服务Action
     *
     */
    private static final String ACTION_PARAMETER_SERVICE = "com.newland.pospp.toms.services.IParamterManageService";

    /**
     * TOMS版本更新通知服务Action
     *
     */
    private static final String ACTION_UPDATE_NOTIFICATION_SERVICE = "com.newland.pospp.toms.services.IUpdateNotificationTOMSService";

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads. Only getInstance assigns it.
     */
    private static volatile TOMSClientAPIManager INSTANCE;

    /**
     * Binder proxy set by onServiceConnected in connectAppParameterService and cleared by
     * onServiceDisconnected. The parameter-file methods answer -2 while it is null.
     */
    private IParamterManageService appParameterService;
    /**
     * Proxy for the token service, set and cleared by the connection built in connectTokenService.
     * getToken answers -2 while it is null.
     */
    private INewlandAuthorizedService authorizedService;
    /**
     * Proxy set and cleared by the connection built in connectTOMSService. Both setTid and
     * startKioskMode call through it.
     */
    private IMtmsService tomsService;

    /**
     * Listeners for the deprecated clientID-based API. put replaces any earlier listener under the
     * same key, and a null listener is stored as given. The wrapper makes each single get, put or
     * remove synchronized, which matters because remote callbacks in getAppParameterFile(String)
     * read this map from binder threads.
     */
    private Map<String, IAppParameterListener> appParameterListeners = Collections.synchronizedMap(new HashMap<String, IAppParameterListener>());
    /**
     * Checked before appParameterListeners by notifyAppParameterUpdate. It is keyed by clientID in
     * the deprecated overload and by package name in the Context overload, so both removal paths
     * must use the same key that was used to add.
     */
    private Map<String, IAppParameterUpdateListener> appParameterUpdateListeners = Collections.synchronizedMap(new HashMap<String, IAppParameterUpdateListener>());

    /**
     * Created lazily by connectAppParameterService or notifyAppParameterUpdate. Until one of them
     * runs, the add-listener methods skip the pending-update check entirely. It stores the
     * UPDATE_NOTIFY flag through getValue and putValue.
     */
    private SharePrefsUtil appParams;

    /**
     * Each connection object is kept so the matching disconnect method can unbind the exact
     * instance that was bound. Every connect call replaces the stored one.
     */
    private ServiceConnection appParameterConnection;
    private ServiceConnection getTokenConnection;
    private ServiceConnection tomsServiceConnection;
    /**
     * Shared by all three update methods and overwritten on each call. Their callbacks unbind
     * through the connection captured at bind time rather than this field, so overlapping requests
     * each release their own binding.
     */
    private ServiceConnection updateAppConnection;

    /**
     * Private so that getInstance is the only way to obtain the object.
     */
    private TOMSClientAPIManager() {

    }

    /**
     * The first unsynchronized test avoids taking the class lock once the instance exists. The
     * second test, inside the lock, stops two threads that both saw null from each creating an
     * object.
     */
    public static TOMSClientAPIManager getInstance() {

        if (INSTANCE == null) {
            synchronized (TOMSClientAPIManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new TOMSClientAPIManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 连接应用配置文件服务
     *
     * @param context   上下文
     * @param listener  服务连接状态监听器
     */
    public void connectAppParameterService(final Context context, final IServiceConnectListener listener) {
        Log.i(TAG, "Start to bind AppParameterService");
        // Built before binding so that a later add-listener call can consume a pending
        // UPDATE_NOTIFY flag. Using the application context keeps the helper from holding on to a
        // short-lived caller such as an Activity.
        if(appParams == null){
            appParams = new SharePrefsUtil();
            appParams.init(context.getApplicationContext());
        }

        try {
            // Android does not allow binding a service through an implicit intent, so the package
            // is set along with the action.
            Intent intent = new Intent();
            intent.setPackage(PACKAGE_NAME_TOMS);
            intent.setAction(ACTION_PARAMETER_SERVICE);

            // onServiceConnected runs later on the main thread, not inside bindService, so the
            // listener learns of success only there. onServiceDisconnected clears the proxy
            // without telling the listener. If the system later reconnects the binding,
            // onConnected fires again.
            appParameterConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    Log.i(TAG, "AppParameterService onServiceConnected");
                    appParameterService = IParamterManageService.Stub.asInterface(service);
                    if (listener != null)
                        listener.onConnected();
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    Log.i(TAG, "AppParameterService onServiceDisconnected");
                    appParameterService = null;
                }
            };

            // A true result only means the bind request was accepted and the connection will come
            // later. A false result is reported at once through onFailed.
            boolean isBindService = context.bindService(intent, appParameterConnection, Context.BIND_AUTO_CREATE);
            if (!isBindService && listener != null) {
                listener.onFailed("Bind service failed");
            }
        } catch (Exception e) {
            if (listener != null)
                listener.onFailed(e.getMessage());
        }

    }

    /**
     * 解绑应用配置文件服务
     *
     * @param context 上下文
     *
     * @deprecated Use {@link #disconnectAppParameterService(Context)}
     */
    @Deprecated
    public void disconnectAppParameterService(Context context, String clientID) {
        // Unbinding a connection that is not currently bound, for example on a second disconnect,
        // throws an exception. That exception is caught and printed so that the listener removals
        // below still run.
        if (appParameterConnection != null) {
            try {
                context.unbindService(appParameterConnection);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        appParameterListeners.remove(clientID);
        appParameterUpdateListeners.remove(clientID);
    }

    /**
     * 解绑应用配置文件服务
     *
     * @param context 上下文
     */
    public void disconnectAppParameterService(Context context) {
        if (appParameterConnection != null) {
            try {
                context.unbindService(appParameterConnection);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Listeners added through addAppParameterUpdateListener(Context, …) are keyed by package
        // name, so the same key removes them here. Each removal is guarded separately so that a
        // failure in one does not skip the other.
        if(context != null){
            try {
                appParameterListeners.remove(context.getPackageName());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                appParameterUpdateListeners.remove(context.getPackageName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 给应用配置文件服务添加监听器，当更新应用配置文件后第一时间通知
     *
     * @param clientID 调用者ID
     * @param listener 回调监听器
     *
     * @deprecated Use {@link #addAppParameterUpdateListener(Context, IAppParameterUpdateListener)}
     */
    @Deprecated
    public void addAppParameterListener(String clientID, final IAppParameterListener listener) {
        // The listener is stored first and the pending flag is checked afterwards. The flag is
        // written back to false before onUpdate is called, so a stored notice is delivered to only
        // one listener. A second add finds false and calls nothing.
        appParameterListeners.put(clientID, listener);

        if (listener != null) {
            try {
                // While appParams is still null, no pending notice is looked up and the listener
                // simply waits for the next notifyAppParameterUpdate.
                if (appParams != null) {
                    boolean isUpdate = appParams.getValue("UPDATE_NOTIFY", false);
                    Log.i(TAG, "UPDATE_NOTIFY = " + isUpdate);
                    if (isUpdate) {
                        appParams.putValue("UPDATE_NOTIFY", false);
                        listener.onUpdate();
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 给应用配置文件服务添加监听器，当更新应用配置文件后第一时间通知
     *
     * @param clientID 调用者ID
     * @param listener 回调监听器
     *
     * @deprecated Use {@link #addAppParameterUpdateListener(Context, IAppParameterUpdateListener)}
     */
    @Deprecated
    public void addAppParameterUpdateListener(String clientID, IAppParameterUpdateListener listener) {
        // Same pending-notice handling as addAppParameterListener, but the listener goes into the
        // map that notifyAppParameterUpdate consults first.
        appParameterUpdateListeners.put(clientID, listener);

        if (listener != null) {
            try {
                if (appParams != null) {
                    boolean isUpdate = appParams.getValue("UPDATE_NOTIFY", false);
                    Log.i(TAG, "UPDATE_NOTIFY = " + isUpdate);
                    if (isUpdate) {
                        appParams.putValue("UPDATE_NOTIFY", false);
                        listener.onUpdate();
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 给应用配置文件服务添加监听器，当更新应用配置文件后第一时间通知
     *
     * @param context  上下文
     * @param listener 回调监听器
     */
    public void addAppParameterUpdateListener(Context context, IAppParameterUpdateListener listener) {
        try {
            // The key is the caller's package name, which matches the key removed by
            // disconnectAppParameterService(Context). A null context throws here, so nothing is
            // stored and the exception is only printed.
            appParameterUpdateListeners.put(context.getPackageName(), listener);

            if (listener != null) {
                if (appParams != null) {
                    boolean isUpdate = appParams.getValue("UPDATE_NOTIFY", false);
                    Log.i(TAG, "UPDATE_NOTIFY = " + isUpdate);
                    if (isUpdate) {
                        appParams.putValue("UPDATE_NOTIFY", false);
                        listener.onUpdate();
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 获取应用配置文件，返回的文件是二进制文件，解析方法由应用自行决定
     *
     * @param context  上下文
     * @param listener 获取配置文件结果回调监听器
     *
     */
    public void getAppParameterFile(Context context, final IAppParameterFileListener listener) {

        // -2 means there is no proxy yet: either connectAppParameterService was not called, or its
        // onServiceConnected has not run yet.
        if (appParameterService == null) {
            if (listener != null) {
                listener.onError(-2, "Service not connected");
            }
            return;
        }

        try {
            // The package name tells the service which parameter file to return. The file arrives
            // later as a ParcelFileDescriptor through the stub on a binder thread, not as a return
            // value of this call.
            appParameterService.getParamterFile(context.getPackageName(), new IParamterEventListener.Stub() {
                @Override
                public void onSuccess(ParcelFileDescriptor parcel) throws RemoteException {
                    if (listener != null)
                        listener.onGetParameterFileSuccess(parcel);
                }

                @Override
                public void onError(int errCode, String errMsg) throws RemoteException {
                    if (listener != null)
                        listener.onError(errCode, errMsg);
                }
            });
        } catch (Exception e) {
            // -1 reports an exception thrown by the call itself, such as a RemoteException. Errors
            // raised by the service instead arrive through onError with the service's own code.
            e.printStackTrace();
            if (listener != null)
                listener.onError(-1, e.getMessage());
        }

    }

    /**
     * 获取应用配置文件，返回的文件是二进制文件，解析方法由应用自行决定
     *
     * @param clientID 调用者ID
     * @deprecated 使用 {@link #getAppParameterFile(Context, IAppParameterFileListener)} 方法直接获取配置文件，返回的文件是二进制文件，解析方法由应用自行决定
     */
    @Deprecated
    public void getAppParameterFile(String clientID, final IAppParameterFileListener listener) {

        if (appParameterService == null) {
            if (listener != null) {
                listener.onError(-2, "Service not connected");
            }
            return;
        }

        try {
            // Same flow as the Context overload, except that the caller supplies the ID sent to
            // the service.
            appParameterService.getParamterFile(clientID, new IParamterEventListener.Stub() {
                @Override
                public void onSuccess(ParcelFileDescriptor parcel) throws RemoteException {
                    if (listener != null)
                        listener.onGetParameterFileSuccess(parcel);
                }

                @Override
                public void onError(int errCode, String errMsg) throws RemoteException {
                    if (listener != null)
                        listener.onError(errCode, errMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null)
                listener.onError(-1, e.getMessage());
        }

    }

    /**
     * 使用 {@link #getAppParameterFile(Context, IAppParameterFileListener)} 方法直接获取配置文件，返回的文件是二进制文件，解析方法由应用自行决定
     * @param clientID 调用者ID
     */
    @Deprecated
    public void getAppParameterFile(final String clientID) {

        if (appParameterService == null) {
            // The listener comes from the map filled by addAppParameterListener instead of a
            // parameter, so every outcome is dropped if none was added. The map is read again when
            // each callback fires, so a listener replaced or removed in the meantime gets or
            // misses the result accordingly.
            if (null != appParameterListeners.get(clientID)) {
                appParameterListeners.get(clientID).onError(-2, "Service not connected");
            }
            return;
        }

        try {
            appParameterService.getParamterFile(clientID, new IParamterEventListener.Stub() {
                @Override
                public void onSuccess(ParcelFileDescriptor parcel) throws RemoteException {
                    if (null != appParameterListeners.get(clientID)) {
                        appParameterListeners.get(clientID).onGetParameterFileSuccess(parcel);
                    }
                }

                @Override
                public void onError(int errCode, String errMsg) throws RemoteException {
                    if (null != appParameterListeners.get(clientID)) {
                        appParameterListeners.get(clientID).onError(errCode, errMsg);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (null != appParameterListeners.get(clientID)) {
                appParameterListeners.get(clientID).onError(-1, e.getMessage());
            }
        }

    }

    /**
     * 设置应用配置文件更新结果
     *
     * @param clientID      调用者ID
     * @param updateResult  是否更新成功
     *
     * @deprecated Use {@link #updateAppParameterResult(Context, boolean)}
     */
    @Deprecated
    public void updateAppParameterResult(String clientID, boolean updateResult) {
        try {
            // Any exception from the call is caught and printed, so the caller receives no
            // indication of whether the result reached the service.
            appParameterService.setParamterUpdateResult(clientID, updateResult);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置应用配置文件更新结果
     *
     * @param context      上下文
     * @param updateResult 是否更新成功
     */
    public void updateAppParameterResult(Context context, boolean updateResult) {
        try {
            // Reports under the package name, the same ID that getAppParameterFile(Context, …)
            // sends when it fetches the file.
            appParameterService.setParamterUpdateResult(context.getPackageName(), updateResult);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivers an update notice for clientID and prefers the update-listener map, so a client
     * registered in both maps gets only one onUpdate. When neither map holds a listener, the
     * notice is kept in UPDATE_NOTIFY. That flag is a single value, not one per clientID.
     */
    protected void notifyAppParameterUpdate(Context context, String clientID) {
        // Created here too, so the flag can be recorded even if connectAppParameterService has not
        // run in this process.
        if (appParams == null) {
            try {
                appParams = new SharePrefsUtil();
                appParams.init(context.getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (null != appParameterUpdateListeners.get(clientID)) {
            appParameterUpdateListeners.get(clientID).onUpdate();
        } else if (null != appParameterListeners.get(clientID)) {
            appParameterListeners.get(clientID).onUpdate();
        } else {
            try {
                // Example: an update arrives while no listener is registered, so the flag becomes
                // true. Later, addAppParameterUpdateListener reads true, resets the flag to false
                // and calls onUpdate on the new listener.
                appParams.putValue("UPDATE_NOTIFY", true);
                Log.i(TAG, "IAppParameterUpdateListener and IAppParameterListener is null, will notify update when add listener");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 连接令牌服务
     *
     * @param context       上下文
     * @param listener      服务连接状态监听器
     */
    public void connectTokenService(final Context context, final IServiceConnectListener listener) {
        Log.i(TAG, "Start to bind GetTokenService");

        try {
            Intent intent = new Intent();
            intent.setPackage(PACKAGE_NAME_TOMS);
            intent.setAction(ACTION_AUTH_SERVICE);

            // Same bind pattern as connectAppParameterService. The proxy is kept in
            // authorizedService, which getToken needs.
            getTokenConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    Log.i(TAG, "GetTokenService onServiceConnected");
                    authorizedService = INewlandAuthorizedService.Stub.asInterface(service);
                    if (listener != null)
                        listener.onConnected();
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    Log.i(TAG, "GetTokenService onServiceDisconnected");
                    authorizedService = null;
                }
            };

            boolean isBindService = context.bindService(intent, getTokenConnection, Context.BIND_AUTO_CREATE);
            if (!isBindService && listener != null) {
                listener.onFailed("Bind service failed");
            }
        } catch (Exception e) {
            if (listener != null)
                listener.onFailed(e.getMessage());
        }

    }

    /**
     * 解绑令牌服务
     *
     * @param context 上下文
     */
    public void disconnectTokenService(Context context) {
        if (getTokenConnection != null) {
            // Unlike the other disconnect methods, this unbind is not wrapped in a try block, so
            // unbinding a connection that is not bound throws to the caller.
            context.unbindService(getTokenConnection);
        }
    }

    /**
     * 获取令牌
     *
     * @param listener 获取令牌结果回调监听器
     */
    public void getToken(final IGetTokenListener listener) {
        if (authorizedService == null) {
            // This -2 is delivered synchronously on the calling thread. All other outcomes arrive
            // asynchronously.
            if (listener != null) {
                listener.onError(-2, "Service not connected");
            }
            return;
        }

        // The remote call runs on a new thread so the caller is not blocked. The listener is
        // therefore called from that thread or from a binder thread, and any UI work must be
        // posted back to the main thread.
        Thread getTokenThread = new Thread() {
            @Override
            public void run() {
                try {
                    authorizedService.getAuthorizationCode(new INewlandAuthorizedServiceListener.Stub() {
                        @Override
                        public void onSuccess(String token) throws RemoteException {
                            if (listener != null)
                                listener.onSuccess(token);
                        }

                        @Override
                        public void onError(NewlandError error) throws RemoteException {
                            // The service's error object is reduced to its code and message before
                            // it reaches the listener.
                            if (listener != null)
                                listener.onError(error.getCode(), error.getMessage());
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();

                    if (listener != null) {
                        listener.onError(-1, e.getMessage());
                    }
                }
            }
        };
        getTokenThread.start();
    }

    /**
     * 连接TOMS服务
     *
     * @param context       上下文
     * @param listener      服务连接状态监听器
     */
    public void connectTOMSService(final Context context, final IServiceConnectListener listener) {
        Log.i(TAG, "Start to bind TOMS service");

        try {
            Intent intent = new Intent();
            intent.setPackage(PACKAGE_NAME_TOMS);
            intent.setAction(ACTION_TOMS_SERVICE);

            // Same bind pattern as the other connect methods. The proxy is kept in tomsService for
            // setTid and startKioskMode.
            tomsServiceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    Log.i(TAG, "TOMS Service onServiceConnected");
                    tomsService = IMtmsService.Stub.asInterface(service);
                    if (listener != null)
                        listener.onConnected();
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    Log.i(TAG, "TOMS Service onServiceDisconnected");
                    tomsService = null;
                }
            };

            boolean isBindService = context.bindService(intent, tomsServiceConnection, Context.BIND_AUTO_CREATE);
            if (!isBindService && listener != null) {
                listener.onFailed("Bind service failed");
            }
        } catch (Exception e) {
            if (listener != null)
                listener.onFailed(e.getMessage());
        }

    }

    /**
     * 解绑TOMS服务
     *
     * @param context 上下文
     */
    public void disconnectTOMSService(Context context) {
        if (tomsServiceConnection != null) {
            try {
                // Wrapped in a try block so that unbinding a connection that is not bound only
                // prints. startKioskMode calls this right after the connection succeeds.
                context.unbindService(tomsServiceConnection);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置TID
     *
     * @param tid       tid
     * @param listener  设置TID结果回调监听器
     */
    public void setTid(final String tid, final ISetTidListener listener) {
        // The checks run in order, so an empty tid with no connection reports -2, not -3.
        if (tomsService == null) {
            if (listener != null) {
                listener.onError(-2, "Service not connected");
            }
            return;
        }

        if (TextUtils.isEmpty(tid)) {
            if (listener != null) {
                listener.onError(-3, "TID should not be null");
            }
            return;
        }

        // Runs on a new thread like getToken. -4 marks a failure message from the service, which
        // carries no code of its own. -1 marks an exception thrown by the call.
        Thread setTidThread = new Thread() {
            @Override
            public void run() {
                try {
                    tomsService.setTid(new TidListener.Stub() {
                        @Override
                        public void onSuccess() throws RemoteException {
                            if (listener != null)
                                listener.onSuccess();
                        }

                        @Override
                        public void onError(String errorMsg) throws RemoteException {
                            if (listener != null)
                                listener.onError(-4, errorMsg);
                        }
                    }, tid);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null)
                        listener.onError(-1, e.getMessage());
                }
            }
        };
        setTidThread.start();
    }

    /**
     * 添加应用更新通知
     *
     * @param context  上下文
     * @param listener 添加应用更新通知结果回调监听器
     */
    public void addUpdateAppNotification(final Context context, final IAddUpdateAppNotificationListener listener) {
        Log.i(TAG, "Add update notification");

        // Checked before binding so that a management app without this action yields result 1
        // rather than a bind failure. Result codes are 0 for success, 1 for unsupported, 2 for
        // failure or an exception, and 3 for a refused bind.
        if (!isServiceActionExist(context, PACKAGE_NAME_TOMS, ACTION_UPDATE_NOTIFICATION_SERVICE)) {
            Log.i(TAG, "TOMS app does not support this method");
            if (listener != null)
                listener.onResult(1);
            return;
        }

        try {
            Intent intent = new Intent();
            intent.setPackage(PACKAGE_NAME_TOMS);
            intent.setAction(ACTION_UPDATE_NOTIFICATION_SERVICE);

            updateAppConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName className, final IBinder iBinder) {
                    Log.i(TAG, "TOMS Service onServiceConnected");
                    // The connection is captured from this request because updateAppConnection may
                    // be overwritten by a later request before this one finishes.
                    final ServiceConnection connection = this;
                    // onServiceConnected runs on the main thread, so the remote call is moved to a
                    // new thread.
                    Thread updateAppThread = new Thread() {
                        @Override
                        public void run() {
                            IUpdateNotificationTOMSService tomsService = IUpdateNotificationTOMSService.Stub.asInterface(iBinder);
                            try {
                                tomsService.addUpdateNotification(context.getPackageName(), new IAddUpdateNotificationCallback.Stub() {
                                    @Override
                                    public void onResult(boolean isSuccess) throws RemoteException {
                                        // This bind serves a single request and is released as
                                        // soon as its one result arrives. The unbind goes through
                                        // the connection created for this request.
                                        unbindService(context, connection);
                                        if (listener != null)
                                            listener.onResult(isSuccess ? 0 : 2);
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                                // When the call throws, no callback will arrive, so the binding is
                                // released here and the result is 2.
                                unbindService(context, connection);
                                if (listener != null)
                                    listener.onResult(2);
                            }
                        }
                    };
                    updateAppThread.start();
                }

                @Override
                public void onServiceDisconnected(ComponentName componentName) {
                    // Only logs. This request's outcome is reported solely through the callback or
                    // the catch block above.
                    Log.i(TAG, "TOMS Service onServiceDisconnected");
                }
            };

            boolean isBindService = context.bindService(intent, updateAppConnection, Context.BIND_AUTO_CREATE);
            // A false result maps to 3. A true result only means the bind is pending, and the
            // outcome comes later from the worker thread or a binder thread.
            if (!isBindService && listener != null) {
                listener.onResult(3);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null)
                listener.onResult(2);
        }

    }

    /**
     * 移除应用更新通知
     *
     * @param context 上下文
     */
    public void removeUpdateAppNotification(final Context context) {
        Log.i(TAG, "Remove update notification");

        if (!isServiceActionExist(context, PACKAGE_NAME_TOMS, ACTION_UPDATE_NOTIFICATION_SERVICE)) {
            // Returns silently because this method has no listener through which to report that
            // the action is unsupported.
            Log.i(TAG, "TOMS app does not support this method");
            return;
        }

        try {
            Intent intent = new Intent();
            intent.setPackage(PACKAGE_NAME_TOMS);
            intent.setAction(ACTION_UPDATE_NOTIFICATION_SERVICE);

            updateAppConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName className, final IBinder iBinder) {
                    Log.i(TAG, "TOMS Service onServiceConnected");
                    final ServiceConnection connection = this;
                    Thread updateAppThread = new Thread() {
                        @Override
                        public void run() {
                            IUpdateNotificationTOMSService tomsService = IUpdateNotificationTOMSService.Stub.asInterface(iBinder);
                            try {
                                // The connection is unbound whether or not the removal throws.
                                // The caller gets no result either way.
                                tomsService.removeUpdateNotification(context.getPackageName());
                                unbindService(context, connection);
                            } catch (Exception e) {
                                e.printStackTrace();
                                unbindService(context, connection);
                            }
                        }
                    };
                    updateAppThread.start();
                }

                @Override
                public void onServiceDisconnected(ComponentName componentName) {
                    Log.i(TAG, "TOMS Service onServiceDisconnected");
                }
            };

            boolean isBindService = context.bindService(intent, updateAppConnection, Context.BIND_AUTO_CREATE);
            // The bind result is only logged. The removal itself happens later in
            // onServiceConnected.
            Log.i(TAG, "Bind service result: " + isBindService);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 请求TOMS更新当前应用
     *
     * @param context       上下文
     * @param listener      更新应用结果回调监听器
     */
    public void startUpdateApp(final Context context, final boolean runWhenUpdated, final IUpdateAppResultListener listener) {
        Log.i(TAG, "Start update app");

        // Error codes here are 1 for an unsupported action or a thrown exception and 2 for a
        // refused bind. Any other code is passed through unchanged from the service's onError.
        if (!isServiceActionExist(context, PACKAGE_NAME_TOMS, ACTION_UPDATE_NOTIFICATION_SERVICE)) {
            Log.i(TAG, "TOMS app does not support this method");
            if (listener != null) {
                listener.onError(1);
            }
            return;
        }

        try {
            Intent intent = new Intent();
            intent.setPackage(PACKAGE_NAME_TOMS);
            intent.setAction(ACTION_UPDATE_NOTIFICATION_SERVICE);

            updateAppConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName className, final IBinder iBinder) {
                    Log.i(TAG, "TOMS Service onServiceConnected");
                    final ServiceConnection connection = this;
                    Thread updateAppThread = new Thread() {
                        @Override
                        public void run() {
                            IUpdateNotificationTOMSService tomsService = IUpdateNotificationTOMSService.Stub.asInterface(iBinder);
                            try {
                                // runWhenUpdated is passed straight to the service. Each callback
                                // ends the request, so each one unbinds before notifying the
                                // listener.
                                tomsService.doUpdate(context.getPackageName(), runWhenUpdated, new IUpdateCallback.Stub() {
                                    @Override
                                    public void onUpdated() throws RemoteException {
                                        unbindService(context, connection);
                                        if (listener != null) {
                                            listener.onUpdated();
                                        }
                                    }

                                    @Override
                                    public void onError(int errorCode) throws RemoteException {
                                        unbindService(context, connection);
                                        if (listener != null) {
                                            listener.onError(errorCode);
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                                // No callback will follow a thrown call, so the binding is
                                // released here and the error is reported as 1.
                                unbindService(context, connection);
                                if (listener != null)
                                    listener.onError(1);
                            }
                        }
                    };
                    updateAppThread.start();
                }

                @Override
                public void onServiceDisconnected(ComponentName componentName) {
                    Log.i(TAG, "TOMS Service onServiceDisconnected");
                }
            };

            boolean isBindService = context.bindService(intent, updateAppConnection, Context.BIND_AUTO_CREATE);
            if (!isBindService && listener != null) {
                listener.onError(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null)
                listener.onError(1);
        }

    }

    /**
     * 开启Kiosk防切机
     *
     * @param context  上下文
     * @param listener 回调监听器
     */
    public void startKioskMode(final Context context, final IStartKioskModeListener listener) {

        // Binds through connectTOMSService and starts kiosk mode only once onConnected fires. -1
        // means the bind failed. -2 means the service reported an error or the call threw.
        connectTOMSService(context, new IServiceConnectListener() {
            @Override
            public void onConnected() {
            	
            	// tomsService is still set after this unbind, because Android does not call
            	// onServiceDisconnected when a client unbinds itself. The thread below relies on
            	// that field.
            	disconnectTOMSService(context);
            	
                Thread kioskModeThread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            tomsService.startKioskMode(new KioskModeListener.Stub() {
                                @Override
                                public void onSuccess() throws RemoteException {
                                    if (listener != null) {
                                        listener.onSuccess();
                                    }
                                }

                                @Override
                                public void onError(String errMsg) throws RemoteException {
                                    if (listener != null) {
                                        listener.onError(-2, errMsg);
                                    }
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                            if (listener != null)
                                listener.onError(-2, e.getMessage());
                        }

                    }
                };
                kioskModeThread.start();
            }

            @Override
            public void onFailed(String errMsg) {
                if (listener != null)
                    listener.onError(-1,errMsg);
            }
        });

    }

    /**
     * Releases one per-request binding. Exceptions, such as those from unbinding an already
     * released connection, are printed rather than thrown, because this runs inside remote
     * callbacks and worker threads.
     */
    private void unbindService(Context context, ServiceConnection conn) {
        try {
            context.unbindService(conn);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks PackageManager whether any service in packageName handles actionName. Returns false
     * when nothing matches or when the query throws, so callers treat an unreachable package as
     * not supporting the method.
     */
    private boolean isServiceActionExist(Context context, String packageName, String actionName) {
        boolean isServiceActionExist = false;
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent(actionName);
            intent.setPackage(packageName);
            List<ResolveInfo> resolveInfos = packageManager.queryIntentServices(intent, PackageManager.GET_INTENT_FILTERS);
            if (resolveInfos.size() > 0) {
                isServiceActionExist = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isServiceActionExist;
    }

}
