/*
 * Reads the device serial number from the sys.pos_SN system property by reflection on
 * android.os.SystemProperties, and hasSn checks whether a real value came back.
 */
package com.newland.toms.client.mss.api.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * 设备相关工具类
 */
public class DeviceUtils {
    private static final String TAG = "DeviceUtils";

    /**
     * 获取设备SN号
     *
     * @return
     */
    public static String getSn() {
        String sn = getProperties("sys.pos_SN");
        Log.d(TAG, "DeviceUtils sn = " + sn + ", len = " + sn.length());
        return sn;
    }

    /**
     * 是否有SN号
     *
     * @return 有SN号返回true
     */
    public static boolean hasSn(){
        String sn = getSn();
        // False when the value is empty or the "unknown" placeholder, so callers can tell a
        // missing SN from a real one.
        return !("unknown".equals(sn)||TextUtils.isEmpty(sn));
    }

    private static String getProperties(String property) {
        // Stays "unknown" if the reflective lookup fails for any reason, and the same text is
        // passed as the default for an unset property.
        String value = "unknown";
        try {
            @SuppressLint("PrivateApi")
            Class clsOfSystemProperties = Class.forName("android.os.SystemProperties");
            Method methodGet = clsOfSystemProperties.getMethod("get", String.class, String.class);
            value = (String) methodGet.invoke(clsOfSystemProperties, property, "unknown");
        } catch (Exception e) {
            Log.d(TAG, "get property error, " + e.getMessage());
        }

        Log.d(TAG, "get property, " + property + " = " + value);
        return value;
    }
}
