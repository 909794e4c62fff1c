/*
 * Builds a settings screen of editable QR server and MQTT broker parameters plus two action rows
 * that test them. getItems returns the rows in display order; the action rows read values back
 * through ParamsUtils under the same keys the edit rows are given, each with its own default. The
 * QR test does an HTTP GET on a ThreadPool worker and reports back on the UI thread, while the
 * MQTT test only checks the address and port range on the calling thread without connecting.
 */
package acquire.settings.fragment;

import acquire.base.activity.callback.SimpleCallback;
import acquire.base.utils.LoggerUtils;
import acquire.base.utils.ParamsUtils;
import acquire.base.utils.ToastUtils;
import acquire.base.utils.network.HttpOkHelper;
import acquire.base.utils.thread.ThreadPool;
import acquire.settings.BaseSettingFragment;
import acquire.settings.R;
import acquire.settings.widgets.IItemView;
import acquire.settings.widgets.item.EditTextItem;
import acquire.settings.widgets.item.TextItem;

import java.util.ArrayList;
import java.util.List;

public class SettingQrFragment extends BaseSettingFragment {

    /**
     * Set only through newInstance and returned by getCallback; a fragment built with the
     * no-argument constructor leaves it null.
     */
    private SimpleCallback mCallback;

    public static SettingQrFragment newInstance(SimpleCallback listener) {
        SettingQrFragment fragment = new SettingQrFragment();
        fragment.mCallback = listener;
        return fragment;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.settings_menu_title_qr);
    }

    @Override
    protected List<IItemView> getItems() {
        List<IItemView> items = new ArrayList<>();

        items.add(new EditTextItem.Builder(mActivity)
                .setTitle(R.string.settings_qr_server_address_title)
                .setParamKey("QR_SERVER_ADDRESS")
                .create());

        // Port input allows at most five characters, all digits, so values above 99999 cannot be
        // typed; the MQTT test separately rejects anything over 65535.
        items.add(new EditTextItem.Builder(mActivity)
                .setTitle(R.string.settings_qr_server_port_title)
                .setParamKey("QR_SERVER_PORT")
                .setInputMaxLen(5)
                .setDigits("0123456789")
                .create());

        items.add(new EditTextItem.Builder(mActivity)
                .setTitle(R.string.settings_qr_api_endpoint_title)
                .setParamKey("QR_API_ENDPOINT")
                .create());

        // Add MQTT settings
        items.add(new EditTextItem.Builder(mActivity)
                .setTitle(R.string.settings_mqtt_broker_address_title)
                .setParamKey("MQTT_BROKER_ADDRESS")
                .create());

        items.add(new EditTextItem.Builder(mActivity)
                .setTitle(R.string.settings_mqtt_broker_port_title)
                .setParamKey("MQTT_BROKER_PORT")
                .setInputMaxLen(5)
                .setDigits("0123456789")
                .create());

        // Action row with no param key; tapping it starts testQrConnection.
        items.add(new TextItem.Builder(mActivity)
                .setTitle(R.string.settings_test_qr_connection_title)
                .setOnClickListener(view -> testQrConnection())
                .create());

        items.add(new TextItem.Builder(mActivity)
                .setTitle(R.string.settings_test_mqtt_connection_title)
                .setOnClickListener(view -> testMqttConnection())
                .create());

        return items;
    }

    @Override
    public SimpleCallback getCallback() {
        return mCallback;
    }

    private void testQrConnection() {
        ToastUtils.showToast(R.string.settings_testing_connection);

        // Test connection in background thread
        ThreadPool.execute(() -> {
            try {
                String serverAddress = ParamsUtils.getString("QR_SERVER_ADDRESS", "demo.example");
                int serverPort = ParamsUtils.getInt("QR_SERVER_PORT", 4001);

                String testUrl = "http://" + serverAddress + ":" + serverPort;

                HttpOkHelper httpHelper = new HttpOkHelper(testUrl, 10);

                httpHelper.httpGetString();

                // The lambda runs on a pool thread, so the toast and log are posted back to the UI
                // thread with runOnUiThread.
                mActivity.runOnUiThread(() -> {
                    ToastUtils.showToast(R.string.settings_qr_connection_success);
                    LoggerUtils.d("QR Connection test successful");
                });

            } catch (Exception e) {
                // Any exception, whether from reading the params, building the helper or the
                // request itself, lands here and shows the failure toast with an error log.
                mActivity.runOnUiThread(() -> {
                    ToastUtils.showToast(R.string.settings_qr_connection_failed);
                    LoggerUtils.e("QR Connection test failed", e);
                });
            }
        });
    }

    /**
     * Validates the configured MQTT broker address and port.
     */
    private void testMqttConnection() {
        // Runs synchronously and opens no connection; it only checks that the address is non-empty
        // and the port lies in 1–65535. For example, a stored port of 0 or 70000 shows the invalid
        // toast, while the defaults produce a toast ending in demo.example:1883.
        try {
            String brokerAddress = ParamsUtils.getString("MQTT_BROKER_ADDRESS", "demo.example");
            int brokerPort = ParamsUtils.getInt("MQTT_BROKER_PORT", 1883);

            // Basic validation
            if (brokerAddress.isEmpty() || brokerPort <= 0 || brokerPort > 65535) {
                ToastUtils.showToast(R.string.settings_mqtt_connection_invalid);
                return;
            }

            ToastUtils.showToast(getString(R.string.settings_mqtt_configuration_valid) + ": " + brokerAddress + ":" + brokerPort);
            LoggerUtils.d("MQTT Configuration: " + brokerAddress + ":" + brokerPort);

        } catch (Exception e) {
            // Reached if reading the params or building the message throws; the exception message
            // is appended to the toast text.
            ToastUtils.showToast(getString(R.string.settings_mqtt_connection_failed) + ": " + e.getMessage());
            LoggerUtils.e("MQTT validation failed", e);
        }
    }
}
