package acquire.core.tms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import acquire.base.ActivityStackManager;
import acquire.base.utils.ParamsUtils;
import acquire.core.config.ConfigFileManager;
import acquire.core.constant.FileConst;
import acquire.core.tms.model.MqttInboundPayload;
import acquire.core.trans.impl.sale.MqttManager;
import acquire.sdk.device.BDevice;

/**
 * TMS commands over the MQTT broker on 127.0.0.1:1883 (mosquitto, started by .ci/run): the
 * parameter and L3 configuration updates from TMS packages (zips), the version rule, and the
 * replies published on the response topic.
 */
@RunWith(RobolectricTestRunner.class)
public class TmsCommandHandlerTest {

    private static final String BROKER = "tcp://127.0.0.1:1883";
    /**
     * The saved configuration file must equal this XML exactly after the L3 update.
     */
    private static final String L3_XML = "<?xml version=\"1.0\"?><L3Config><Terminal type=\"22\"/></L3Config>";

    private HttpServer server;
    private MqttClient probe;
    /**
     * Filled from the probe's callback thread and drained by assertReply, hence a blocking queue.
     */
    private final BlockingQueue<String> replies = new LinkedBlockingQueue<>();
    /** Request ids of this run, so that replies to other runs on the same broker are passed over. */
    private final String run = "t" + System.nanoTime();

    @Before
    public void setUp() throws Exception {
        // the serial names the topics: replies of other runs on the same broker stay apart
        ReflectionHelpers.setStaticField(Build.class, "SERIAL", "TMS" + System.nanoTime());
        // Port 0 lets the system choose a free port, read back later through getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The params package holds one properties file whose [PARAMS] section sets the merchant
        // name the first test expects.
        serve("/params.zip", zip("default_params.properties", "[PARAMS]\nBASE_MERCHANT_NAME=TMS Shop\n"));
        serve("/l3.zip", zip("Newland_L3_configuration.xml", L3_XML));
        // A plain properties file, not a zip, served for the failure test.
        serve("/params.properties", "BASE_MERCHANT_NAME=Plain Text\n".getBytes(StandardCharsets.UTF_8));
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        // The client id carries nanoTime so two clients on the broker never share an id.
        MqttManager.getInstance().initialize(app, BROKER, "tms-test-" + System.nanoTime());
        MqttManager.getInstance().connect("username", "password");
        // connect may return before the link is up; waitFor polls isConnected before any command
        // is sent.
        waitFor(() -> MqttManager.getInstance().isConnected());
        // MemoryPersistence keeps the probe's session state in memory rather than in files.
        probe = new MqttClient(BROKER, "probe-" + System.nanoTime(), new MemoryPersistence());
        probe.connect();
        // The topic carries the serial set above, the same serial the handler's replies are
        // addressed with.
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
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/params.zip";
        MqttInboundPayload command = new Gson().fromJson("{\"type\":\"tms_command\",\"command\":\"UPDATE_PARAMS\","
                + "\"tms_request_id\":\"" + run + "-1\",\"download_url\":\"" + url + "\",\"version\":\"2.0\"}", MqttInboundPayload.class);
        TmsCommandHandler handler = new TmsCommandHandler(RuntimeEnvironment.getApplication());

        // The first command replies initiated for request 1 and then reports completion; version
        // 2.0 is stored and the merchant name comes from the package.
        handler.handleCommand("/ota/YOUR_HMAC_KEY/" + BDevice.getSn() + "/request", command);
        assertReply(1, "\"status\":\"initiated\"");
        assertReply(0, "parameter_config updated to version 2.0");
        assertEquals("2.0", ConfigFileManager.getVersion("parameter_config"));
        assertEquals("TMS Shop", ParamsUtils.getString("BASE_MERCHANT_NAME"));

        // The same command at the same version is answered as already up to date instead of being
        // applied again.
        handler.handleCommand("/ota/YOUR_HMAC_KEY/" + BDevice.getSn() + "/request", command);
        assertReply(1, "Already up to date: 2.0");

        // This command has no download_url in its JSON.
        handler.handleCommand("", new Gson().fromJson("{\"type\":\"tms_command\",\"command\":\"UPDATE_L3_CONFIG\","
                + "\"tms_request_id\":\"" + run + "-2\"}", MqttInboundPayload.class));
        assertReply(2, "Missing downloadUrl");
        handler.handleCommand("", new Gson().fromJson("{\"type\":\"tms_command\",\"command\":\"REBOOT\",\"tms_request_id\":\"" + run + "-3\"}", MqttInboundPayload.class));
        assertReply(3, "Unknown command: REBOOT");
    }

    @Test
    public void updateL3ConfigSavesThePackagesConfiguration() throws Exception {
        // The command has no version field; the reply only has to begin with the emv_config update
        // text.
        new TmsCommandHandler(RuntimeEnvironment.getApplication()).handleCommand("", command("UPDATE_L3_CONFIG", "/l3.zip"));
        assertReply(0, "emv_config updated to version");
        // saved in the files of the handler's context: the top activity (one left by an earlier test), else the app
        Activity top = ActivityStackManager.getValidTopActivity();
        File saved = new File((top != null ? top : RuntimeEnvironment.getApplication()).getFilesDir(), FileConst.EMV_CONFIG);
        assertEquals(L3_XML, new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void fileThatIsNoPackageFails() throws Exception {
        new TmsCommandHandler(RuntimeEnvironment.getApplication()).handleCommand("", command("UPDATE_PARAMS", "/params.properties"));
        // A download that is not a zip gives a failed reply and leaves the merchant name as it
        // was.
        assertReply(0, "\"status\":\"failed\"");
        assertNotEquals("Plain Text", ParamsUtils.getString("BASE_MERCHANT_NAME"));
    }

    private MqttInboundPayload command(String command, String path) {
        // The request id is the bare run id, so replies to these commands are matched with request
        // 0.
        return new Gson().fromJson("{\"type\":\"tms_command\",\"command\":\"" + command + "\",\"tms_request_id\":\"" + run
                + "\",\"download_url\":\"http://127.0.0.1:" + server.getAddress().getPort() + path + "\"}", MqttInboundPayload.class);
    }

    private void serve(String path, byte[] body) {
        server.createContext(path, exchange -> {
            // The full length is sent up front, then the body, and the exchange is closed.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
    }

    private static byte[] zip(String name, String text) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream finishes the zip, so its bytes are read only after the try block.
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry(name));
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    /** Waits for a reply with the text, to request number {@code request} of this run (0: any). */
    private void assertReply(int request, String expected) throws InterruptedException {
        String reply = null;
        // Up to 100 polls of 100 ms each; the main looper is idled every round so work posted to
        // it can publish its reply.
        for (int i = 0; i < 100 && reply == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            reply = replies.poll(100, TimeUnit.MILLISECONDS);
            // A reply without the text, or, when request is above 0, without the id run-N, is
            // dropped and the wait goes on; request 1 needs "request_id":"<run>-1" in the reply.
            if (reply != null && (!reply.contains(expected)
                    || request > 0 && !reply.contains("\"request_id\":\"" + run + "-" + request + "\""))) {
                reply = null;
            }
        }
        assertNotNull("no reply with " + expected, reply);
        assertTrue(reply, reply.contains(expected));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 checks 50 ms apart; the looper is idled between them so main-thread work can
        // move on.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
