/*
 * Keeps a JSON file named tms_config.json in the app's private files directory, holding four
 * version strings plus device info, MQTT settings and two timestamps. Every access goes through
 * readConfig and saveConfig, which hold one static lock and call init, which finds the file on
 * first use and creates it, seeding versions from older ParamsUtils keys. Public setters read,
 * change and save the whole object while holding the same lock. Java monitors are re-entrant, so
 * the nested locking does not deadlock. Unreadable or unparsable content is replaced on disk by
 * the defaults.
 */
package acquire.core.config;

import acquire.base.BaseApplication;
import acquire.base.utils.LoggerUtils;
import acquire.base.utils.ParamsUtils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Manages the tms_config.json file which stores terminal config versions
 * and terminal information.
 * 
 * Uses synchronization to prevent concurrent read/write corruption.
 */
public class ConfigFileManager {
    private static final String TAG = "ConfigFileManager";
    /**
     * The one monitor shared by reads, writes and every read-modify-write sequence in this class.
     */
    private static final Object LOCK = new Object();
    /**
     * Assigned once on the first init call and never reset; its being non-null is what stops init
     * from doing its work again.
     */
    private static File configFile;
    private static boolean migrationDone = false;

    private static void init() {
        if (configFile == null) {
            Context context = BaseApplication.getAppContext();
            // configFile is set before migration or default creation runs. Those paths call
            // saveConfig, which calls init again, and the non-null field makes that nested call
            // return at once instead of looping.
            configFile = new File(context.getFilesDir(), "tms_config.json");
            // One-time migration from ParamsUtils
            if (!migrationDone && !configFile.exists()) {
                migrateFromParamsUtils();
                migrationDone = true;
            } else if (!configFile.exists()) {
                createDefaultConfig();
            }
        }
    }

    private static void migrateFromParamsUtils() {
        LoggerUtils.d("ConfigFileManager: Attempting migration from ParamsUtils to config file");
        try {
            org.json.JSONObject config = createDefaultConfigObject();
            org.json.JSONObject versions = config.getJSONObject("versions");

            // Read from old ParamsUtils format
            String configVer = ParamsUtils.getString("MQTT_CONFIG_VERSION");
            String emvVer = ParamsUtils.getString("MQTT_EMV_VERSION");
            String keysVer = ParamsUtils.getString("MQTT_KEYS_VERSION");
            String appVer = ParamsUtils.getString("MQTT_APP_VERSION");

            // Only migrate if we have actual values (not defaults)
            if (configVer != null && !configVer.equals("0.0.0") && !configVer.isEmpty()) {
                versions.put("parameter_config", configVer);
            }
            if (emvVer != null && !emvVer.equals("0.0.0") && !emvVer.isEmpty()) {
                versions.put("emv_config", emvVer);
            }
            if (keysVer != null && !keysVer.equals("0.0.0") && !keysVer.isEmpty()) {
                versions.put("keys_config", keysVer);
            }
            if (appVer != null && !appVer.equals("0.0.0") && !appVer.isEmpty()) {
                versions.put("application", appVer);
            }

            saveConfig(config);
            LoggerUtils.d("ConfigFileManager: Migration completed successfully");
        } catch (Exception e) {
            LoggerUtils.e("ConfigFileManager: Migration failed, creating default config", e);
            createDefaultConfig();
        }
    }

    /**
     * Builds the full default structure that every reader expects. Versions default to "", so
     * isVersionEmpty reports true for all four keys until a version is set. The port default 1883
     * is the standard MQTT TCP port.
     */
    private static org.json.JSONObject createDefaultConfigObject() throws org.json.JSONException {
        org.json.JSONObject config = new org.json.JSONObject();

        org.json.JSONObject versions = new org.json.JSONObject();
        versions.put("parameter_config", "");
        versions.put("emv_config", "");
        versions.put("keys_config", "");
        versions.put("application", "");
        config.put("versions", versions);

        org.json.JSONObject deviceInfo = new org.json.JSONObject();
        deviceInfo.put("vendor", "");
        deviceInfo.put("model", "");
        deviceInfo.put("serial_number", "auto-detected");
        config.put("device_info", deviceInfo);

        org.json.JSONObject mqttSettings = new org.json.JSONObject();
        mqttSettings.put("broker_url", "");
        mqttSettings.put("port", 1883);
        mqttSettings.put("enabled", true);
        config.put("mqtt_settings", mqttSettings);

        config.put("last_updated", "");
        config.put("last_sync_time", "");
        return config;
    }

    private static void createDefaultConfig() {
        try {
            org.json.JSONObject config = createDefaultConfigObject();
            saveConfig(config);
            LoggerUtils.d("ConfigFileManager: Default config file created");
        } catch (Exception e) {
            LoggerUtils.e("ConfigFileManager: Failed to create default config", e);
        }
    }

    private static org.json.JSONObject readConfig() {
        synchronized (LOCK) {
            init();
            // The file can disappear after init has run once, for example by deletion, so
            // existence is checked again before opening it.
            if (!configFile.exists()) {
                createDefaultConfig();
            }

            try (FileInputStream fis = new FileInputStream(configFile)) {
                // The buffer is sized from the file length and decoded as UTF-8, matching the
                // encoding saveConfig writes.
                byte[] data = new byte[(int) configFile.length()];
                fis.read(data);
                String content = new String(data, "UTF-8");
                return new org.json.JSONObject(content);
            } catch (IOException | org.json.JSONException e) {
                LoggerUtils.e("ConfigFileManager: Failed to read config, creating default", e);
                // A corrupt file is overwritten with defaults, so stored versions are lost and the
                // caller gets a fresh default object rather than an error.
                createDefaultConfig();
                try {
                    return createDefaultConfigObject();
                } catch (org.json.JSONException ex) {
                    return new org.json.JSONObject();
                }
            }
        }
    }

