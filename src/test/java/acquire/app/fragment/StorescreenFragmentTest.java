/*
 * Opens StorescreenFragment inside MainActivity under Robolectric and drives its WebView from
 * outside: the JavaScript object registered as Android, the WebViewClient's decisions on URLs and
 * the WebChromeClient's answers to permission requests. Each test calls openStore first; it writes
 * the link settings, builds the activity and stores it in the activity field that the checks on
 * files and started intents read.
 */
package acquire.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.PermissionRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import acquire.app.MainActivity;
import acquire.app.WebAppInterface;
import acquire.base.utils.ParamsUtils;

/**
 * The store page's JS bridge: getScan hands the scanned code to the page, BillPrint prints on the
 * USB receipt printer. Links to other sites and payment links open outside the page, and only the
 * page shown gets the camera.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StorescreenFragmentTest {

    private MainActivity activity;

    private StorescreenFragment openStore() {
        ParamsUtils.setString("MQTT_BROKER_ADDRESS", "127.0.0.1");
        ParamsUtils.setInt("MQTT_BROKER_PORT", 9);
        ParamsUtils.setString("CASHIER_SERVER_URL", "ws://127.0.0.1:9");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StorescreenFragment store = StorescreenFragment.newInstance();
        // The store replaces the shown screen through the activity's delegate; the one-second idle
        // lets that transaction and the page setup finish before the WebView is used.
        activity.mSupportDelegate.switchContent(store);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        return store;
    }

    @Test
    public void bridgeScansIntoThePageAndPrints() throws Exception {
        StorescreenFragment store = openStore();
        // Looking the bridge up by the name Android gives the test the same object that scripts in
        // the page call.
        WebAppInterface bridge = (WebAppInterface) shadowOf(store.getWebView()).getJavascriptInterface("Android");

        // After idling, the scan result reaches the page as one evaluated call with the code
        // quoted as a JavaScript string.
        bridge.getScan("product", null);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals("handleScanResult(\"281234567890123456\")",
                shadowOf(store.getWebView()).getLastEvaluatedJavascript());

        bridge.BillPrint("Item 1 x 2.00");
        // The printed bytes are decoded as ISO-8859-1, which maps each byte to one char, so the
        // plain-text line can be found in them.
        File printed = new File(activity.getFilesDir(), "custom_printer_usb.prn");
        String bytes = new String(Files.readAllBytes(printed.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(bytes, bytes.contains("Item 1 x 2.00"));
    }

    /**
     * Builds a main-frame GET with a user gesture and no redirect, the request a tap on a link
     * produces.
     */
    private static WebResourceRequest tap(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    @Test
    public void linksToOtherSitesAndIntentLinksLeaveThePage() {
        StorescreenFragment store = openStore();
        WebView page = store.getWebView();
        WebViewClient client = shadowOf(page).getWebViewClient();
        shadowOf(activity).clearNextStartedActivities();
        // A link on the store's own host returns false: the WebView loads it itself and no
        // activity is started.
        assertFalse(client.shouldOverrideUrlLoading(page, tap("https://link.storefront.example/cart")));
        assertNull(shadowOf(activity).getNextStartedActivity());

        assertTrue(client.shouldOverrideUrlLoading(page, tap("https://other.example/")));
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://other.example/", browser.getDataString());

        // The intent URL becomes an intent whose data uses the scheme named in its fragment and
        // whose package is set from it.
        assertTrue(client.shouldOverrideUrlLoading(page,
                tap("intent://pay?pa=shop@bank#Intent;scheme=upi;package=com.example.wallet;end")));
        Intent payment = shadowOf(activity).getNextStartedActivity();
        assertEquals("upi://pay?pa=shop@bank", payment.getDataString());
        assertEquals("com.example.wallet", payment.getPackage());

        List<String> answers = new ArrayList<>();
        // The same camera request comes from both origins; only the store's origin is granted, so
        // the answers read granted, then denied.
        for (String origin : new String[]{"https://link.storefront.example/", "https://other.example/"}) {
            shadowOf(page).getWebChromeClient().onPermissionRequest(new PermissionRequest() {
                public Uri getOrigin() { return Uri.parse(origin); }
                public String[] getResources() { return new String[]{RESOURCE_VIDEO_CAPTURE}; }
                public void grant(String[] resources) { answers.add("granted"); }
                public void deny() { answers.add("denied"); }
            });
        }
        assertEquals(List.of("granted", "denied"), answers);
    }
}
