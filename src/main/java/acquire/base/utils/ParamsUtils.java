/*
 * Reads a key first from SharedPreferences, then from the defaults loaded once from the asset,
 * then from the caller's default. getInt and getBoolean parse that text, and the setters store
 * every type as text, so setInt(key, 5) followed by getInt(key) gives 5.
 */
package acquire.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.InputStream;
import java.util.Properties;

import acquire.base.BaseApplication;
import acquire.core.constant.FileConst;

/**
 * The terminal's settings: key/value pairs kept as text in SharedPreferences, so they outlast a
 * restart. A key that was never set reads its default from the asset {@link FileConst#PARAMS}.
 */
public class ParamsUtils {
    private static final String PREFS_NAME = "params";
    /**
     * Loaded on first use and then kept. If the asset cannot be read, an empty set is kept, so no
     * key has an asset default and the file is not read again.
     */
    private static Properties sDefaults;

    private static SharedPreferences prefs() {
        return BaseApplication.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static synchronized Properties defaults() {
        if (sDefaults == null) {
            Properties properties = new Properties();
            try (InputStream in = BaseApplication.getAppContext().getAssets().open(FileConst.PARAMS)) {
                properties.load(in);
            } catch (Exception e) {
                LoggerUtils.e("ParamsUtils: cannot read " + FileConst.PARAMS, e);
            }
            sDefaults = properties;
        }
        return sDefaults;
    }

    public static String getString(String key) {
        return getString(key, null);
    }

    /**
     * @return the stored value, else the asset's default, else {@code defValue}
     */
    public static String getString(String key, String defValue) {
        if (key == null) {
            return defValue;
        }
        // null as the default tells an unset key apart from one stored as an empty string.
        String value = prefs().getString(key, null);
        if (value == null) {
            value = defaults().getProperty(key);
        }
        return value != null ? value : defValue;
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defValue) {
        String value = getString(key);
        try {
            // Spaces are trimmed, so " 12 " gives 12; text that is not a number, such as "abc",
            // gives defValue.
            return value != null ? Integer.parseInt(value.trim()) : defValue;
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        String value = getString(key);
        // A missing or blank value gives defValue. Any other text is true only if it equals "true"
        // ignoring case, so "yes" gives false.
        return value != null && !value.trim().isEmpty() ? Boolean.parseBoolean(value.trim()) : defValue;
    }

    /**
     * Stores the value at once (written to disk before this returns).
     */
    public static void setString(String key, String value) {
        // A null value removes the key, so later reads fall back to the asset default.
        prefs().edit().putString(key, value).commit();
    }

    public static void setInt(String key, int value) {
        setString(key, String.valueOf(value));
    }

    public static void setBoolean(String key, boolean value) {
        setString(key, String.valueOf(value));
    }
}
