package acquire.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import acquire.app.MainActivity;
import acquire.app.WebAppInterface;
import acquire.base.utils.ParamsUtils;

/**
 * The store page's JS bridge: getScan hands the scanned code to the page, BillPrint prints on the
 * USB receipt printer.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StorescreenFragmentTest {

    @Test
    public void bridgeScansIntoThePageAndPrints() throws Exception {
        ParamsUtils.setString("MQTT_BROKER_ADDRESS", "127.0.0.1");
        ParamsUtils.setInt("MQTT_BROKER_PORT", 9);
        ParamsUtils.setString("CASHIER_SERVER_URL", "ws://127.0.0.1:9");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StorescreenFragment store = StorescreenFragment.newInstance();
        activity.mSupportDelegate.switchContent(store);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        WebAppInterface bridge = (WebAppInterface) shadowOf(store.getWebView()).getJavascriptInterface("Android");

        bridge.getScan("product", null);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals("handleScanResult(\"281234567890123456\")",
                shadowOf(store.getWebView()).getLastEvaluatedJavascript());

        bridge.BillPrint("Item 1 x 2.00");
        File printed = new File(activity.getFilesDir(), "custom_printer_usb.prn");
        String bytes = new String(Files.readAllBytes(printed.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(bytes, bytes.contains("Item 1 x 2.00"));
    }
}
