package acquire.core.trans.impl.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import acquire.core.trans.impl.sale.MqttManager;

import android.os.Looper;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * QrCodeResponse's success rules, and how QrCodeMqttHandler matches a status pushed over MQTT
 * to the order awaiting it.
 */
@RunWith(RobolectricTestRunner.class)
public class QrCodeMqttHandlerTest {
    private static final String A = "QR20261216143000000001";
    private static final String B = "QR20261216143000000002";
    private final List<String> events = new ArrayList<>();

    private static boolean success(String json) {
        return new Gson().fromJson(json, QrCodeResponse.class).isStatusSuccessful();
    }

    @Test
    public void successRules() {
        assertTrue(success("{\"status\":\"PAID\"}"));
        assertTrue(success("{\"status\":\"success\"}"));
        assertTrue(success("{\"status\":\"Completed\"}"));
        assertTrue(success("{\"status\":\"0000\"}"));
        assertFalse(success("{\"status\":\"failed\"}"));
        // The status decides before biz_type.
        assertFalse(success("{\"status\":\"failed\",\"biz_type\":1}"));
        assertTrue(success("{\"biz_type\":1}"));
        assertFalse(success("{\"biz_type\":2}"));
        assertFalse(success("{\"order_sn\":\"" + A + "\"}"));
        assertFalse(new Gson().fromJson("{\"status\":\"paid\"}", QrCodeResponse.class).isValid());
        assertEquals("Transaction failed - Amount: 1.00",
                new Gson().fromJson("{\"status\":\"x\",\"money\":\"1.00\"}", QrCodeResponse.class).getDisplayMessage());
    }

    private QrCodeMqttHandler.QrStatusListener listener(String name) {
        return new QrCodeMqttHandler.QrStatusListener() {
            @Override
            public void onSuccess(String message) {
                events.add(name + " paid: " + message);
            }

            @Override
            public void onFailure(String message) {
                events.add(name + " failed: " + message);
            }

            @Override
            public void onTimeout() {
                events.add(name + " timeout");
            }
        };
    }

    private void push(String json) {
        MqttManager.getInstance().getMqttEventListener().onMessageReceived("/ota/t/sn/request", json);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void orderMatching() {
        QrCodeMqttHandler handler = QrCodeMqttHandler.getInstance();
        // A cancelled wait lets go of the MQTT listener (there was none before it) and hears nothing.
        handler.listenForStatus(A, listener("cancelled"));
        handler.stopListening(A);
        handler.listenForStatus(A, listener("A"));
        handler.listenForStatus(B, listener("B"));
        // Not a QR status (no order_sn or request_id), and an order no one waits for: ignored.
        push("{\"type\":\"card\",\"amount\":\"1.00\"}");
        push("{\"order_sn\":\"QR20261216143000000009\",\"status\":\"paid\"}");
        assertTrue(events.isEmpty());
        // Exact order number.
        push("{\"order_sn\":\"" + B + "\",\"status\":\"paid\",\"message\":\"ok\"}");
        assertEquals(List.of("B paid: ok"), events);
        // Delivered once: B no longer waits, and A, now the only one waiting, is not B.
        push("{\"request_id\":\"REQ-" + B + "\",\"status\":\"failed\",\"message\":\"declined\"}");
        push("{\"order_sn\":\"" + B + "\",\"status\":\"failed\",\"message\":\"declined\"}");
        assertEquals(List.of("B paid: ok"), events);
    }

    @Test
    public void requestIdContainingTheOrder() {
        QrCodeMqttHandler handler = QrCodeMqttHandler.getInstance();
        handler.listenForStatus(A, listener("A"));
        handler.listenForStatus(B, listener("B"));
        // A part that both order numbers share names neither of them.
        push("{\"request_id\":\"QR20261216\",\"status\":\"failed\"}");
        assertTrue(events.isEmpty());
        push("{\"request_id\":\"REQ-" + A + "\",\"status\":\"0000\",\"message\":\"ok\"}");
        assertEquals(List.of("A paid: ok"), events);
    }

    @After
    public void tearDown() {
        QrCodeMqttHandler.getInstance().stopListening(A);
        QrCodeMqttHandler.getInstance().stopListening(B);
    }
}
