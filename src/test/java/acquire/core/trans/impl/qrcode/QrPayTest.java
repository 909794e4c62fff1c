/*
 * Runs a QR-code payment, a failed QR payment, a scan payment with refund and a camera switch
 * through TransActivity. Each runs against a QrPaymentServer on a free local port and an
 * MqttManager connected to a local MQTT broker. setUp gives each test a unique device serial,
 * starts the server, points the QR parameters at it and connects MQTT before any flow starts.
 * tearDown undoes these steps in reverse. Each wait goes through waitFor, which advances the main
 * looper and real time together, because the server and the broker answer from outside the test
 * thread.
 */
package acquire.core.trans.impl.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import acquire.base.utils.ParamsUtils;
import acquire.core.R;
import acquire.core.TransActivity;
import acquire.core.constant.Scanner;
import acquire.core.fragment.scan.ScanFragment;
import acquire.core.fragment.qrcode.QrCodeFragment;
import acquire.core.fragment.result.ResultBillFragment;
import acquire.core.fragment.result.ResultSimpleFragment;
import acquire.core.trans.impl.sale.MqttManager;
import acquire.database.AcquireDatabase;
import acquire.database.AcquireDatabaseTest;
import acquire.database.model.Record;
import acquire.sdk.device.BDevice;
import acquire.stubs.camera.CameraScanStandIn;
import acquire.stubs.qr.QrPaymentServer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * A QR payment and a scan payment through TransActivity, against the QR payment server
 * stand-in and the MQTT broker on 127.0.0.1:1883 (mosquitto).
 */
@RunWith(RobolectricTestRunner.class)
public class QrPayTest {
    /**
     * The server and MqttManager are both given this address, so they meet on one broker.
     */
    private static final String BROKER = "tcp://127.0.0.1:1883";
    private QrPaymentServer server;

    @Before
    public void setUp() throws Exception {
        // Gives Build.SERIAL a value unique to this run, so nothing keyed by the device serial is
        // shared with earlier tests.
        ReflectionHelpers.setStaticField(Build.class, "SERIAL", "QRTEST" + System.nanoTime());
        // Orders pay themselves 1 s after they are made.
        server = new QrPaymentServer(0, BROKER, 1);
        server.start();
        // Points the terminal's QR order requests at the server just started. Port 0 above lets
        // the server pick a free port, which getPort reads back.
        ParamsUtils.setString("QR_SERVER_ADDRESS", "127.0.0.1");
        ParamsUtils.setString("QR_SERVER_PORT", String.valueOf(server.getPort()));
        ParamsUtils.setString("QR_API_ENDPOINT", "/api/qr/order");
        MqttManager.getInstance().initialize(RuntimeEnvironment.getApplication(), BROKER, BDevice.getSn());
        MqttManager.getInstance().connect("username", "password");
        // The flows depend on the MQTT connection, so setUp blocks until it is up. waitFor fails
        // the test after about ten seconds.
        waitFor(() -> MqttManager.getInstance().isConnected());
    }

    @After
    public void tearDown() throws Exception {
        // Tears down in reverse order of setUp, then closes the shared database.
        MqttManager.getInstance().disconnect();
        server.stop();
        AcquireDatabaseTest.closeDatabase();
    }

