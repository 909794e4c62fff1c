/*
 * Runs whole transactions through TransActivity as the menu starts them, against a local
 * AcquirerHost socket and the device service set up by StandInHostApplication. Each test checks
 * what lands in the database, the printer directory, the parameters and on screen. setUp points
 * the communication parameters at the host, and start() keeps every controller so tearDown can
 * destroy them before closing the host and the database. Since the steps run on other threads,
 * await idles the main looper until the expected fragment is shown, and the screen helpers find
 * keys by their text and read detail lists row by row.
 */
package acquire.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import acquire.base.utils.ParamsUtils;
import acquire.core.fragment.about.AboutFragment;
import acquire.core.fragment.pin.PinFragment;
import acquire.core.fragment.result.ResultBillFragment;
import acquire.core.fragment.result.ResultSimpleFragment;
import acquire.core.fragment.tip.TipFragment;
import acquire.database.AcquireDatabase;
import acquire.database.AcquireDatabaseTest;
import acquire.database.model.Record;
import acquire.database.service.impl.ReversalDataServiceImpl;
import acquire.sdk.StandInHostApplication;
import acquire.stubs.host.AcquirerHost;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvafen.ysdk.CardFile;
import com.dorvafen.ysdk.DeviceServiceStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Transactions run through TransActivity as the menu starts them, with the device and acquirer
 * host stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class TransActivityTest {
    /**
     * Host built with port 0 and read back through getPort(); its second argument is the limit in
     * minor units, 1000000 being 10,000.00, which declinedSaleShowsTheAnswer goes over.
     */
    private AcquirerHost mHost;
    /**
     * Every controller a test starts, so tearDown can destroy all of them, not just the last.
     */
    private final List<ActivityController<TransActivity>> mControllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        StandInHostApplication.awaitDeviceService();
        mHost = new AcquirerHost(0, 1000000);
        ParamsUtils.setString("COMM_SERVER_ADDRESS", "127.0.0.1");
        ParamsUtils.setString("COMM_PORT", String.valueOf(mHost.getPort()));
        ParamsUtils.setString("COMM_TIMEOUT", "5");
        // The sale test expects this trace number on its record and the next one, 000008, stored
        // afterwards.
        ParamsUtils.setString("BASE_TRACE_NO", "000007");
    }

    @After
    public void tearDown() throws Exception {
        // Activities are destroyed first, then the host is closed, then the database.
        mControllers.forEach(ActivityController::destroy);
        mHost.close();
        AcquireDatabaseTest.closeDatabase();
    }

    private TransActivity start(String transType) {
        // Only the type is passed, so the sale test types its amount on screen; tests that skip
        // that screen build their own intent with AMOUNT_KEY.
        return start(new Intent(RuntimeEnvironment.getApplication(), TransActivity.class).putExtra("transType", transType));
    }

    private TransActivity start(Intent intent) {
        // setup() takes the activity through create, start and resume before it is returned.
        ActivityController<TransActivity> controller = Robolectric.buildActivity(TransActivity.class, intent).setup();
        mControllers.add(controller);
        return controller.get();
    }

    /** Runs the main looper until the fragment shown is of the class, or 20 s pass. */
    private static Fragment await(TransActivity activity, Class<?> fragmentClass) throws InterruptedException {
        // Each round idles the main looper and then sleeps 10 ms, giving worker threads time to
        // post their next step; 2000 rounds make the limit.
        for (int i = 0; i < 2000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Only the fragment in the transaction container counts; none, or one of another
            // class, keeps the loop going.
            Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_trans_layout);
            if (fragmentClass.isInstance(fragment)) {
                return fragment;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no " + fragmentClass.getSimpleName());
    }

    /** Presses the keys of the keyboard whose texts are given. */
    private static void type(View root, String... keys) {
        for (String key : keys) {
            View view = find(root, key);
            // The key text is the assertion message, so a missing key names itself in the failure.
            assertNotNull(key, view);
            view.performClick();
        }
    }

    private static View find(View view, String text) {
        // contentEquals compares against the CharSequence as shown, so a styled text still
        // matches; the search is depth first and the first match in child order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String rowsText(RecyclerView list) {
        // Without a measure and layout pass the RecyclerView has no child rows; the 1000 by 5000
        // box gives them room, and rows that fall outside it are not read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            // Each row is read as a label TextView followed by a value TextView and joined as
            // label=value; so a row reads e.g. Amount=$15.00;.
            text.append(((TextView) row.getChildAt(0)).getText()).append('=')
                    .append(((TextView) row.getChildAt(1)).getText()).append(';');
        }
        return text.toString();
    }

    @Test
    public void saleApprovedSavedPrintedAndShown() throws Exception {
        TransActivity activity = start("Sale");
        Fragment amount = await(activity, acquire.core.fragment.amount.AmountFragment.class);
        // Keys 1, 5, 0, 0 enter 1500 minor units, which the record holds below and the bill shows
        // as $15.00.
        type(amount.getView(), "1", "5", "0", "0");
        // The enter key id comes from the base module, where the keyboard layout lives.
        amount.getView().findViewById(acquire.base.R.id.keyEnter).performClick();

        // Waiting for the bill screen is what lets the database and printer checks follow straight
        // away.
        ResultBillFragment bill = (ResultBillFragment) await(activity, ResultBillFragment.class);
        List<Record> records = AcquireDatabase.getInstance(RuntimeEnvironment.getApplication()).recordDao().findAll();
        assertEquals(1, records.size());
        Record record = records.get(0);
        assertEquals(1500, record.getAmount());
        assertEquals("000007", record.getTraceNo());
        assertEquals("00", record.getResponseCode());
        // The stored trace number moved on by one after the sale used 000007.
        assertEquals("000008", ParamsUtils.getString("BASE_TRACE_NO"));
        // Each printed slip is one file in the printer directory; one sale gives one file here and
        // two when the third copy is on.
        File[] printed = DeviceServiceStandIn.printerDir(RuntimeEnvironment.getApplication()).listFiles();
        assertEquals(1, printed.length);

        String rows = rowsText(bill.getView().findViewById(R.id.rv_detail));
        assertTrue(rows, rows.contains("MID=" + record.getMid() + ";"));
        assertTrue(rows, rows.contains("TID=" + record.getTid() + ";"));
        assertTrue(rows, rows.contains("Amount=$15.00;"));
        assertTrue(rows, rows.contains("Trace no.=000007;"));

        // back on the bill ends the sale: no step runs again
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // Still one file after back, so nothing printed a second time.
        assertEquals(1, DeviceServiceStandIn.printerDir(RuntimeEnvironment.getApplication()).listFiles().length);
    }

    @Test
    public void unreachableHostFailsAndKeepsReversal() throws Exception {
        // Opening and closing a server socket on port 0 yields a free port with nothing listening,
        // so the connection fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            ParamsUtils.setString("COMM_PORT", String.valueOf(socket.getLocalPort()));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransActivity.class)
                .putExtra("transType", "Sale").putExtra("AMOUNT_KEY", 12.5);
        TransActivity activity = start(intent);
        Fragment result = await(activity, ResultSimpleFragment.class);
        assertEquals(activity.getString(R.string.core_online_connect_fail),
                ((TextView) result.getView().findViewById(R.id.tv_result)).getText().toString());
        // No answer arrived, so the reversal stays with the full amount and no transaction record
        // is written.
        assertEquals(1250, new ReversalDataServiceImpl().getReverseRecord().getAmount());
        assertEquals(0, AcquireDatabase.getInstance(RuntimeEnvironment.getApplication()).recordDao().findAll().size());
    }

    @Test
    public void declinedSaleShowsTheAnswer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransActivity.class)
                .putExtra("transType", "Sale").putExtra("AMOUNT_KEY", 20000.0);
        TransActivity activity = start(intent);
        Fragment result = await(activity, ResultSimpleFragment.class);
        assertEquals("Declined: 51 Insufficient funds",
                ((TextView) result.getView().findViewById(R.id.tv_result)).getText().toString());
        // A decline is still an answer: no reversal is kept and nothing is saved.
        assertNull(new ReversalDataServiceImpl().getReverseRecord());
        assertEquals(0, AcquireDatabase.getInstance(RuntimeEnvironment.getApplication()).recordDao().findAll().size());
    }

    @Test
    public void swipedCardWithTipAsksForPin() throws Exception {
        File card = new File(RuntimeEnvironment.getApplication().getFilesDir(), CardFile.NAME);
        // Writes the card file the device service reads: a swiped card, which the record later
        // shows as entry mode 1.
        Files.write(card.toPath(), "entry=swipe\npan=4761739001010119\nexpiry=3012\nservice_code=206\n".getBytes());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransActivity.class)
                .putExtra("transType", "Sale").putExtra("AMOUNT_KEY", 20.0);
        // With tip input on, the flow stops at the tip screen before the PIN.
        ParamsUtils.setString("OTHER_TIP_INPUT", "true");
        TransActivity activity = start(intent);
        Fragment tip = await(activity, TipFragment.class);
        // 15% of 20.00 is 3.00, so the record holds amount 2000 + 300 = 2300 and tip 300.
        tip.getView().findViewById(R.id.btn_percent15).performClick();
        tip.getView().findViewById(acquire.base.R.id.keyEnter).performClick();
        Fragment pin = await(activity, PinFragment.class);
        // PIN 1234 followed by enter.
        for (int id : new int[]{R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.keyEnter}) {
            pin.getView().findViewById(id).performClick();
        }
        await(activity, ResultBillFragment.class);
        Record record = AcquireDatabase.getInstance(RuntimeEnvironment.getApplication()).recordDao().findAll().get(0);
        assertEquals(1, record.getEntryMode());
        assertEquals(2300, record.getAmount());
        assertEquals(300, record.getTipAmount());
    }

    @Test
    public void thirdCopyPrintedWhenOn() throws Exception {
        // With the third copy on, one sale leaves two files in the printer directory instead of
        // one.
        ParamsUtils.setString("OTHER_THRID_BILL_SHOW", "true");
        TransActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), TransActivity.class)
                .putExtra("transType", "Sale").putExtra("AMOUNT_KEY", 12.5));
        await(activity, ResultBillFragment.class);
        assertEquals(2, DeviceServiceStandIn.printerDir(RuntimeEnvironment.getApplication()).listFiles().length);
    }

    @Test
    public void aboutShowsTheTerminal() throws Exception {
        TransActivity activity = start("About");
        Fragment about = await(activity, AboutFragment.class);
        String rows = rowsText(about.getView().findViewById(R.id.rv_version));
        // The version list has a row labelled SN; its value is not checked.
        assertTrue(rows, rows.contains("SN="));
        // Confirm on the About screen finishes the activity.
        about.getView().findViewById(R.id.btn_confirm).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsAndUnknownTypes() {
        TransActivity settings = start("Settings");
        // Settings is handed on to another activity by class name, and TransActivity finishes.
        assertEquals("acquire.settings.SettingsActivity",
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());

        TransActivity activity = start("NoSuchType");
        assertTrue(activity.isFinishing());
        // An unknown type finishes at once with a toast that names it.
        assertEquals(activity.getString(R.string.core_trans_unsupported, "NoSuchType"), ShadowToast.getTextOfLatestToast());
    }
}
