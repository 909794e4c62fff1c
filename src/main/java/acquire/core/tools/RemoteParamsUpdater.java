package acquire.core.tools;

import acquire.base.utils.LoggerUtils;
import acquire.base.utils.ParamsUtils;
import acquire.base.utils.ToastUtils;
import acquire.base.utils.network.HttpOkHelper;
import acquire.base.utils.thread.ThreadPool;
import acquire.core.config.ConfigFileManager;
import acquire.core.constant.FileConst;
import acquire.core.tms.model.MqttOutboundResponse;
import acquire.core.trans.impl.sale.MqttManager;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Downloads a configuration from the TMS and applies it: "parameter_config" is a properties file
 * whose keys are stored as the terminal's parameters, "emv_config" is the EMV L3 configuration
 * file, saved under its name in the app's files. On success the version is recorded; the outcome
 * is published on the TMS response topic and the new status after it.
 */
public class RemoteParamsUpdater {

    private static final int TIMEOUT_SECONDS = 60;

    public void updateParams(Context context, String url, String version, String versionKey) {
        ThreadPool.execute(() -> {
            try {
                byte[] data = new HttpOkHelper(url, TIMEOUT_SECONDS).httpGetByte();
                apply(context, data, versionKey);
                if (!version.isEmpty()) {
                    ConfigFileManager.setVersion(versionKey, version);
                }
                ConfigFileManager.updateSyncTime();
                LoggerUtils.d("TMS: " + versionKey + " updated to version " + version);
                ToastUtils.showToast(versionKey + " updated: " + version);
                publish("success", versionKey + " updated to version " + version);
                MqttManager.getInstance().startStatusUpdate();
            } catch (Exception e) {
                LoggerUtils.e("TMS: " + versionKey + " update failed", e);
                ToastUtils.showToast(versionKey + " update failed: " + e.getMessage());
                publish("failed", versionKey + " update failed: " + e.getMessage());
            }
        });
    }

    private void publish(String status, String message) {
        MqttOutboundResponse response = new MqttOutboundResponse();
        response.setType("tms_response");
        response.setStatus(status);
        response.setMessage(message);
        response.setTimestamp(System.currentTimeMillis());
        MqttManager.getInstance().publish(MqttManager.getInstance().getResponseTopic(), new Gson().toJson(response));
    }

    private void apply(Context context, byte[] data, String versionKey) throws Exception {
        if ("emv_config".equals(versionKey)) {
            try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), FileConst.EMV_CONFIG))) {
                out.write(data);
            }
            return;
        }
        Properties params = new Properties();
        params.load(new StringReader(new String(data, StandardCharsets.UTF_8)));
        for (String key : params.stringPropertyNames()) {
            ParamsUtils.setString(key, params.getProperty(key).trim());
        }
    }
}
