package acquire.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import acquire.app.fragment.StorescreenFragment;
import acquire.base.utils.ParamsUtils;
import it.custom.printer.api.android.connection.PrinterConnection;

/**
 * The store page's BillPrint prints the page text on the USB receipt printer.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WebAppInterfaceTest {
    private File out;

    @After
    public void tearDown() {
        System.clearProperty(PrinterConnection.OUTPUT_PROPERTY);
        out.delete();
    }

    @Test
    public void billPrintPrintsThePageText() throws Exception {
        out = File.createTempFile("bill", ".prn");
        System.setProperty(PrinterConnection.OUTPUT_PROPERTY, out.getPath());
        ParamsUtils.setString("MQTT_BROKER_ADDRESS", "127.0.0.1");
        ParamsUtils.setInt("MQTT_BROKER_PORT", 9);
        ParamsUtils.setString("CASHIER_SERVER_URL", "ws://127.0.0.1:9");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.mSupportDelegate.switchContent(StorescreenFragment.newInstance());
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);

        WebView webView = activity.findViewById(R.id.webView2);
        WebAppInterface bridge = (WebAppInterface) shadowOf(webView).getJavascriptInterface("Android");
        bridge.BillPrint("Bill 42 total 12.50");

        String bytes = new String(Files.readAllBytes(out.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(bytes, bytes.contains("Hello World !!!"));
        // once as it is, then as a line in the normal font, then as a line in double size
        assertEquals(bytes, 3, bytes.split("Bill 42 total 12.50", -1).length - 1);
        assertTrue(bytes, bytes.contains("\u001D!\u0000\u001BE\u0000\u001B-\u0000\u001B4\u0000\u001BR\u0000Bill 42 total 12.50\n"));
        assertTrue(bytes, bytes.contains("\u001D!\u0011\u001BE\u0001\u001B-\u0000\u001B4\u0000\u001BR\u0000Bill 42 total 12.50\n"));
    }
}