    private static void saveConfig(org.json.JSONObject config) {
        synchronized (LOCK) {
            init();
            // FileOutputStream truncates the file, so each save replaces the whole content.
            // toString(2) indents the JSON by two spaces.
            try (FileOutputStream fos = new FileOutputStream(configFile)) {
                fos.write(config.toString(2).getBytes("UTF-8"));
                fos.flush();
                LoggerUtils.d("ConfigFileManager: Config saved successfully");
            } catch (IOException | org.json.JSONException e) {
                // Failures are only logged; callers such as setVersion cannot tell that nothing
                // was persisted.
                LoggerUtils.e("ConfigFileManager: Failed to save config", e);
            }
        }
    }

    // ==================== VERSION METHODS ====================

    /**
     * Get all current versions
     * 
     * @return Map of version keys to version strings
     */
    public static Map<String, String> getVersions() {
        // Always returns a map. It holds all four keys with "" for any missing one, or is empty if
        // the config has no "versions" object.
        Map<String, String> versions = new HashMap<>();
        try {
            org.json.JSONObject config = readConfig();
            org.json.JSONObject versionObj = config.getJSONObject("versions");
            versions.put("parameter_config", versionObj.optString("parameter_config", ""));
            versions.put("emv_config", versionObj.optString("emv_config", ""));
            versions.put("keys_config", versionObj.optString("keys_config", ""));
            versions.put("application", versionObj.optString("application", ""));
        } catch (org.json.JSONException e) {
            LoggerUtils.e("ConfigFileManager: Failed to get versions", e);
        }
        return versions;
    }

    /**
     * Get a specific version
     * 
     * @param versionKey The version key (parameter_config, emv_config, keys_config,
     *                   application)
     * @return The version string or empty string if not found
     */
    public static String getVersion(String versionKey) {
        try {
            org.json.JSONObject config = readConfig();
            org.json.JSONObject versions = config.getJSONObject("versions");
            // optString gives "" for an unknown key, so a misspelled key reads the same as an
            // unset version.
            return versions.optString(versionKey, "");
        } catch (org.json.JSONException e) {
            LoggerUtils.e("ConfigFileManager: Failed to get version: " + versionKey, e);
            return "";
        }
    }

    /**
     * Set a specific version
     * 
     * @param versionKey The version key (parameter_config, emv_config, keys_config,
     *                   application)
     * @param value      The version value
     */
    public static void setVersion(String versionKey, String value) {
        // The lock is held across readConfig and saveConfig so a write from another thread cannot
        // slip in between and be overwritten by this save.
        synchronized (LOCK) {
            try {
                org.json.JSONObject config = readConfig();
                org.json.JSONObject versions = config.getJSONObject("versions");
                // A null value is stored as "", which isVersionEmpty then reports as empty.
                versions.put(versionKey, value != null ? value : "");

                // Update last_updated timestamp
                String timestamp = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US)
                        .format(new java.util.Date());
                config.put("last_updated", timestamp);

                saveConfig(config);
                LoggerUtils.d("ConfigFileManager: Version updated: " + versionKey + " = " + value);
            } catch (org.json.JSONException e) {
                LoggerUtils.e("ConfigFileManager: Failed to set version: " + versionKey, e);
            }
        }
    }

    /**
     * Check if a version is empty
     * 
     * @param versionKey The version key
     * @return true if the version is empty or not set
     */
    public static boolean isVersionEmpty(String versionKey) {
        String version = getVersion(versionKey);
        // True for a missing key, an empty value or a failed read, since getVersion returns "" in
        // all three cases. A stored "0.0.0" counts as not empty.
        return version == null || version.isEmpty();
    }

    // ==================== CONFIG METHODS ====================

    /**
     * Get the entire config object
     * 
     * @return The full config JSONObject
     */
    public static org.json.JSONObject getConfig() {
        // Each call parses the file again and returns a new object, so changes to it reach disk
        // only through saveEntireConfig.
        return readConfig();
    }

    /**
     * Save the entire config object
     * 
     * @param config The config JSONObject to save
     */
    public static void saveEntireConfig(org.json.JSONObject config) {
        // Writes the object as given, with no check of its structure. If "versions" is missing,
        // later getVersion calls log an error and return "".
        saveConfig(config);
    }

    /**
     * Reset config file to default values
     */
    public static void resetConfig() {
        synchronized (LOCK) {
            try {
                // Discards every stored version and timestamp. Migration from ParamsUtils is not
                // run again.
                org.json.JSONObject config = createDefaultConfigObject();
                saveConfig(config);
                LoggerUtils.d("ConfigFileManager: Config reset to defaults");
            } catch (org.json.JSONException e) {
                LoggerUtils.e("ConfigFileManager: Failed to reset config", e);
            }
        }
    }

    /**
     * Update the last sync time
     */
    public static void updateSyncTime() {
        synchronized (LOCK) {
            try {
                org.json.JSONObject config = readConfig();
                String timestamp = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US)
                        .format(new java.util.Date());
                // Only last_sync_time changes here; last_updated is touched only by setVersion.
                config.put("last_sync_time", timestamp);
                saveConfig(config);
            } catch (org.json.JSONException e) {
                LoggerUtils.e("ConfigFileManager: Failed to update sync time", e);
            }
        }
    }

    /**
     * Get the config file path
     */
    public static String getConfigFilePath() {
        // Calling this triggers init, so the first call in a process can create or migrate the
        // file as a side effect.
        init();
        return configFile.getAbsolutePath();
    }

    /**
     * Check if config file exists
     */
    public static boolean configFileExists() {
        init();
        // After the first init this can still be false if the file was deleted later or the
        // initial write failed.
        return configFile.exists();
    }
}
