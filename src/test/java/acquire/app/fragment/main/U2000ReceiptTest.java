package acquire.app.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.java_websocket.client.WebSocketClient;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowBuild;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import acquire.app.MainActivity;
import acquire.base.utils.ParamsUtils;
import acquire.core.trans.impl.sale.WebSocketManager;
import acquire.stubs.cashier.CashierServer;
import it.custom.printer.api.android.connection.PrinterConnection;

/**
 * On a U2000 the home screen opens the USB receipt printer and prints the cashier's XML receipts on it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class U2000ReceiptTest {
    private CashierServer server;
    private File out;

    @After
    public void tearDown() throws Exception {
        server.stop(1000);
        System.clearProperty(PrinterConnection.OUTPUT_PROPERTY);
        out.delete();
    }

    private String awaitReceived() throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            String message = server.received.poll(50, TimeUnit.MILLISECONDS);
            if (message != null) {
                return message;
            }
        }
        return null;
    }

    @Test
    public void xmlReceiptLandsOnThePrinter() throws Exception {
        out = File.createTempFile("receipt", ".prn");
        System.setProperty(PrinterConnection.OUTPUT_PROPERTY, out.getPath());
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        WebSocketClient client = WebSocketManager.getInstance().getWebSocketClient();
        if (client != null) {
            client.closeBlocking();
        }
        server = new CashierServer(port, System.out);
        server.start();
        ParamsUtils.setString("CASHIER_SERVER_URL", "ws://localhost:" + port);
        ParamsUtils.setString("MQTT_BROKER_ADDRESS", "127.0.0.1");
        ParamsUtils.setInt("MQTT_BROKER_PORT", 9);
        ShadowBuild.setModel("U2000");

        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(awaitReceived().contains("\"device_name\":\"U2000\""));
        server.send("print Coffee x2  9.00|Water x1  3.50|PayTotal: 12.50");
        assertEquals("{\"type\":\"success\"}", awaitReceived());

        String bytes = new String(Files.readAllBytes(out.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(bytes, bytes.contains("MERCHANT\n"));
        assertTrue(bytes, bytes.contains("Coffee x2  9.00\n") && bytes.contains("Water x1  3.50\n"));
        // the total in double height and width, then the footer, feed and cut
        assertTrue(bytes, bytes.contains("\u001D!\u0011\u001BE\u0000\u001B-\u0000\u001B4\u0000\u001BR\u000012.50\n"));
        assertTrue(bytes, bytes.endsWith("\u001C\u00C02\u001C\u00C00"));
    }
}
