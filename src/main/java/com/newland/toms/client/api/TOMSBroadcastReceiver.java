/*
 * Receives TOMS broadcasts and reacts only to the app-parameter action. It forwards that event to
 * TOMSClientAPIManager when the package named in the intent is this app's own, so parameter
 * updates meant for other apps are ignored.
 */
package com.newland.toms.client.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * TOMS 广播接收器
 */
public class TOMSBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "TOMSBroadcastReceiver";

    private final String ACTION_APP_PARAMS = "com.newlnad.pospp.toms.NEW_APP_PARAMTERS";
    private final String ACTION_COMMAND = "com.newlnad.pospp.toms.RECEIVE_CUSTOM_INSTRUCTIONS";


    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Every broadcast is logged, including actions this receiver does not handle.
        Log.i(TAG, "TOMSBroadcastReceiver action = " + action);

        // Constant first, so a null action is simply not matched.
        if(ACTION_APP_PARAMS.equals(action)) {
            String packageName = intent.getStringExtra("packageName");
            Log.i(TAG, "parameter app packageName = " + packageName);
            Log.i(TAG, "app packageName = " + context.getPackageName());
            try {
                // A missing packageName extra is null and never equals this app's package, so
                // nothing is forwarded.
                if(context.getPackageName().equals(packageName)) {
                    TOMSClientAPIManager.getInstance().notifyAppParameterUpdate(context, packageName);
                }
            } catch (Exception e) {
                // Failures from the manager are caught here so they are only printed and do not
                // escape onReceive.
                e.printStackTrace();
            }
        }
    }
}
