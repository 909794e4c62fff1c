/*
 * Holds the terminal's single Paho MQTT client. initialize builds the client for a broker and
 * client id, and connect opens it with automatic reconnect. Every completed connect, first or
 * reconnect, subscribes to the request topic. Arriving messages, connects and failures are handed
 * to one listener through the main-thread Handler. A self-rescheduling Runnable publishes an
 * online status to the status topic at the heartbeat interval until removeCallbacks stops it.
 * initialize must run before connect, or connect only reports a failure.
 */
package acquire.core.trans.impl.sale;

import acquire.base.utils.AppUtils;
import acquire.base.utils.LoggerUtils;
import acquire.core.config.ConfigFileManager;
import acquire.core.tms.model.MqttOutboundResponse;
import acquire.sdk.device.BDevice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;

/**
 * The terminal's one MQTT connection (Eclipse Paho). After connecting it subscribes to the
 * terminal's request topic, where payment requests, TMS commands and QR status pushes arrive, and
 * publishes a status (with the config versions) every heartbeat. Listener callbacks run on the
 * main thread.
 */
public class MqttManager {

    /** Tenant part of the OTA topics, as TmsCommandHandler's response topic names it. */
    private static final String TENANT = "YOUR_HMAC_KEY";
    /**
     * One status a minute unless setHeartbeatInterval gives another positive value.
     */
    private static final int DEFAULT_HEARTBEAT_MILLIS = 60_000;

    private static MqttManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    private MqttAsyncClient client;
    private String clientId;
    private Context context;
    /**
     * Volatile because it may be set from any thread while notifyListener's posted tasks read it
     * on the main thread.
     */
    private volatile MqttEventListener mqttEventListener;
    private long heartbeatInterval = DEFAULT_HEARTBEAT_MILLIS;
    private boolean manualUpdatePending;
    /**
     * Publishes and then reschedules itself with the interval current at that moment, so a changed
     * interval applies from the next tick. The loop stops only when removeCallbacks runs in
     * disconnect or startStatusUpdate.
     */
    private final Runnable statusRunnable = new Runnable() {
        @Override
        public void run() {
            publishStatus();
            mainHandler.postDelayed(this, heartbeatInterval);
        }
    };

    /**
     * Events of the connection and the messages that arrive.
     */
    public interface MqttEventListener {
        void onConnected();

        void onConnectionFailed(Throwable exception);

        void onConnectionLost(Throwable cause);

        void onMessageReceived(String topic, String message);
    }

    private MqttManager() {
    }

    public static synchronized MqttManager getInstance() {
        if (instance == null) {
            instance = new MqttManager();
        }
        return instance;
    }

    /**
     * Creates the client for the broker ({@code tcp://host:port}); a client already made for
     * another broker or id is closed first.
     */
    public synchronized void initialize(Context context, String brokerUrl, String clientId) {
        this.context = context.getApplicationContext();
        // A client for the same broker URI and id is kept as it is, so calling this again does not
        // drop a live connection, though the context is still refreshed.
        if (client != null) {
            if (client.getServerURI().equals(brokerUrl) && clientId.equals(this.clientId)) {
                return;
            }
            // disconnect also stops the heartbeat loop and nulls client before the new client
            // replaces it.
            disconnect();
        }
        this.clientId = clientId;
        try {
            client = new MqttAsyncClient(brokerUrl, clientId, new MemoryPersistence());
            client.setCallback(new MqttCallbackExtended() {
                @Override
                public void connectComplete(boolean reconnect, String serverURI) {
                    LoggerUtils.d("MQTT: connected to " + serverURI + (reconnect ? " (reconnect)" : ""));
                    // The subscription is made again on each connect because the session is clean,
                    // so the broker keeps no subscriptions across reconnects.
                    subscribe();
                    notifyListener(l -> l.onConnected());
                }

                @Override
                public void connectionLost(Throwable cause) {
                    notifyListener(l -> l.onConnectionLost(cause));
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) {
                    // Payloads are decoded as UTF-8, the same charset that publish encodes with.
                    String text = new String(message.getPayload(), StandardCharsets.UTF_8);
                    notifyListener(l -> l.onMessageReceived(topic, text));
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                }
            });
        } catch (MqttException | IllegalArgumentException e) {
            LoggerUtils.e("MQTT: bad broker " + brokerUrl, e);
            // On a malformed URL the client stays null, and a later connect reports an
            // IllegalStateException to onConnectionFailed.
            client = null;
        }
    }

