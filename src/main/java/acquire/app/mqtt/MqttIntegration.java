/*
 * Connects the terminal to an MQTT broker, using the device serial number as the client id, and
 * turns incoming JSON messages into actions. initialize must be called first: it configures the
 * shared MqttManager, installs a listener that forwards connection state to the optional
 * MqttStatusListener and passes each message to processMessage, and then connects. processMessage
 * sends TMS commands to a lazily created TmsCommandHandler and applies heartbeat settings. Card
 * messages start a sale in TransActivity, and QR messages show a QrCodeFragment.
 */
package acquire.app.mqtt;

import acquire.app.R;
import acquire.base.activity.BaseActivity;
import acquire.base.activity.callback.FragmentCallback;
import acquire.base.utils.LoggerUtils;
import acquire.core.TransActivity;
import acquire.core.fragment.qrcode.IQrCodeRequester;
import acquire.core.fragment.qrcode.QrCodeFragment;
import acquire.core.tms.TmsCommandHandler;
import acquire.core.tms.model.MqttInboundPayload;
import acquire.core.trans.impl.sale.MqttManager;
import acquire.sdk.device.BDevice;

import android.app.Activity;
import android.content.Intent;

import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;

import java.util.Optional;

public class MqttIntegration {

    private static final String MQTT_BROKER_URL = "tcp://broker.example:1883";
    private final Activity activity;
    /**
     * The shared instance from MqttManager.getInstance(); processMessage calls getInstance() again
     * and reaches the same object.
     */
    private MqttManager mqttManager;

    /**
     * Optional; every callback checks it for null when an event arrives, so it can be set before
     * or after initialize.
     */
    private MqttStatusListener statusListener;

    public void setStatusListener(MqttStatusListener listener) {
        this.statusListener = listener;
    }

    public MqttIntegration(Activity activity) {
        this.activity = activity;
        this.mqttManager = MqttManager.getInstance();
    }

    public void initialize() {
        String mqttClientId = BDevice.getSn();
        mqttManager.initialize(activity, MQTT_BROKER_URL, mqttClientId);

        // The listener is installed before connect so that events from this connection attempt
        // reach it.
        mqttManager.setMqttEventListener(new MqttManager.MqttEventListener() {
            @Override
            public void onConnected() {
                LoggerUtils.d("MQTT: Connected successfully");
                // Periodic status updates begin only once a connection succeeds.
                mqttManager.startStatusUpdate();
                if (statusListener != null) {
                    statusListener.onStatusChanged(true, "Connected to Payment System");
                }
            }

            @Override
            public void onConnectionFailed(Throwable exception) {
                LoggerUtils.e("MQTT: Connection failed", exception);
                if (statusListener != null) {
                    // If the exception has no message, string concatenation yields "Connection
                    // Failed: null".
                    statusListener.onStatusChanged(false, "Connection Failed: " + exception.getMessage());
                }
            }

            @Override
            public void onConnectionLost(Throwable cause) {
                LoggerUtils.e("MQTT: Connection lost", cause);
                if (statusListener != null) {
                    statusListener.onStatusChanged(false, "Connection Lost");
                }
            }

            @Override
            public void onMessageReceived(String topic, String message) {
                LoggerUtils.d("MQTT: Message arrived, topic: " + topic + ", message: " + message);
                processMessage(topic, message);
            }
        });

        mqttManager.connect("username", "password");
    }

    public void disconnect() {
        if (mqttManager != null) {
            mqttManager.disconnect();
        }
    }

    /**
     * Created on the first tms_command message and reused for later ones.
     */
    private TmsCommandHandler tmsCommandHandler;

