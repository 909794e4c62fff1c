/*
 * Collects the terminal's serial number, model, app name and app version once at construction and
 * turns them into a small JSON object. Each value is stored as null when its source returns empty,
 * which shapes the JSON: Android's JSONObject drops a key whose value is null, so missing values
 * are left out instead of sent as empty strings.
 */
package acquire.core.bean.field;

import acquire.base.utils.AppUtils;
import acquire.sdk.device.BDevice;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Field56_DeviceInfo {
    /**
     * serial number
     */
    private final String serialNumber;
    /**
     * pos model
     */
    private final String deviceModel;
    /**
     * app name
     */
    private final String appName;
    /**
     * App version
     */
    private final String appVersion;

    public Field56_DeviceInfo(Context context) {
        String sn = BDevice.getSn();
        // Mapping empty to null is what makes getJsonString leave out the "SN" key for an empty
        // serial; the three fields below follow the same rule.
        this.serialNumber = TextUtils.isEmpty(sn) ? null : sn;
        String model = BDevice.getDeviceModel();
        this.deviceModel = TextUtils.isEmpty(model) ? null : model;
        String name = AppUtils.getAppName(context);
        this.appName = TextUtils.isEmpty(name) ? null : name;
        String version = AppUtils.getAppVersionName(context);
        this.appVersion = TextUtils.isEmpty(version) ? null : version;
    }

    public String getJsonString() {
        String result;
        try {
            JSONObject object = new JSONObject();
            object.put("SN", serialNumber);
            object.put("Model", deviceModel);
            object.put("Name", appName);
            object.put("Version", appVersion);
            result = object.toString();
        } catch (JSONException e) {
            result = String.format("{\"SN\":\"%s\",\"Model\":\"%s\",\"Name\":\"%s\",\"Version\":\"%s\"}",
                    serialNumber, deviceModel, appName, appVersion);
        }
        return result;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    @Override
    public String toString() {
        return getJsonString();
    }
}
