/*
 * Runs the PrintDetail and ReprintLastReceipt flows of TransActivity against the record database,
 * first with no records and then with two inserted ones. SettleTest.printedCount counts the
 * printed slips. Records come from SettleTest.record and go in through the RecordDao of the shared
 * AcquireDatabase instance. tearDown closes that database after each test.
 */
package acquire.core.trans.impl.print;

import static acquire.core.trans.impl.settle.SettleTest.printedCount;
import static acquire.core.trans.impl.settle.SettleTest.record;
import static acquire.core.trans.impl.settle.SettleTest.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import acquire.core.R;
import acquire.core.TransActivity;
import acquire.core.fragment.record.EmptyRecordFragment;
import acquire.database.AcquireDatabase;
import acquire.database.AcquireDatabaseTest;
import acquire.database.dao.RecordDao;
import acquire.sdk.StandInHostApplication;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An empty batch shows the empty-records screen and prints nothing; with records, the last
 * receipt and the detail list each print a slip.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintDetailTest {

    @After
    public void tearDown() throws Exception {
        AcquireDatabaseTest.closeDatabase();
    }

    private static TransActivity start(String transType) {
        return Robolectric.buildActivity(TransActivity.class, new Intent().putExtra("transType", transType)).setup().get();
    }

    @Test
    public void emptyBatchThenLastReceiptAndDetail() throws Exception {
        StandInHostApplication.awaitDeviceService();
        TransActivity empty = start("PrintDetail");
        // With no records the flow shows EmptyRecordFragment in the transaction container rather
        // than printing. The test waits until that fragment is the one attached.
        runUntil(() -> empty.getSupportFragmentManager().findFragmentById(R.id.fragment_trans_layout)
                instanceof EmptyRecordFragment);
        // Backing out of the empty screen finishes the activity at once with RESULT_CANCELED.
        empty.onBackPressed();
        assertTrue(empty.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(empty).getResultCode());

        RecordDao records = AcquireDatabase.getInstance(RuntimeEnvironment.getApplication()).recordDao();
        // One sale and one refund give the batch records of more than one type for the detail
        // list.
        records.insert(record("Sale", "000021", 1000));
        records.insert(record("Refund", "000022", 400));
        // Both flows run to the end without input and finish with RESULT_OK. Each prints one slip,
        // and the empty run printed none, so the count afterwards is two.
        for (String transType : new String[]{"ReprintLastReceipt", "PrintDetail"}) {
            TransActivity activity = start(transType);
            runUntil(activity::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        }
        assertEquals(2, printedCount());
    }
}
