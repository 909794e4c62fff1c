/*
 * Drives TransActivity end to end against a local AcquirerHost. Two sales and a void are run
 * through their screens. Settlement is then checked for its result code, the merchant's next batch
 * number, the emptied record table, the receipt totals and the printed image count, and a reprint
 * is checked too. A record the host never saw is then inserted so the next settlement is refused
 * and leaves everything as it was. A second test checks Settle.Totals and Settle.nextBatchNo
 * directly with hand-built records. The static helpers runUntil, printedCount and record are
 * public and are not tied to this class's state.
 */
package acquire.core.trans.impl.settle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import acquire.base.utils.ParamsUtils;
import acquire.core.R;
import acquire.core.TransActivity;
import acquire.database.AcquireDatabase;
import acquire.database.AcquireDatabaseTest;
import acquire.database.dao.RecordDao;
import acquire.database.model.Merchant;
import acquire.database.model.Record;
import acquire.database.service.impl.MerchantServiceImpl;
import acquire.sdk.StandInHostApplication;
import acquire.stubs.host.AcquirerHost;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dorvafen.ysdk.DeviceServiceStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * Settlement (and its reprint) through TransActivity after two sales and a void against the
 * acquirer host stand-in, and the totals and batch rules it rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class SettleTest {

    @After
    public void tearDown() throws Exception {
        // Drops the database singleton so the next test, which runs in a fresh application, opens
        // its own database file instead of reusing this one.
        AcquireDatabaseTest.closeDatabase();
    }

    /** Runs the main looper (and waits for background work) until the condition holds. */
    public static void runUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 2000 rounds of idling plus a 10 ms sleep, about 20 seconds; the sleep gives
        // background threads time to post their results to the main looper.
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails the test when the loop runs out without the condition becoming true.
        assertTrue(condition.getAsBoolean());
    }

    public static int printedCount() {
        File[] files = DeviceServiceStandIn.printerDir(RuntimeEnvironment.getApplication())
                .listFiles((dir, name) -> name.endsWith(".png"));
        return files == null ? 0 : files.length;
    }

    public static Record record(String transType, String traceNo, long amount) {
        // The MID and TID match the default merchant that the database loads on first start, so
        // getCount and settlement for that merchant see these records.
        Record record = new Record();
        record.setMid("900890089008900");
        record.setTid("90080005");
        record.setBatchNo("000001");
        record.setTransType(transType);
        record.setTraceNo(traceNo);
        record.setAmount(amount);
        record.setCurrencyCode("840");
        record.setDate("20261216");
        record.setTime("101500");
        return record;
    }

    private static Activity settle() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(TransActivity.class,
                new Intent().putExtra("transType", "Settle")).setup().get();
        // Waiting until the activity finishes or btn_done appears lets the same helper serve both
        // the approved and the refused settlement below.
        activity.findViewById(R.id.btn_settle).performClick();
        runUntil(() -> activity.isFinishing() || activity.findViewById(R.id.btn_done) != null);
        return activity;
    }

    @Test
    public void settlementOfTwoSalesAndAVoidIsApprovedPrintedAndEmptiesTheBatch() throws Exception {
        StandInHostApplication.awaitDeviceService();
        RecordDao records = AcquireDatabase.getInstance(RuntimeEnvironment.getApplication()).recordDao();
        try (AcquirerHost host = new AcquirerHost(0, 1000000)) {
            ParamsUtils.setString("COMM_SERVER_ADDRESS", "127.0.0.1");
            ParamsUtils.setString("COMM_PORT", String.valueOf(host.getPort()));
            ParamsUtils.setString("COMM_TIMEOUT", "5");
            // The void below is driven only by typing a trace number into et_input_info and
            // pressing tv_done; the test performs no card step for it.
            ParamsUtils.setString("OTHER_VOID_CARD", "false");
            // Each pair is a transaction type and the amount put under AMOUNT_KEY; every result
            // screen is confirmed with btn_done before the next transaction starts.
            for (String[] trans : new String[][]{{"Sale", "10.00"}, {"Sale", "20.50"}, {"VoidSale", "0"}}) {
                Activity activity = Robolectric.buildActivity(TransActivity.class, new Intent().putExtra("transType",
                        trans[0]).putExtra("AMOUNT_KEY", Double.parseDouble(trans[1]))).setup().get();
                if (trans[0].equals("VoidSale")) {
                    runUntil(() -> activity.findViewById(R.id.et_input_info) != null);
                    // The first stored record is voided; the later TOTAL of $20.50 is the $30.50
                    // of both sales less the 10.00 sale.
                    activity.<TextView>findViewById(R.id.et_input_info).setText(records.findAll().get(0).getTraceNo());
                    activity.findViewById(R.id.tv_done).performClick();
                }
                runUntil(() -> activity.findViewById(R.id.btn_done) != null);
                activity.findViewById(R.id.btn_done).performClick();
            }
            // The void is stored as a record of its own, so three rows exist before settlement.
            assertEquals(3, records.getCount("900890089008900", "90080005"));

            Activity activity = settle();
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            Merchant merchant = new MerchantServiceImpl().find("900890089008900", "90080005");
            // An approved settlement moves the merchant from batch 000001 to 000002 and deletes
            // the batch's records.
            assertEquals("000002", merchant.getBatchNo());
            assertEquals(0, records.getCount("900890089008900", "90080005"));
            // Passing the receipt as the message prints it in full when a check fails. DEBITS
            // counts the two sales, 10.00 + 20.50, while the void comes off only in the TOTAL.
            assertTrue(merchant.getLastReceipt(), merchant.getLastReceipt().contains("DEBITS    2  $30.50"));
            assertTrue(merchant.getLastReceipt(), merchant.getLastReceipt().contains("TOTAL: $20.50"));
            assertEquals(4, printedCount());
            // The reprint runs without any clicks and adds exactly one printed image.
            Activity reprint = Robolectric.buildActivity(TransActivity.class,
                    new Intent().putExtra("transType", "ReprintSettle")).setup().get();
            runUntil(reprint::isFinishing);
            assertEquals(5, printedCount());

            // the host's batch is closed too: a record it never approved makes the totals differ,
            // and a refused settlement keeps the batch and its number
            records.insert(record("Sale", "000099", 500));
            activity = settle();
            String message = String.valueOf(activity.<TextView>findViewById(R.id.tv_result).getText());
            // The refusal is read from the result text; the batch number, the single record and
            // the image count all stay as they were.
            assertTrue(message, message.contains("95"));
            assertEquals("000002", new MerchantServiceImpl().find("900890089008900", "90080005").getBatchNo());
            assertEquals(1, records.getCount("900890089008900", "90080005"));
            assertEquals(5, printedCount());
        }
    }

    @Test
    public void totalsAndBatchNumbers() {
        // Traced: the two sales, 1000 + 700, form the first group, count 002 and amount
        // 000000001700. The refund of 300 and the void of 700 form the second group, 002 and
        // 000000001000. PreAuth and the QR sale are in neither group. The net is 1700 - 1000 =
        // 700.
        Settle.Totals totals = Settle.Totals.of(Arrays.asList(record("Sale", "000001", 1000),
                record("Sale", "000002", 700), record("Refund", "000003", 300), record("VoidSale", "000004", 700),
                record("PreAuth", "000005", 5000), record("QrCodeWechat", "000006", 900)));
        assertEquals("002000000001700002000000001000", totals.toField63());
        assertEquals(700, totals.getNetAmount());
        assertEquals("000002", Settle.nextBatchNo("000001"));
        // The batch number wraps from 999999 to 000001 rather than 000000.
        assertEquals("000001", Settle.nextBatchNo("999999"));
    }
}
