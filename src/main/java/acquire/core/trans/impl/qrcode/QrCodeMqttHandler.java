/*
 * Tracks pending QR orders by order number and resolves each one either from a matching MQTT
 * status message or from a three-minute timeout. listenForStatus stores the listener, installs a
 * wrapping listener on the shared MqttManager once, and schedules the timeout. The wrapper
 * forwards every event to the previously installed listener, then parses messages as
 * QrCodeResponse and matches them to a pending order. Only the path that removes the map entry
 * fires a callback, and it is posted to the main thread. stopListening and cleanup drop entries
 * without callbacks and restore the previous MqttManager listener once nothing is pending.
 */
package acquire.core.trans.impl.qrcode;

import acquire.base.utils.LoggerUtils;
import acquire.core.trans.impl.sale.MqttManager;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * MQTT handler for QR code transaction status updates
 * with timeout handling and message parsing
 */
public class QrCodeMqttHandler {

    /**
     * Lazily created in the synchronized getInstance, so every caller shares one map, executor and
     * MQTT wrapper.
     */
    private static QrCodeMqttHandler instance;
    /**
     * True while the wrapper is installed on MqttManager, so setup and cleanup each act at most
     * once.
     */
    private boolean isListening = false;
    /**
     * Whatever listener MqttManager held before wrapping; the wrapper forwards to it and cleanup
     * puts it back, even if it was null.
     */
    private MqttManager.MqttEventListener originalListener;

    // Thread-safe collections
    private final ConcurrentHashMap<String, QrStatusListener> pendingTransactions = new ConcurrentHashMap<>();
    /**
     * Single-thread scheduler for timeouts; not final because getTimeoutExecutor replaces it after
     * cleanup shuts it down.
     */
    private ScheduledExecutorService timeoutExecutor = new ScheduledThreadPoolExecutor(1);
    /**
     * Callbacks go through this so listeners run on the main looper thread, whether the trigger
     * came from the MQTT thread or the timeout thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    // Configuration - 3 minutes timeout
    private static final long TIMEOUT_MILLIS = 180000; // 3 minutes

    /**
     * At most one method fires per registration; none fires if stopListening or cleanup removes
     * the entry first.
     */
    public interface QrStatusListener {
        void onSuccess(String message);
        void onFailure(String message);
        void onTimeout();
    }

    private QrCodeMqttHandler() {}

    public static synchronized QrCodeMqttHandler getInstance() {
        if (instance == null) {
            instance = new QrCodeMqttHandler();
        }
        return instance;
    }

