/*
 * Inserts three sale records, finds one in the ReprintReceipt flow by searching its trace number,
 * and checks its amount before printing. Creating the NO_PAPER marker file in
 * DeviceServiceStandIn.printerDir first blocks printing. The flow then shows a reprint button
 * instead of finishing. Deleting the file and pressing that button prints the slip and ends the
 * flow.
 */
package acquire.core.trans.impl.print;

import static acquire.core.trans.impl.settle.SettleTest.printedCount;
import static acquire.core.trans.impl.settle.SettleTest.record;
import static acquire.core.trans.impl.settle.SettleTest.runUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import acquire.core.R;
import acquire.core.TransActivity;
import acquire.database.AcquireDatabase;
import acquire.database.AcquireDatabaseTest;
import acquire.database.dao.RecordDao;
import acquire.sdk.StandInHostApplication;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.dorvafen.ysdk.DeviceServiceStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * A receipt found by its trace number is shown and printed; out of paper, the no-paper screen
 * prints it once paper is back.
 */
@RunWith(RobolectricTestRunner.class)
public class ReprintReceiptTest {

    @After
    public void tearDown() throws Exception {
        AcquireDatabaseTest.closeDatabase();
    }

    @Test
    public void reprintByTraceNumberPrintsThatRecord() throws Exception {
        StandInHostApplication.awaitDeviceService();
        RecordDao records = AcquireDatabase.getInstance(RuntimeEnvironment.getApplication()).recordDao();
        records.insert(record("Sale", "000011", 1000));
        records.insert(record("Sale", "000012", 2345));
        records.insert(record("Sale", "000013", 500));
        Activity activity = Robolectric.buildActivity(TransActivity.class,
                new Intent().putExtra("transType", "ReprintReceipt")).setup().get();
        // The search view appears only after the search label is tapped, so the test waits for it
        // before typing.
        activity.findViewById(R.id.tv_search).performClick();
        runUntil(() -> activity.findViewById(R.id.search_view) != null);
        // Of the three inserted traces only 000012 contains 12, so the single item clicked next is
        // that record.
        activity.<SearchView>findViewById(R.id.search_view).setQuery("12", true);
        activity.findViewById(R.id.item).performClick();
        runUntil(() -> activity.findViewById(R.id.btn_confirm) != null);
        // Amounts are stored in cents: 2345 shows as $23.45, which confirms the record for trace
        // 000012 is open.
        assertEquals("$23.45", activity.<TextView>findViewById(R.id.tv_amount).getText().toString());

        File noPaper = new File(DeviceServiceStandIn.printerDir(activity), DeviceServiceStandIn.NO_PAPER);
        // The printer directory may not exist yet, so it is created before the marker file.
        noPaper.getParentFile().mkdirs();
        noPaper.createNewFile();
        activity.findViewById(R.id.btn_confirm).performClick();
        runUntil(() -> activity.findViewById(R.id.btn_reprint) != null);
        // While the marker file exists nothing is printed, and the no-paper screen with its
        // reprint button is shown.
        assertEquals(0, printedCount());
        noPaper.delete();
        // The marker is removed before reprint is pressed, so the retry prints one slip and
        // finishes with RESULT_OK.
        activity.findViewById(R.id.btn_reprint).performClick();
        runUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, printedCount());
    }
}
