/*
 * Routes management commands that arrive as MQTT payloads to one of four handlers, each of which
 * needs a download URL and answers the server through sendResponse. Parameter, EMV L3 and
 * application updates first compare the payload version with the one ConfigFileManager stores
 * under a key, and reply success without doing any work when they match. Otherwise the handler
 * publishes an "initiated" status and starts the work. Parameter and L3 updates hand off to
 * RemoteParamsUpdater, the application update downloads and installs an APK on a thread pool, and
 * key loading chains a parameter fetch into a key loader through callbacks.
 */
package acquire.core.tms;

import acquire.base.ActivityStackManager;
import acquire.base.utils.LoggerUtils;
import acquire.base.utils.network.HttpOkHelper;
import acquire.base.utils.thread.ThreadPool;
import acquire.core.config.ConfigFileManager;
import acquire.core.tms.model.MqttInboundPayload;
import acquire.core.tms.model.MqttOutboundResponse;
import acquire.core.tools.RemoteParamsUpdater;
import acquire.core.trans.impl.sale.MqttManager;
import acquire.sdk.DeviceHelper;
import acquire.sdk.FlyKeyHelper;
import acquire.sdk.FlyParameterHelper;
import acquire.sdk.device.BDevice;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

/**
 * Handles TMS commands received via MQTT.
 * Processes various configuration update commands from the server.
 */
public class TmsCommandHandler {
    /**
     * Set once in the constructor and used by sendResponse for every publish. The manual-update
     * flag in handleUpdateParams is read through a fresh MqttManager.getInstance() call instead.
     */
    private MqttManager mqttManager;
    private Context context;

    /**
     * The stored context is the fallback dialog context and supplies the cache directory and
     * package name for APK installs. It is also handed to the key loader, so it may be used later
     * from pool threads and callbacks.
     */
    public TmsCommandHandler(Context context) {
        this.context = context;
        this.mqttManager = MqttManager.getInstance();
    }

    /**
     * A null command becomes "" because switching on a null String throws NullPointerException; ""
     * then reaches the default branch. A null request id becomes "" so every reply still carries a
     * string id.
     */
    public void handleCommand(String topic, MqttInboundPayload payload) {
        try {
            String command = payload.getCommand() != null ? payload.getCommand() : "";
            String requestId = payload.getTmsRequestId() != null ? payload.getTmsRequestId()
                    : "";

            LoggerUtils.d("TMS: Handling command: " + command);

            switch (command) {
                case "UPDATE_PARAMS":
                    handleUpdateParams(requestId, payload);
                    break;
                case "UPDATE_L3_CONFIG":
                    handleUpdateL3Config(requestId, payload);
                    break;
                case "UPDATE_APPLICATION":
                    handleUpdateApplication(requestId, payload);
                    break;
                case "LOAD_KEYS":
                    handleLoadKeys(requestId, payload);
                    break;
                default:
                    LoggerUtils.e("TMS: Unknown command: " + command);
                    // For example, command "REBOOT" publishes status "failed" with message
                    // "Unknown command: REBOOT", and a missing command gives "Unknown command: ".
                    sendResponse(requestId, "failed",
                            "Unknown command: " + command);
            }

        } catch (Exception e) {
            // Only exceptions thrown synchronously by a handler end here, and they are logged
            // only. No failure reply is published for them, so the server sees at most the
            // statuses already sent.
            LoggerUtils.e("TMS: Error handling command", e);
        }
    }

    /**
     * Handle UPDATE_PARAMS command.
     * Downloads and applies parameter configuration.
     */
    private void handleUpdateParams(String requestId, MqttInboundPayload payload) {
        // Null URL and version are normalised to "". An empty URL is rejected, while an empty
        // version skips the up-to-date check, so the update always runs.
        String url = payload.getDownloadUrl() != null ? payload.getDownloadUrl() : "";
        String version = payload.getVersion() != null ? payload.getVersion() : "";

        if (url.isEmpty()) {
            LoggerUtils.e("TMS: Missing downloadUrl for UPDATE_PARAMS");
            sendResponse(requestId, "failed", "Missing downloadUrl");
            return;
        }

        // Check if already at this version
        if (!version.isEmpty()) {
            String currentVersion = ConfigFileManager
                    .getVersion("parameter_config");
            if (version.equals(currentVersion)) {
                // A pending manual update overrides a version match once. Clearing the flag means
                // the next command with the same version is skipped again. Example: stored "5",
                // payload "5", flag set means the update runs and the flag is cleared; a second
                // "5" then gets "Already up to date: 5".
                if (!MqttManager.getInstance().isManualUpdatePending()) {
                    LoggerUtils.d("TMS: Update skipped. Device already on version: " + version);
                    sendResponse(requestId, "success",
                            "Already up to date: " + version);
                    return;
                } else {
                    LoggerUtils.d("TMS: Manual update pending, ignoring version match: " + version);
                    MqttManager.getInstance().clearManualUpdatePending();
                }
            }
        }

        LoggerUtils.d("TMS: Starting parameter update from: " + url);
        // "initiated" is published before the update starts. Whatever RemoteParamsUpdater does
        // afterwards is not reported by this class.
        sendResponse(requestId, "initiated", "Parameter update started");

        Activity currentActivity = ActivityStackManager.getValidTopActivity();
        LoggerUtils.d("TMS: Resolved top activity for dialog: " +
                (currentActivity != null ? currentActivity.getClass().getSimpleName() : "null"));

        // When no valid top activity exists, the constructor context is used for any dialog the
        // updater shows.
        Context dialogContext = currentActivity != null ? currentActivity : context;
        RemoteParamsUpdater updater = new RemoteParamsUpdater();
        // The key "parameter_config" is the same one read for the version comparison above.
        updater.updateParams(dialogContext, url, version, "parameter_config");
    }