    /**
     * The order of checks matters: tms_command is handled first, and then any message carrying a
     * heartbeat interval is treated as configuration and returns, even if it also has transaction
     * fields. Any exception, including a JSON parse error or a malformed amount, is caught and
     * logged, so one bad message does not escape into the MQTT callback.
     */
    private void processMessage(String topic, String message) {
        try {
            Gson gson = new Gson();
            MqttInboundPayload payload = gson.fromJson(message, MqttInboundPayload.class);

            if ("tms_command".equals(payload.getType())) {
                if (tmsCommandHandler == null) {
                    tmsCommandHandler = new TmsCommandHandler(activity);
                }
                tmsCommandHandler.handleCommand(topic, payload);
                return; // Stop processing, it's not a transaction
            }

            if (payload.getHeartbeatInterval() != null) {
                // Unboxes the Integer; for example, 30 becomes 30000 ms before status updates
                // restart.
                int intervalSeconds = payload.getHeartbeatInterval();
                LoggerUtils.d("MQTT: Received configuration, updating heartbeat interval to " + intervalSeconds + "s");
                // The interval is in seconds, but the manager expects milliseconds
                MqttManager.getInstance().setHeartbeatInterval(intervalSeconds * 1000);
                // Restart the status update to apply the new interval
                MqttManager.getInstance().startStatusUpdate();
                return; // This was a configuration message, not a transaction
            }

            // A missing amount becomes 0.0, and "12.50" parses to 12.5; a non-numeric string
            // throws NumberFormatException, which is caught below.
            double amount = Optional.ofNullable(payload.getAmount())
                    .map(Double::parseDouble)
                    .orElse(0.0);

            String phoneNumber = payload.getPhone();
            String mqttTerminal = payload.getTerminalId();
            String transactionRequetId = payload.getTransactionRequestId();

            LoggerUtils.d("Request for Card Transaction");
            LoggerUtils.d("Phone Number in Request: " + phoneNumber);

            // Types other than card and qr only produce the log lines above.
            if ("card".equals(payload.getType())) {
                Intent intent = new Intent(activity, TransActivity.class);
                // Extras are passed under these exact keys, including "SOURECE", so TransActivity
                // must read the same spellings.
                intent.putExtra("SOURECE", "MQTT");
                intent.putExtra("TOPIC", topic);
                intent.putExtra("REQUEST_ID", transactionRequetId);
                intent.putExtra("transType", "Sale");
                intent.putExtra("AMOUNT_KEY", amount);
                intent.putExtra("CUSTOMER_PHONE", phoneNumber);
                intent.putExtra("TERMINAL", mqttTerminal);
                ActivityCompat.startActivity(activity, intent, null);

            } else if ("qr".equals(payload.getType())) {
                LoggerUtils.d("Request for QR Transaction");
                String qrCodeData = "Amount: " + amount;

                // The requester's methods close over amount, phoneNumber and mqttTerminal, which
                // are effectively final locals of this call.
                QrCodeFragment qrCodeFragment = QrCodeFragment.newInstance(qrCodeData, new IQrCodeRequester() {
                    @Override
                    public String requestQrCode() {
                        return "https://example.com/pay?amount=" + amount + "&phone=" + phoneNumber + "&terminal=" + mqttTerminal;
                    }

                    @Override
                    public boolean queryResult() {
                        return Math.random() > 0.5;
                    }
                }, new FragmentCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LoggerUtils.d("QR code scanned successfully: " + result);
                        // Both outcomes pop the back stack, removing the fragment that the
                        // transaction below added; nothing is popped when the activity is not a
                        // BaseActivity.
                        if (activity instanceof BaseActivity) {
                            ((BaseActivity) activity).getSupportFragmentManager().popBackStack();
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        LoggerUtils.e("QR code scan failed: " + message);
                        if (activity instanceof BaseActivity) {
                            ((BaseActivity) activity).getSupportFragmentManager().popBackStack();
                        }
                    }
                });

                // addToBackStack(null) is what allows the callbacks' popBackStack to remove this
                // fragment; when the activity is not a BaseActivity, the QR request is silently
                // dropped.
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.fragment_layout, qrCodeFragment)
                            .addToBackStack(null)
                            .commit();
                }
            }
        } catch (Exception e) {
            LoggerUtils.e("MQTT: Error processing message", e);
        }
    }

    /**
     * isConnected is false for both failed and lost connections; only the message text tells them
     * apart.
     */
    public interface MqttStatusListener {
        void onStatusChanged(boolean isConnected, String message);
    }


}