    /**
     * Start listening for status updates for a specific order number
     */
    public void listenForStatus(String orderSn, QrStatusListener listener) {
        // An empty order number or a null listener registers nothing and schedules no timeout.
        if (TextUtils.isEmpty(orderSn) || listener == null) {
            LoggerUtils.e("QR MQTT: Invalid parameters for status listening");
            return;
        }

        LoggerUtils.d("QR MQTT: Starting to listen for status of order: " + orderSn);
        // The put below replaces any listener already held for the same orderSn; that earlier
        // listener then gets no callback, because its timeout's conditional remove no longer
        // matches.
        LoggerUtils.d("QR MQTT: Current pending transactions count: " + pendingTransactions.size());

        // Add to pending transactions
        pendingTransactions.put(orderSn, listener);
        LoggerUtils.d("QR MQTT: All pending orders: " + pendingTransactions.keySet());

        // Setup MQTT listener if not already done
        setupMqttListening();

        // Set timeout
        getTimeoutExecutor().schedule(() -> {
            // remove(key, value) succeeds only if this same listener is still mapped, so the
            // timeout is skipped once a message, stopListening or a re-registration has replaced
            // or removed it.
            if (pendingTransactions.remove(orderSn, listener)) {
                LoggerUtils.d("QR MQTT: Timeout for order: " + orderSn);
                mainHandler.post(() -> listener.onTimeout());
            }
        }, TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
    }

    /**
     * Synchronized so concurrent callers after a shutdown create only one new executor, which
     * keeps the singleton usable after cleanup.
     */
    private synchronized ScheduledExecutorService getTimeoutExecutor() {
        if (timeoutExecutor.isShutdown()) {
            timeoutExecutor = new ScheduledThreadPoolExecutor(1);
        }
        return timeoutExecutor;
    }

    /**
     * Stop listening for status updates for a specific order number
     */
    public void stopListening(String orderSn) {
        // Removed without a callback; the pending timeout later finds no entry and does nothing.
        if (pendingTransactions.remove(orderSn) != null) {
            LoggerUtils.d("QR MQTT: Stopped listening for order: " + orderSn);
        }

        // Clean up MQTT listening if no pending transactions
        if (pendingTransactions.isEmpty()) {
            // The previous listener is restored only when no order is left waiting.
            cleanupMqttListening();
        }
    }

    /**
     * Setup MQTT listening to intercept status messages
     */
    private void setupMqttListening() {
        // A second setup would wrap the wrapper and overwrite originalListener with it.
        if (isListening) return;

        MqttManager mqttManager = MqttManager.getInstance();
        originalListener = mqttManager.getMqttEventListener();

        // Create intercepting listener
        mqttManager.setMqttEventListener(new MqttManager.MqttEventListener() {
            // Connection events pass straight through, so the rest of the app sees them unchanged.
            @Override
            public void onConnected() {
                if (originalListener != null) {
                    originalListener.onConnected();
                }
            }

            @Override
            public void onConnectionFailed(Throwable exception) {
                if (originalListener != null) {
                    originalListener.onConnectionFailed(exception);
                }
            }

            @Override
            public void onConnectionLost(Throwable cause) {
                if (originalListener != null) {
                    originalListener.onConnectionLost(cause);
                }
            }

            @Override
            public void onMessageReceived(String topic, String message) {
                // Pass through to original listener first
                if (originalListener != null) {
                    originalListener.onMessageReceived(topic, message);
                }

                // Intercept messages for QR code status handling
                processQrStatusMessage(topic, message);
            }
        });

        isListening = true;
        LoggerUtils.d("QR MQTT: Setup MQTT listening for QR status messages");
    }

    /**
     * Process incoming MQTT messages looking for QR code status responses
     */
    private void processQrStatusMessage(String topic, String message) {
        // Unrelated or non-JSON payloads end in a log line instead of an exception escaping into
        // the MQTT callback.
        try {
            LoggerUtils.d("QR MQTT: Processing message - Topic: " + topic + ", Message: " + message);

            // Parse using the QrCodeResponse class
            QrCodeResponse response = gson.fromJson(message, QrCodeResponse.class);

            // A null result, as Gson returns for empty input, or a message with neither order_sn
            // nor request_id is ignored.
            if (response == null || !response.isValid()) {
                LoggerUtils.d("QR MQTT: Message format not recognized as valid QR status, skipping");
                return;
            }

            // order_sn is preferred; request_id is used only when order_sn is empty.
            String requestIdOrOrderSn = response.getIdentifier();
            LoggerUtils.d("QR MQTT: Found identifier: " + requestIdOrOrderSn);
            LoggerUtils.d("QR MQTT: Current pending orders: " + pendingTransactions.keySet());

            // Check if this matches any pending orders
            String matchingOrderSn = findMatchingOrder(requestIdOrOrderSn);

            if (matchingOrderSn != null) {
                // ConcurrentHashMap.remove hands the listener to only one of this path and the
                // timeout, so a null result means the other got there first.
                QrStatusListener listener = pendingTransactions.remove(matchingOrderSn);

                if (listener != null) {
                    // Success means status "success", "completed" or "paid" in any case, or
                    // exactly "0000"; with no status, biz_type 1 counts, e.g.
                    // {"order_sn":"A1","biz_type":1}.
                    boolean isSuccess = response.isStatusSuccessful();
                    String resultMessage = response.getDisplayMessage();

                    LoggerUtils.d("QR MQTT: Triggering listener callback - Success: " + isSuccess + ", Message: " + resultMessage);

                    // Trigger callback on main thread
                    mainHandler.post(() -> {
                        if (isSuccess) {
                            listener.onSuccess(resultMessage);
                        } else {
                            listener.onFailure(resultMessage);
                        }
                    });

                } else {
                    // Reached when a timeout or stopListening removed the entry between matching
                    // and this removal.
                    LoggerUtils.d("QR MQTT: Listener was null after removing from pending transactions");
                }

            } else {
                LoggerUtils.d("QR MQTT: No matching pending transaction found for: " + requestIdOrOrderSn);
            }

        } catch (JsonSyntaxException e) {
            LoggerUtils.e("QR MQTT: Failed to parse message as JSON using Gson", e);
        } catch (Exception e) {
            LoggerUtils.e("QR MQTT: Error processing status message", e);
        }
    }

    /**
     * Find matching pending order for response identifier
     */
    private String findMatchingOrder(String responseId) {
        // An empty identifier never matches, even though the loop below would otherwise match any
        // pending order against it.
        if (TextUtils.isEmpty(responseId)) {
            return null;
        }

        // Check for exact match
        if (pendingTransactions.containsKey(responseId)) {
            LoggerUtils.d("QR MQTT: Matched by exact match");
            return responseId;
        }

        // Check if response identifier contains order_sn
        for (String pendingOrderSn : pendingTransactions.keySet()) {
            // The first pending order contained in the identifier wins, e.g. "REQ-ORD123-1"
            // matches "ORD123"; map iteration order is unspecified, so overlapping order numbers
            // can match either.
            LoggerUtils.d("QR MQTT: Checking pending order: " + pendingOrderSn + " against: " + responseId);

            if (responseId.contains(pendingOrderSn)) {
                LoggerUtils.d("QR MQTT: Matched by response ID containing order_sn");
                return pendingOrderSn;
            }

            // Case-insensitive comparison
            if (pendingOrderSn.equalsIgnoreCase(responseId)) {
                LoggerUtils.d("QR MQTT: Matched by case-insensitive comparison");
                return pendingOrderSn;
            }
        }

        return null;
    }

    /**
     * Clean up MQTT listening and restore original listener
     */
    private void cleanupMqttListening() {
        // Nothing to restore when the wrapper was never installed.
        if (!isListening) return;

        MqttManager.getInstance().setMqttEventListener(originalListener);
        originalListener = null;

        isListening = false;
        LoggerUtils.d("QR MQTT: Cleaned up MQTT listening");
    }

    /**
     * Clean up all resources
     */
    public void cleanup() {
        // Entries are dropped without callbacks, so timeouts that are already scheduled find
        // nothing to remove.
        pendingTransactions.clear();
        cleanupMqttListening();
        // The next listenForStatus gets a fresh executor through getTimeoutExecutor.
        timeoutExecutor.shutdown();
        LoggerUtils.d("QR MQTT: Handler cleaned up");
    }
}