    /**
     * Handle UPDATE_L3_CONFIG command.
     * Downloads and applies EMV L3 configuration.
     */
    private void handleUpdateL3Config(String requestId, MqttInboundPayload payload) {
        String url = payload.getDownloadUrl() != null ? payload.getDownloadUrl() : "";
        String version = payload.getVersion() != null ? payload.getVersion() : "";

        if (url.isEmpty()) {
            LoggerUtils.e("TMS: Missing downloadUrl for UPDATE_L3_CONFIG");
            sendResponse(requestId, "failed", "Missing downloadUrl");
            return;
        }

        // Check if already at this version
        if (!version.isEmpty()) {
            String currentVersion = ConfigFileManager
                    .getVersion("emv_config");
            // Unlike parameter updates, there is no manual-update override here. A matching
            // version always ends in a success reply with no download.
            if (version.equals(currentVersion)) {
                LoggerUtils.d("TMS: L3 update skipped. Matches version: " + version);
                sendResponse(requestId, "success",
                        "Already up to date: " + version);
                return;
            }
        }

        LoggerUtils.d("TMS: Starting L3 configuration update from: " + url);
        sendResponse(requestId, "initiated",
                "L3 configuration update started");

        Activity currentActivity = ActivityStackManager.getValidTopActivity();
        Context dialogContext = currentActivity != null ? currentActivity : context;
        RemoteParamsUpdater updater = new RemoteParamsUpdater();
        // The same updater is used with the key "emv_config", which matches the version lookup
        // above.
        updater.updateParams(dialogContext, url, version, "emv_config");
    }

    /**
     * Handle UPDATE_APPLICATION command.
     * Downloads and installs APK.
     */
    private void handleUpdateApplication(String requestId, MqttInboundPayload payload) {
        String url = payload.getDownloadUrl() != null ? payload.getDownloadUrl() : "";
        String version = payload.getVersion() != null ? payload.getVersion() : "";

        if (url.isEmpty()) {
            LoggerUtils.e("TMS: Missing downloadUrl for UPDATE_APPLICATION");
            sendResponse(requestId, "failed", "Missing downloadUrl");
            return;
        }

        // Check if already at this version
        if (!version.isEmpty()) {
            String currentVersion = ConfigFileManager
                    .getVersion("application");
            if (version.equals(currentVersion)) {
                LoggerUtils.d("TMS: Application already up to date: " + version);
                sendResponse(requestId, "success",
                        "Already up to date: " + version);
                return;
            }
        }

        LoggerUtils.d("TMS: Starting application update from: " + url);
        sendResponse(requestId, "initiated", "Application update started");

        // Download, file write and install run on the thread pool, so this handler returns right
        // after "initiated". The final success or failure reply is published later from the pool
        // thread.
        ThreadPool.execute(() -> {
            File apkFile = null;
            try {
                // Download APK
                LoggerUtils.d("TMS: Downloading APK from: " + url);
                HttpOkHelper httpHelper = new HttpOkHelper(url, 120);
                byte[] apkData = httpHelper.httpGetByte();

                // Save APK to cache directory
                apkFile = new File(context.getCacheDir(), "tms_update.apk");
                try (FileOutputStream fos = new FileOutputStream(apkFile)) {
                    fos.write(apkData);
                }

                LoggerUtils.d("TMS: APK saved to: " + apkFile.getAbsolutePath());

                // Get package name and main activity for installApp
                String packageName = context.getPackageName();
                // This activity class name is passed to installApp together with this app's own
                // package name.
                String callBackCls = "acquire.app.MainActivity"; // Main activity
                                                                 // class

                // Install APK using DeviceHelper
                DeviceHelper.installApp(apkFile.getAbsolutePath(), callBackCls, packageName);

                // Save version on successful install trigger
                if (!version.isEmpty()) {
                    // The version is saved as soon as installApp returns without throwing. A later
                    // command carrying the same version is then answered as already up to date.
                    ConfigFileManager.setVersion("application", version);
                    LoggerUtils.d("TMS: Application version saved: " + version);
                }

                LoggerUtils.d("TMS: Application install triggered successfully");
                sendResponse(requestId, "success",
                        "Application install triggered for version: " + version);

            } catch (Exception e) {
                LoggerUtils.e("TMS: Application update failed: " + e.getMessage());
                sendResponse(requestId, "failed",
                        "Update failed: " + e.getMessage());

                // Clean up failed APK
                if (apkFile != null && apkFile.exists()) {
                    // The file is deleted only on failure, and only if it was created. If the
                    // download itself threw, apkFile is still null and nothing is removed. After a
                    // successful install the file stays in the cache.
                    apkFile.delete();
                }
            }
        });
    }

