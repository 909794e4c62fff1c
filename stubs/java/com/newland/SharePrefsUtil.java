package com.newland;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the TOMS client library's preferences helper, on SharedPreferences: call init
 * before reading or writing.
 */
public class SharePrefsUtil {
    private static final String NAME = "toms_client_params";
    private SharedPreferences preferences;

    public void init(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public boolean getValue(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putValue(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
