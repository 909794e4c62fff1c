/*
 * updateParams hands the URL to FlyParameterHelper, and the callback it passes runs the rest. A
 * package that arrives is applied and then confirmed. An exception thrown while applying it is
 * sent into the callback's own onError, so a download error and a bad package end on the same
 * failure path. The instance keeps no state, so each call stands alone.
 */
package acquire.core.tools;

import acquire.base.utils.LoggerUtils;
import acquire.base.utils.ParamsUtils;
import acquire.base.utils.ToastUtils;
import acquire.core.config.ConfigFileManager;
import acquire.core.constant.FileConst;
import acquire.core.tms.model.MqttOutboundResponse;
import acquire.core.trans.impl.sale.MqttManager;
import acquire.sdk.FlyParameterHelper;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Downloads a TMS package (a zip, read by FlyParameterHelper) and applies it: for
 * "parameter_config" the parameters it holds are stored as the terminal's parameters, for
 * "emv_config" its EMV L3 configuration is saved under its name in the app's files. A package
 * without them fails. On success the version is recorded; the outcome is published on the TMS
 * response topic and the new status after it.
 */
public class RemoteParamsUpdater {

    /**
     * versionKey chooses how the package is applied and also names the version that is recorded.
     */
    public void updateParams(Context context, String url, String version, String versionKey) {
        FlyParameterHelper.getInstance().fetchParameters(url, new FlyParameterHelper.FlyParameterCallback() {
            @Override
            public void onReceive(Map<String, Object> parameters) {
                try {
                    apply(context, parameters, versionKey);
                    // An empty version still applies the package and updates the sync time, but
                    // leaves the recorded version unchanged.
                    if (!version.isEmpty()) {
                        ConfigFileManager.setVersion(versionKey, version);
                    }
                    ConfigFileManager.updateSyncTime();
                    LoggerUtils.d("TMS: " + versionKey + " updated to version " + version);
                    ToastUtils.showToast(versionKey + " updated: " + version);
                    publish("success", versionKey + " updated to version " + version);
                    // The status update starts only on success, and only after the success
                    // response has been published.
                    MqttManager.getInstance().startStatusUpdate();
                } catch (Exception e) {
                    // Any exception from apply or from the steps after it is reported as a
                    // failure; 255 is passed but onError does not read it. Parameters that apply
                    // already stored stay stored.
                    onError(255, e.getMessage());
                }
            }

            @Override
            public void onError(int responseCode, String message) {
                LoggerUtils.e("TMS: " + versionKey + " update failed: " + message);
                ToastUtils.showToast(versionKey + " update failed: " + message);
                publish("failed", versionKey + " update failed: " + message);
            }
        });
    }

    private void publish(String status, String message) {
        MqttOutboundResponse response = new MqttOutboundResponse();
        response.setType("tms_response");
        response.setStatus(status);
        response.setMessage(message);
        response.setTimestamp(System.currentTimeMillis());
        // No request id is set, so Gson writes only the type, status, message and timestamp.
        MqttManager.getInstance().publish(MqttManager.getInstance().getResponseTopic(), new Gson().toJson(response));
    }

    private void apply(Context context, Map<String, Object> parameters, String versionKey) throws Exception {
        if ("emv_config".equals(versionKey)) {
            // The instanceof test also rejects a missing entry, because null is not an instance of
            // any type.
            if (!(parameters.get("Newland_L3_configuration") instanceof InputStream)) {
                throw new IOException("No L3 configuration in the package");
            }
            try (InputStream in = (InputStream) parameters.get("Newland_L3_configuration");
                 FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), FileConst.EMV_CONFIG))) {
                byte[] buffer = new byte[1024];
                // The copy reads up to 1024 bytes at a time until read returns -1, and writes only
                // count bytes, which may be fewer than the buffer holds.
                for (int count; (count = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, count);
                }
            }
            return;
        }
        int stored = 0;
        for (Map.Entry<String, Object> entry : parameters.entrySet()) {
            // Only scalar values are stored, as trimmed strings: true becomes "true" and " abc "
            // becomes "abc". Values of other types are skipped and not counted.
            if (entry.getValue() instanceof String || entry.getValue() instanceof Number || entry.getValue() instanceof Boolean) {
                ParamsUtils.setString(entry.getKey(), String.valueOf(entry.getValue()).trim());
                stored++;
            }
        }
        // The keys are not checked, so any single scalar entry is enough to count the package as
        // valid.
        if (stored == 0) {
            throw new IOException("No parameters in the package");
        }
    }
}