    /**
     * Handle LOAD_KEYS command.
     * Downloads and loads custom keys.
     */
    private void handleLoadKeys(String requestId, MqttInboundPayload payload) {
        // LOAD_KEYS reads no version, so every command with a URL triggers a fresh download and
        // load.
        String url = payload.getDownloadUrl() != null ? payload.getDownloadUrl() : "";

        if (url.isEmpty()) {
            LoggerUtils.e("TMS: Missing downloadUrl for LOAD_KEYS");
            sendResponse(requestId, "failed", "Missing downloadUrl");
            return;
        }

        LoggerUtils.d("TMS: Starting key load from: " + url);
        sendResponse(requestId, "initiated", "Key load started");

        // Key material is downloaded with the certificate and host checked
        FlyParameterHelper.getInstance().fetchParameters(url,
                new FlyParameterHelper.FlyParameterCallback() {
                    @Override
                    public void onReceive(Map<String, Object> result) {
                        // The map returned by the fetch is handed straight to the key loader. Each
                        // loader outcome publishes exactly one reply: success with the slot count,
                        // or failure with the loader's or exception's message.
                        FlyKeyHelper.loadCustomKeys(context, result,
                                new FlyKeyHelper.FlyKeyListener() {
                                    @Override
                                    public void onSuccess(int[] slots) {
                                        LoggerUtils.d(
                                                "TMS: Keys loaded successfully. Count: "
                                                        + slots.length);
                                        // Example: three loaded slots give "Keys loaded: 3".
                                        sendResponse(requestId, "success",
                                                "Keys loaded: " + slots.length);
                                    }

                                    @Override
                                    public void onFailed(FlyKeyHelper.FlyKeyErrorBean error) {
                                        LoggerUtils
                                                .e("TMS: Key load failed: " + error.getMessage());
                                        sendResponse(requestId, "failed",
                                                error.getMessage());
                                    }

                                    @Override
                                    public void onException(Exception e) {
                                        LoggerUtils.e("TMS: Key load exception", e);
                                        sendResponse(requestId, "failed",
                                                e.getMessage());
                                    }
                                });
                    }

                    @Override
                    public void onError(int code, String message) {
                        // The numeric error code is neither logged nor sent. Only the message
                        // reaches the server, as "Download failed: " followed by the message.
                        LoggerUtils.e("TMS: Failed to download keys. Error: " + message);
                        sendResponse(requestId, "failed",
                                "Download failed: " + message);
                    }
                });
    }

    /**
     * Send response back to TMS server.
     */
    private void sendResponse(String requestId, String status, String message) {
        // Called from the caller's thread, from pool threads and from fetch or key callbacks.
        // Statuses used in this class are "initiated", "success" and "failed". Any failure to
        // build or publish is logged and swallowed, so no handler ever sees a send error.
        try {
            String topic = getResponseTopic();

            MqttOutboundResponse response = new MqttOutboundResponse();
            response.setType("tms_response");
            response.setRequestId(requestId);
            response.setStatus(status);
            response.setMessage(message);
            // The timestamp is wall-clock milliseconds at send time, not the time the command was
            // received.
            response.setTimestamp(System.currentTimeMillis());

            // A new Gson instance serialises the response object for each reply.
            String json = new Gson().toJson(response);
            mqttManager.publish(topic, json);

        } catch (Exception e) {
            LoggerUtils.e("TMS: Failed to send response", e);
        }
    }

    private String getResponseTopic() {
        // The topic is derived per device from its serial number, so each terminal publishes to
        // its own response path.
        String serial = BDevice.getSn();
        String tenant = "YOUR_HMAC_KEY";
        // The tenant segment is a fixed literal. For serial SN123 the topic becomes "/ota/", then
        // that literal, then "/SN123/response".
        return "/ota/" + tenant + "/" + serial + "/response";
    }
}
