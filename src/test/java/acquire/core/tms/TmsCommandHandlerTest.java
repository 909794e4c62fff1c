package acquire.core.tms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Build;
import android.os.Looper;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import acquire.base.utils.ParamsUtils;
import acquire.core.config.ConfigFileManager;
import acquire.core.tms.model.MqttInboundPayload;
import acquire.core.trans.impl.sale.MqttManager;
import acquire.sdk.device.BDevice;

/**
 * TMS commands over the MQTT broker on 127.0.0.1:1883 (mosquitto, started by .ci/run): the
 * parameter update and its version rule, and the replies published on the response topic.
 */
@RunWith(RobolectricTestRunner.class)
public class TmsCommandHandlerTest {

    private static final String BROKER = "tcp://127.0.0.1:1883";

    private HttpServer server;
    private MqttClient probe;
    private final BlockingQueue<String> replies = new LinkedBlockingQueue<>();
    /** Request ids of this run, so that replies to other runs on the same broker are passed over. */
    private final String run = "t" + System.nanoTime();

    @Before
    public void setUp() throws Exception {
        // the serial names the topics: replies of other runs on the same broker stay apart
        ReflectionHelpers.setStaticField(Build.class, "SERIAL", "TMS" + System.nanoTime());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/params.properties", exchange -> {
            byte[] body = "BASE_MERCHANT_NAME=TMS Shop\n".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        MqttManager.getInstance().initialize(app, BROKER, "tms-test-" + System.nanoTime());
        MqttManager.getInstance().connect("username", "password");
        waitFor(() -> MqttManager.getInstance().isConnected());
        probe = new MqttClient(BROKER, "probe-" + System.nanoTime(), new MemoryPersistence());
        probe.connect();
        probe.subscribe("/ota/YOUR_HMAC_KEY/" + BDevice.getSn() + "/response",
                (topic, message) -> replies.add(new String(message.getPayload(), StandardCharsets.UTF_8)));
    }

    @After
    public void tearDown() throws Exception {
        probe.disconnect();
        probe.close();
        MqttManager.getInstance().disconnect();
        server.stop(0);
    }

    @Test
    public void updateParamsAppliesOnceThenReportsUpToDate() throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/params.properties";
        MqttInboundPayload command = new Gson().fromJson("{\"type\":\"tms_command\",\"command\":\"UPDATE_PARAMS\","
                + "\"tms_request_id\":\"" + run + "-1\",\"download_url\":\"" + url + "\",\"version\":\"2.0\"}", MqttInboundPayload.class);
        TmsCommandHandler handler = new TmsCommandHandler(RuntimeEnvironment.getApplication());

        handler.handleCommand("/ota/YOUR_HMAC_KEY/" + BDevice.getSn() + "/request", command);
        assertReply(1, "\"status\":\"initiated\"");
        assertReply(0, "parameter_config updated to version 2.0");
        assertEquals("2.0", ConfigFileManager.getVersion("parameter_config"));
        assertEquals("TMS Shop", ParamsUtils.getString("BASE_MERCHANT_NAME"));

        handler.handleCommand("/ota/YOUR_HMAC_KEY/" + BDevice.getSn() + "/request", command);
        assertReply(1, "Already up to date: 2.0");

        handler.handleCommand("", new Gson().fromJson("{\"type\":\"tms_command\",\"command\":\"UPDATE_L3_CONFIG\","
                + "\"tms_request_id\":\"" + run + "-2\"}", MqttInboundPayload.class));
        assertReply(2, "Missing downloadUrl");
        handler.handleCommand("", new Gson().fromJson("{\"type\":\"tms_command\",\"command\":\"REBOOT\",\"tms_request_id\":\"" + run + "-3\"}", MqttInboundPayload.class));
        assertReply(3, "Unknown command: REBOOT");
    }

    /** Waits for a reply with the text, to request number {@code request} of this run (0: any). */
    private void assertReply(int request, String expected) throws InterruptedException {
        String reply = null;
        for (int i = 0; i < 100 && reply == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            reply = replies.poll(100, TimeUnit.MILLISECONDS);
            if (reply != null && (!reply.contains(expected)
                    || request > 0 && !reply.contains("\"request_id\":\"" + run + "-" + request + "\""))) {
                reply = null;
            }
        }
        assertNotNull("no reply with " + expected, reply);
        assertTrue(reply, reply.contains(expected));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