    private static ActivityController<TransActivity> start(String transType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransActivity.class)
                .putExtra("transType", transType).putExtra("AMOUNT_KEY", 1250.0);
        return Robolectric.buildActivity(TransActivity.class, intent).setup();
    }

    @Test
    public void qrPayShowsCodeAndCompletesOnStatus() throws Exception {
        // No input is needed here: the server marks the order paid one second after creating it,
        // and the flow moves on to the bill.
        TransActivity activity = start("QrCodeAlipay").get();
        waitFor(() -> shown(activity) instanceof QrCodeFragment
                && ((ImageView) shown(activity).requireView().findViewById(R.id.iv_qrcode)).getDrawable() != null);
        // Strips the currency sign and any other characters, so only the figure is compared.
        assertEquals("12.50", ((TextView) shown(activity).requireView().findViewById(R.id.tv_amount)).getText()
                .toString().replaceAll("[^0-9.]", ""));

        assertBill(activity, "QrCodeAlipay");
    }

    @Test
    public void failedStatusEndsInFailure() throws Exception {
        // Swaps in a server built with 0 instead of 1 as its last argument. The port parameter is
        // repointed because the old server's port is gone.
        server.stop();
        server = new QrPaymentServer(0, BROKER, 0);
        server.start();
        ParamsUtils.setString("QR_SERVER_PORT", String.valueOf(server.getPort()));
        TransActivity activity = start("QrCodeWechat").get();
        waitFor(() -> shown(activity) instanceof QrCodeFragment
                && ((ImageView) shown(activity).requireView().findViewById(R.id.iv_qrcode)).getDrawable() != null);
        // The customer's wallet opens the code (a URL of the server) and the payment fails.
        Bitmap qr = ((BitmapDrawable) ((ImageView) shown(activity).requireView().findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        // Copies the shown bitmap's pixels row by row into one array, the layout
        // RGBLuminanceSource expects, so ZXing can decode the QR text.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String url = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The decoded URL already carries a query, so the failed status is appended with &.
        // Opening it reports the failure to the server.
        new URL(url + "&status=failed").openStream().close();

        waitFor(() -> shown(activity) instanceof ResultSimpleFragment);
        assertEquals("Payment failed", ((TextView) shown(activity).requireView().findViewById(R.id.tv_result)).getText().toString());
        shown(activity).requireView().findViewById(R.id.btn_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A failed payment closes with RESULT_CANCELED and stores no record for its trans type.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(AcquireDatabase.getInstance(activity).recordDao().findByTransType("QrCodeWechat").isEmpty());
    }

    @Test
    public void scanPayThenRefund() throws Exception {
        // The refund needs the paid order's number, so the sale is completed first and assertBill
        // returns its record.
        Record paid = assertBill(start("ScanPay").get(), "ScanPay");
        // The order number is scanned for the refund.
        Files.write(CameraScanStandIn.file(RuntimeEnvironment.getApplication()).toPath(),
                paid.getBizOrderNo().getBytes(StandardCharsets.UTF_8));
        // The refund scans the order number written to the scan file. Its record must point back
        // to the sale by order number and by original trace number.
        Record refund = assertBill(start("QrRefund").get(), "QrRefund");
        assertEquals(paid.getBizOrderNo(), refund.getBizOrderNo());
        assertEquals(paid.getTraceNo(), refund.getOrigTraceNo());
    }

    @Test
    public void switchCameraScansWithTheOtherCamera() throws Exception {
        // nothing in front of the front camera (SCAN_PRIORITY_SCANNER 0), a code in front of the back one
        Files.write(CameraScanStandIn.file(RuntimeEnvironment.getApplication()).toPath(), new byte[0]);
        Files.write(CameraScanStandIn.file(RuntimeEnvironment.getApplication(), Scanner.BACK_CAMERA).toPath(),
                "281234567890123456".getBytes(StandardCharsets.UTF_8));
        TransActivity activity = start("ScanPay").get();
        waitFor(() -> shown(activity) instanceof ScanFragment);
        // Switching the camera moves the scan from the empty front-camera file to the back-camera
        // file that holds a code, which completes the payment.
        shown(activity).requireView().findViewById(R.id.iv_swtich_camera).performClick();
        assertBill(activity, "ScanPay");
    }

    /**
     * Waits for the bill screen and checks that exactly one record of this trans type exists, with
     * amount 1250 and an order number starting with QR. It then closes the flow with done, expects
     * RESULT_OK, and returns the record so later steps can use it.
     */
    private Record assertBill(TransActivity activity, String transType) throws Exception {
        waitFor(() -> shown(activity) instanceof ResultBillFragment);
        List<Record> records = AcquireDatabase.getInstance(activity).recordDao().findByTransType(transType);
        assertEquals(1, records.size());
        Record record = records.get(0);
        assertEquals(1250, record.getAmount());
        assertTrue(record.getBizOrderNo(), record.getBizOrderNo().startsWith("QR"));
        View bill = shown(activity).requireView();
        // Gives the bill a fixed 480 by 1600 measure and layout pass before find walks its views
        // for the QR order label.
        bill.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        bill.layout(0, 0, 480, 1600);
        assertNotNull(find(bill, activity.getString(R.string.core_result_bill_item_qr_orde)));
        bill.findViewById(R.id.btn_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return record;
    }

    private static Fragment shown(TransActivity activity) {
        // The fragment now in the container that attachFragmentResId names, or null before one is
        // attached.
        return activity.getSupportFragmentManager().findFragmentById(activity.attachFragmentResId());
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text equals the given
     * string. Returns null when no view matches.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds, each advancing the main looper by 20 ms of simulated time and sleeping
        // 20 ms of real time; the loop stops once the condition holds. The final assert fails the
        // test if it never holds, after about ten seconds.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
