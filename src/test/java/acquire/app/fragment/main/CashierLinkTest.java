/*
 * Starts a CashierServer on a free local port before each test, lets MainActivity connect to it,
 * then sends requests from the server side and checks the replies and the screens or activities
 * they cause. awaitReceived and awaitStarted advance the paused main looper in steps while
 * polling, because replies and activity starts need main-thread work. setUp closes any client that
 * WebSocketManager still holds, so no test reuses an earlier test's connection.
 */
package acquire.app.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.java_websocket.client.WebSocketClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowBuild;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import acquire.app.MainActivity;
import acquire.base.utils.ParamsUtils;
import acquire.core.fragment.scan.ScanFragment;
import acquire.core.trans.impl.sale.WebSocketManager;
import acquire.stubs.camera.CameraScanStandIn;
import acquire.stubs.cashier.CashierServer;

/**
 * The cashier link: the home screen registers with the cashier server and handles its requests.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CashierLinkTest {
    private CashierServer server;

    @Before
    public void setUp() throws Exception {
        int port;
        int closedPort;
        // Both ports come from the OS and are released at once: one for the server, the other left
        // unbound so the broker finds nothing listening.
        try (ServerSocket socket = new ServerSocket(0); ServerSocket other = new ServerSocket(0)) {
            port = socket.getLocalPort();
            closedPort = other.getLocalPort();
        }
        // a link left open by an earlier test in this JVM
        WebSocketClient client = WebSocketManager.getInstance().getWebSocketClient();
        if (client != null) {
            client.closeBlocking();
        }
        server = new CashierServer(port, System.out);
        server.start();
        ParamsUtils.setString("CASHIER_SERVER_URL", "ws://localhost:" + port);
        // no MQTT broker here: a closed port on this machine
        ParamsUtils.setString("MQTT_BROKER_ADDRESS", "127.0.0.1");
        ParamsUtils.setInt("MQTT_BROKER_PORT", closedPort);
        ShadowBuild.setModel("N950");
    }

    @After
    public void tearDown() throws Exception {
        // The server gets up to a second to close its connections before the next test starts
        // another.
        server.stop(1000);
    }

    /** Runs the main looper until the server receives a message, which it returns. */
    private String awaitReceived() throws InterruptedException {
        // Up to 200 rounds of 100 ms looper time plus up to 50 ms waiting on the queue; null means
        // nothing arrived in that window.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            String message = server.received.poll(50, TimeUnit.MILLISECONDS);
            if (message != null) {
                return message;
            }
        }
        return null;
    }

    /**
     * Returns the first started intent that names a class, trying up to 60 rounds; null means none
     * was started, which the last check depends on.
     */
    private Intent awaitStarted() throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // (the permission request is started too)
            if (intent != null && intent.getComponent() != null) {
                return intent;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void u2000PrintsOnTheUsbPrinterAfterAScan() throws Exception {
        ShadowBuild.setModel("U2000");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first message is the registration sent when the link opens; commands are sent only
        // after it arrives.
        assertNotNull(awaitReceived());
        server.send("scan");
        assertNotNull(awaitReceived());
        server.send("print Item A|Total 1.00");
        // After the success reply, the USB print file must hold both pipe-separated parts of the
        // print command.
        assertEquals("{\"type\":\"success\"}", awaitReceived());
        File printed = new File(activity.getFilesDir(), "custom_printer_usb.prn");
        String bytes = new String(Files.readAllBytes(printed.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(bytes, bytes.contains("Item A") && bytes.contains("Total 1.00"));
    }

    @Test
    public void backAndMenuAfterAScanReachTheHomeMenu() throws Exception {
        ShadowBuild.setModel("U2000");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(awaitReceived());
        // Round one leaves the answered scan by pressing back three times, round two by clicking
        // connectButton; both must end with MainFragment shown.
        for (int scan = 0; scan < 2; scan++) {
            server.send("scan");
            assertNotNull(awaitReceived());
            shadowOf(Looper.getMainLooper()).idle();
            // back from each screen left behind, the answered scan screen last; then the Menu button
            for (int i = 0; i < 3 && scan == 0; i++) {
                activity.onBackPressed();
                shadowOf(Looper.getMainLooper()).idle();
            }
            if (scan == 1) {
                activity.findViewById(acquire.app.R.id.connectButton).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(activity.getSupportFragmentManager().findFragmentById(activity.attachFragmentResId()) instanceof MainFragment);
        }
    }

    @Test
    public void requestsAreDispatched() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String register = awaitReceived();
        assertNotNull(register);
        // The registration carries the same terminal value that the sale intent later holds under
        // TERMINAL.
        assertTrue(register, register.contains("\"device_id\":\"90080005\""));

        server.send("ping");
        assertEquals("{\"type\":\"pong\"}", awaitReceived());

        // the scan screen answers over the link with the code the stand-in camera reads
        server.send("scan");
        String scan = awaitReceived();
        assertTrue(scan, scan.contains("\"type\":\"success\"") && scan.contains("\"scanData\":\"281234567890123456\""));

        // a cancelled scan answers "fail" and shows one screen
        Files.write(CameraScanStandIn.file(activity).toPath(), new byte[0]);
        server.send("scan");
        for (int i = 0; i < 200 && !(activity.getSupportFragmentManager()
                .findFragmentById(activity.attachFragmentResId()) instanceof ScanFragment); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // Counted with the scan screen on top; after the cancel the stack holds one more entry
        // than that count.
        int screens = activity.getSupportFragmentManager().getBackStackEntryCount();
        activity.onBackPressed();
        String cancel = awaitReceived();
        assertTrue(cancel, cancel.contains("\"type\":\"fail\""));
        assertEquals(screens + 1, activity.getSupportFragmentManager().getBackStackEntryCount());

        // The started activity gets the amount as a double, 12.50 becoming 12.5, and this
        // terminal's value.
        server.send("sale 12.50 0501234567");
        Intent sale = awaitStarted();
        assertNotNull(sale);
        assertEquals("Sale", sale.getStringExtra("transType"));
        assertEquals(12.5, sale.getDoubleExtra("AMOUNT_KEY", 0), 0);
        assertEquals("90080005", sale.getStringExtra("TERMINAL"));

        // a request for a terminal this merchant does not have is refused
        server.send("sale 3.00 0501234567 11112222");
        assertNull(awaitStarted());
    }
}