    /**
     * Connects in the background; the listener hears onConnected or onConnectionFailed.
     */
    public synchronized void connect(String userName, String password) {
        if (client == null) {
            notifyListener(l -> l.onConnectionFailed(new IllegalStateException("MQTT client not initialized")));
            return;
        }
        // An open connection is left as it is, with no event sent.
        if (client.isConnected()) {
            return;
        }
        MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName(userName);
        options.setPassword(password.toCharArray());
        // Automatic reconnect lets Paho restore a lost link by itself, and each restore passes
        // through connectComplete again with reconnect set to true.
        options.setAutomaticReconnect(true);
        options.setCleanSession(true);
        // The connection timeout is in seconds.
        options.setConnectionTimeout(10);
        try {
            client.connect(options, null, new IMqttActionListener() {
                // Success is reported from connectComplete, not here, so onConnected fires once
                // per connect and again on each reconnect.
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    notifyListener(l -> l.onConnectionFailed(exception));
                }
            });
        } catch (MqttException e) {
            notifyListener(l -> l.onConnectionFailed(e));
        }
    }

    public synchronized void disconnect() {
        // The heartbeat is stopped even when there is no client.
        mainHandler.removeCallbacks(statusRunnable);
        if (client == null) {
            return;
        }
        try {
            if (client.isConnected()) {
                // Waits up to 2000 ms for the disconnect to complete, blocking the caller while
                // this lock is held.
                client.disconnect().waitForCompletion(2000);
            }
            client.close();
        } catch (MqttException e) {
            LoggerUtils.w("MQTT: disconnect failed", e);
        }
        client = null;
    }

    public boolean isConnected() {
        // Read once into a local, so a concurrent disconnect that nulls the field cannot cause a
        // null dereference between the check and the call.
        MqttAsyncClient c = client;
        return c != null && c.isConnected();
    }

    /**
     * Publishes a text message (QoS 1); it is dropped, with a log, while not connected.
     */
    public void publish(String topic, String message) {
        MqttAsyncClient c = client;
        if (c == null || !c.isConnected()) {
            LoggerUtils.w("MQTT: not connected, message to " + topic + " dropped");
            return;
        }
        try {
            // QoS 1 means the broker gets the message at least once, and retained is false, so
            // later subscribers do not receive it.
            c.publish(topic, message.getBytes(StandardCharsets.UTF_8), 1, false);
        } catch (MqttException e) {
            LoggerUtils.e("MQTT: publish to " + topic + " failed", e);
        }
    }

    public MqttEventListener getMqttEventListener() {
        return mqttEventListener;
    }

    public void setMqttEventListener(MqttEventListener mqttEventListener) {
        this.mqttEventListener = mqttEventListener;
    }

    /**
     * Publishes the status now and then every heartbeat interval.
     */
    public void startStatusUpdate() {
        // Removing first keeps a second call from starting a second loop, and the first status
        // goes out at once.
        mainHandler.removeCallbacks(statusRunnable);
        mainHandler.post(statusRunnable);
    }

    public void setHeartbeatInterval(long intervalMillis) {
        // Zero or negative values are ignored, and the previous interval stays.
        if (intervalMillis > 0) {
            heartbeatInterval = intervalMillis;
        }
    }

    /**
     * True while a manual update was asked for, so an update to the version already installed is
     * done anyway.
     */
    public boolean isManualUpdatePending() {
        return manualUpdatePending;
    }

    public void clearManualUpdatePending() {
        manualUpdatePending = false;
    }

    /** Topic of what the terminal receives: payment requests, TMS commands, QR status. */
    public String getRequestTopic() {
        return "/ota/" + TENANT + "/" + BDevice.getSn() + "/request";
    }

    /** Topic of the terminal's answers to TMS commands (as TmsCommandHandler's replies). */
    public String getResponseTopic() {
        return "/ota/" + TENANT + "/" + BDevice.getSn() + "/response";
    }

    private String getStatusTopic() {
        return "/ota/" + TENANT + "/" + BDevice.getSn() + "/status";
    }

    private void subscribe() {
        try {
            client.subscribe(getRequestTopic(), 1);
        } catch (MqttException e) {
            LoggerUtils.e("MQTT: subscribe failed", e);
        }
    }

    private void publishStatus() {
        // While offline the tick publishes nothing but keeps being rescheduled.
        if (!isConnected()) {
            return;
        }
        MqttOutboundResponse status = new MqttOutboundResponse();
        status.setType("status");
        // The client id serves as the request id, so each status names the connection it came
        // from.
        status.setRequestId(clientId);
        status.setStatus("online");
        status.setMessage("app " + AppUtils.getAppVersionName(context) + ", versions " + ConfigFileManager.getVersions());
        status.setTimestamp(System.currentTimeMillis());
        publish(getStatusTopic(), gson.toJson(status));
    }

    private interface Event {
        void fire(MqttEventListener listener);
    }

    private void notifyListener(Event event) {
        mainHandler.post(() -> {
            // The listener is read when the task runs on the main thread, not when the event
            // happened, and with no listener set the event is dropped.
            MqttEventListener listener = mqttEventListener;
            if (listener != null) {
                event.fire(listener);
            }
        });
    }
}
