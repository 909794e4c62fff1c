/*
 * Gives the terminal a serial of its own, so that its MQTT client and topics are its own on the
 * shared broker. It then starts the home screen and drives the paused main looper by hand while
 * the Paho threads deliver in real time. setUp connects a separate cashier client, subscribes it
 * to the terminal's status topic and waits for the first status. The tests then publish on the
 * request topic and read either the TransActivity intents the shadow activity records or the count
 * of status messages. tearDown restores the heartbeat on the MqttManager singleton, so the next
 * test starts at the default pace.
 */
package acquire.app.mqtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import acquire.app.MainActivity;
import acquire.base.utils.ParamsUtils;
import acquire.core.trans.impl.sale.MqttManager;

/**
 * Payment requests published on the terminal's request topic of the broker on 127.0.0.1:1883
 * (mosquitto, started by .ci/run) reach the home screen, which starts the transaction; a
 * heartbeat interval there sets the pace of the status messages.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MqttRequestTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private MqttClient cashier;
    private String topic;
    /**
     * Status topics as they arrive on the Paho callback thread, so the queue is a blocking,
     * thread-safe one; setUp waits for the first entry and the heartbeat test counts the entries.
     */
    private final BlockingQueue<String> status = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        // the terminal's serial names its MQTT client and topics: one of its own on a shared broker
        ReflectionHelpers.setStaticField(Build.class, "SERIAL", "MQTTREQ" + System.nanoTime());
        ParamsUtils.setString("MQTT_BROKER_ADDRESS", "127.0.0.1");
        // Port 9 gives the cashier websocket an address on this host, so the MQTT path is the only
        // one exercised here.
        ParamsUtils.setString("CASHIER_SERVER_URL", "ws://127.0.0.1:9");
        // The nanoTime suffix keeps this client id apart from other connections, since an MQTT
        // broker drops an existing client when another connects with the same id.
        cashier = new MqttClient("tcp://127.0.0.1:1883", "cashier-" + System.nanoTime(), new MemoryPersistence());
        cashier.connect();
        // Read after SERIAL is replaced, so the topic belongs to this run's terminal.
        topic = MqttManager.getInstance().getRequestTopic();
        // the terminal publishes its status after it subscribed: then requests reach it
        cashier.subscribe(topic.replace("/request", "/status"), (t, message) -> status.add(t));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // At most 200 rounds, each advancing the looper clock 100 ms and sleeping 50 ms of wall
        // time, so up to 20 s of looper time and 10 s real; the loop ends as soon as a status
        // arrives and the assertion below decides.
        for (int i = 0; i < 200 && status.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(MqttManager.getInstance().isConnected());
    }

    @After
    public void tearDown() throws Exception {
        cashier.disconnect();
        cashier.close();
        controller.destroy();
        // The heartbeat test sets 1 s; 60_000 puts back the 60 s default, in milliseconds.
        MqttManager.getInstance().setHeartbeatInterval(60_000);
    }

    @Test
    public void cardAndQrRequestsStartTheirTransactions() throws Exception {
        // Sent first: the card request after it must still start the first transaction, so
        // malformed JSON is dropped without halting the handler.
        cashier.publish(topic, "not json".getBytes(StandardCharsets.UTF_8), 1, false);
        // A "card" request becomes a Sale whose amount "15.50" arrives as the double 15.5, with
        // request_id carried as REQUEST_ID.
        cashier.publish(topic, ("{\"type\":\"card\",\"amount\":\"15.50\",\"phone\":\"0500000000\","
                + "\"terminalid\":\"90080005\",\"request_id\":\"req-1\"}").getBytes(StandardCharsets.UTF_8), 1, false);
        Intent sale = nextTransaction(activity);
        assertEquals("Sale", sale.getStringExtra("transType"));
        assertEquals(15.5, sale.getDoubleExtra("AMOUNT_KEY", 0), 0.001);
        assertEquals("req-1", sale.getStringExtra("REQUEST_ID"));

        // On the QR path the amount travels in minor units: "2.00" arrives as 200.0, and provider
        // Alipay selects the QrCodeAlipay type.
        cashier.publish(topic, "{\"type\":\"qr\",\"amount\":\"2.00\",\"provider\":\"Alipay\"}"
                .getBytes(StandardCharsets.UTF_8), 1, false);
        Intent qr = nextTransaction(activity);
        assertEquals("QrCodeAlipay", qr.getStringExtra("transType"));
        assertEquals(200.0, qr.getDoubleExtra("AMOUNT_KEY", 0), 0.001);
        // Five more seconds bring no third TransActivity, so neither the malformed message nor a
        // repeat started one.
        assertNull(nextTransaction(activity));
    }

    @Test
    public void heartbeatIntervalSetsTheStatusPace() throws Exception {
        // Drops the statuses from setUp, so the count starts with the heartbeat message.
        status.clear();
        cashier.publish(topic, "{\"heartbeat_interval\": 1}".getBytes(StandardCharsets.UTF_8), 1, false);
        // a status now and one a second after (the main looper's clock), not the default 60 s
        for (int i = 0; i < 100 && status.size() < 3; i++) {
            // Up to 100 rounds, 10 s of looper time; three statuses need about 2 s at a 1 s
            // interval, while at 60 s only the immediate one would come.
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue("statuses: " + status.size(), status.size() >= 3);
    }

    /** The next TransActivity started, waiting up to 5 s; null when none. */
    private static Intent nextTransaction(MainActivity activity) throws InterruptedException {
        // 50 rounds of 100 ms looper time and 100 ms sleep, about 5 s. The inner loop drains every
        // recorded start, so intents that are not TransActivity, or have no component, are
        // consumed and skipped.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Intent intent;
            while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null
                        && intent.getComponent().getClassName().equals("acquire.core.TransActivity")) {
                    return intent;
                }
            }
            Thread.sleep(100);
        }
        return null;
    }
}
