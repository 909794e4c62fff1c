/*
 * Runs the card transaction types through TransActivity, a local AcquirerHost and a card file read
 * by the device service. The tests check message types and processing codes, the refund limit,
 * offline refund and a full batch, voids, balance, chip-to-stripe fallbacks and keyed entry with
 * PIN. start() keeps only the latest controller, so a test destroys it before starting another,
 * and tearDown destroys what is left and closes the database. presentCard writes the card details
 * that reads will find, and await polls the main looper for a value, since the steps move between
 * threads.
 */
package acquire.core.trans.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import acquire.base.utils.FormatUtils;
import acquire.base.utils.ParamsUtils;
import acquire.base.utils.iso8583.ISO8583;
import acquire.core.R;
import acquire.core.TransActivity;
import acquire.core.bean.PubBean;
import acquire.core.constant.CallerResult;
import acquire.core.fragment.pin.PinFragment;
import acquire.core.fragment.result.ResultBillFragment;
import acquire.core.fragment.result.ResultSimpleFragment;
import acquire.core.online.OnlineCaller;
import acquire.core.tools.DataConverter;
import acquire.core.trans.CardTrans;
import acquire.core.trans.impl.balance.Balance;
import acquire.core.trans.impl.installment.Installment;
import acquire.core.trans.impl.preauth.AuthComplete;
import acquire.core.trans.impl.preauth.PreAuth;
import acquire.core.trans.impl.refund.Refund;
import acquire.core.trans.impl.topup.Topup;
import acquire.core.trans.impl.voids.VoidAuthComplete;
import acquire.core.trans.impl.voids.VoidInstallment;
import acquire.core.trans.impl.voids.VoidPreAuth;
import acquire.core.trans.impl.voids.VoidSale;
import acquire.database.AcquireDatabase;
import acquire.database.AcquireDatabaseTest;
import acquire.database.dao.RecordDao;
import acquire.database.model.Record;
import acquire.stubs.host.AcquirerHost;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorvafen.ysdk.CardFile;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.FileWriter;
import java.util.List;
import java.util.function.Supplier;

/**
 * The card types of the menu: each one's message type and processing code, the refund limit, a
 * void, a balance inquiry, the chip-to-stripe fallbacks and a keyed card through TransActivity
 * against the host and device stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class CardTypesTest {
    /**
     * Controller of the latest activity only; it is set to null once a test has already destroyed
     * it.
     */
    private ActivityController<TransActivity> mController;

    @After
    public void tearDown() throws Exception {
        if (mController != null) {
            // Pause, stop and destroy in lifecycle order.
            mController.pause().stop().destroy();
        }
        AcquireDatabaseTest.closeDatabase();
    }

    /**
     * The amount is passed in major units: 100 becomes the 10000 minor units seen on the refund
     * record.
     */
    private TransActivity start(String transType, double amount) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransActivity.class)
                .putExtra("transType", transType).putExtra("AMOUNT_KEY", amount);
        mController = Robolectric.buildActivity(TransActivity.class, intent).setup();
        return mController.get();
    }

    /** Runs the main looper until the condition holds (the steps hop between threads). */
    private static <T> T await(Supplier<T> condition) throws InterruptedException {
        // 400 rounds of 25 ms each, roughly 10 s of waiting.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = condition.get();
            // Both null and Boolean.FALSE mean not yet, so one helper serves view lookups and
            // yes/no checks; any other value is returned as it is.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    private static Fragment current(TransActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_trans_layout);
    }

    private static String resultText(TransActivity activity) throws InterruptedException {
        Fragment result = await(() -> current(activity) instanceof ResultSimpleFragment ? current(activity) : null);
        return ((TextView) result.requireView().findViewById(R.id.tv_result)).getText().toString();
    }

    @Test
    public void eachTypeSendsItsMessageTypeAndProcessingCode() throws Exception {
        // The About activity is the context each transaction's init receives.
        TransActivity activity = start("About", 0);
        Object[][] types = {
                {new PreAuth(), "0100", "000000"}, {new AuthComplete(), "0220", "000000"},
                {new Refund(), "0200", "200000"}, {new Balance(), "0100", "310000"},
                {new Installment(), "0200", "000000"}, {new Topup(), "0200", "210000"},
                {new VoidSale(), "0200", "020000"}, {new VoidPreAuth(), "0100", "020000"},
                {new VoidAuthComplete(), "0200", "020000"}, {new VoidInstallment(), "0200", "020000"}};
        // Each type runs execute on an empty PubBean, then pack(bean, false) shows what it set;
        // e.g. Balance gives 0100 and 310000, and every type gives currency 840.
        for (Object[] type : types) {
            PubBean bean = new PubBean();
            CardTrans trans = (CardTrans) type[0];
            trans.init(activity, bean);
            trans.execute();
            ISO8583 iso = OnlineCaller.pack(bean, false);
            String name = trans.getClass().getSimpleName();
            assertEquals(name, type[1], iso.getField(0));
            assertEquals(name, type[2], iso.getField(3));
            assertEquals(name, "840", iso.getField(49));
        }
    }

    @Test
    public void refundLimitOfflineRefundAndFullBatch() throws Exception {
        // A limit of 10000 minor units is 100.00; 100.01 is over it, so the result names 100.00
        // and the trace number stays 000500.
        ParamsUtils.setString("BASE_MAX_REFUND_AMOUNT", "10000");
        ParamsUtils.setString("BASE_TRACE_NO", "000500");
        TransActivity activity = start("Refund", 100.01);
        assertTrue(resultText(activity).contains("100.00"));
        assertEquals("000500", ParamsUtils.getString("BASE_TRACE_NO"));
        mController.pause().stop().destroy();

        // offline: approved here, no host listening
        presentCard("entry=swipe\nservice_code=101\npin=");
        // With OFFLINE_REFUND on and COMM_PORT 1, the refund is saved with trace 000500, the
        // number the rejected refund above did not use, and amount 10000.
        ParamsUtils.setString("OFFLINE_REFUND", "true");
        ParamsUtils.setString("COMM_PORT", "1");
        start("Refund", 100);
        RecordDao records = AcquireDatabase.getInstance(RuntimeEnvironment.getApplication()).recordDao();
        List<Record> refunds = await(() -> records.findByTransType("Refund").isEmpty() ? null : records.findByTransType("Refund"));
        assertEquals("000500", refunds.get(0).getTraceNo());
        assertEquals(10000, refunds.get(0).getAmount());
        mController.pause().stop().destroy();

        // With one offline refund already saved and the batch limit at 1, the next refund is
        // turned away as batch full.
        ParamsUtils.setString("BASE_MAX_TRANS_COUNT", "1");
        TransActivity full = start("Refund", 1);
        assertEquals(full.getString(R.string.core_batch_full), resultText(full));
    }

    @Test
    public void voidMarksTheSaleVoidAndCannotBeRepeated() throws Exception {
        // With OTHER_VOID_CARD off, no card is presented; the void finds the sale by its trace
        // number.
        ParamsUtils.setString("OTHER_VOID_CARD", "false");
        ParamsUtils.setString("BASE_TRACE_NO", "000200");
        RecordDao records = AcquireDatabase.getInstance(RuntimeEnvironment.getApplication()).recordDao();
        try (AcquirerHost host = new AcquirerHost(0, 100000)) {
            ParamsUtils.setString("COMM_PORT", String.valueOf(host.getPort()));
            PubBean sale = new PubBean();
            sale.setTransType("Sale");
            sale.setMessageId("0200");
            sale.setProcessCode("000000");
            sale.setAmount(2500);
            sale.setCardNo("4761739001010119");
            sale.setExpDate("3012");
            sale.setEntryMode(1);
            sale.setTrack2("4761739001010119=3012101");
            sale.setMid("900890089008900");
            sale.setTid("90080005");
            sale.setBatchNo("000001");
            sale.setCurrencyCode("840");
            // The sale goes straight through OnlineCaller and is saved by hand, so the void has a
            // sale with trace 000200 to find.
            assertEquals(CallerResult.OK, new OnlineCaller().call(sale));
            records.insert(DataConverter.pubBeanToRecord(sale));

            // The typed trace 200 finds the sale stored as 000200.
            voidTrace(start("VoidSale", 0), "200");
            List<Record> voids = await(() -> records.findByTransType("VoidSale").isEmpty() ? null : records.findByTransType("VoidSale"));
            assertEquals("000200", voids.get(0).getOrigTraceNo());
            assertEquals(2500, voids.get(0).getAmount());
            assertEquals("00", voids.get(0).getResponseCode());
            // The original's status may change after the void record appears, so it is polled
            // until it leaves STATUS_NORMAL and must then be STATUS_VOIDED.
            assertEquals(OriginalTrans.STATUS_VOIDED, (int) await(() -> {
                int status = records.findByTraceNo("000200").get(0).getStatus();
                return status == OriginalTrans.STATUS_NORMAL ? null : status;
            }));
            TransActivity activity = mController.get();
            await(() -> current(activity) instanceof ResultBillFragment);
            // Done on the bill screen finishes the activity.
            activity.findViewById(R.id.btn_done).performClick();
            assertTrue(activity.isFinishing());
            mController.pause().stop().destroy();

            TransActivity again = start("VoidSale", 0);
            // A second void of the same sale stops at the already-voided result, adds no VoidSale
            // record, and the activity stays open on that screen.
            voidTrace(again, "000200");
            assertEquals(again.getString(R.string.core_orig_already_voided), resultText(again));
            assertEquals(1, records.findByTransType("VoidSale").size());
            assertFalse(again.isFinishing());
        }
    }

    @Test
    public void balanceShowsWhatTheHostReturns() throws Exception {
        // A chip card with PIN 1234.
        presentCard("entry=chip\nservice_code=201\npin=1234");
        try (AcquirerHost host = new AcquirerHost(0, 123456)) {
            ParamsUtils.setString("COMM_PORT", String.valueOf(host.getPort()));
            TransActivity activity = start("Balance", 0);
            // The host was built with 123456, and the result line ends with that amount as
            // FormatUtils formats it.
            assertTrue(resultText(activity).endsWith(FormatUtils.formatAmount(123456)));
        }
    }

    @Test
    public void swipedChipCardIsAFallbackOnlyWhenAllowed() throws Exception {
        // A card whose service code starts with 2, marking a chip card, read by swipe.
        presentCard("entry=swipe\nservice_code=201\npin=");
        try (AcquirerHost host = new AcquirerHost(0, 100000)) {
            ParamsUtils.setString("COMM_PORT", String.valueOf(host.getPort()));
            // With fallback off, the swipe is refused and the result asks for the chip.
            ParamsUtils.setString("CHIP_MSR_FALLBACK", "false");
            TransActivity refused = start("PreAuth", 10);
            assertEquals(refused.getString(R.string.core_card_use_chip), resultText(refused));
            mController.pause().stop().destroy();

            ParamsUtils.setString("CHIP_MSR_FALLBACK", "true");
            start("PreAuth", 10);
            RecordDao records = AcquireDatabase.getInstance(RuntimeEnvironment.getApplication()).recordDao();
            List<Record> preAuths = await(() -> records.findByTransType("PreAuth").isEmpty() ? null : records.findByTransType("PreAuth"));
            // With fallback on, the same swipe is approved and the pre-auth record keeps field 22
            // as 801.
            assertEquals("801", preAuths.get(0).getField22());
        }
    }

    @Test
    public void failingChipOffersTheStripeWhenItsSwitchIsOn() throws Exception {
        ParamsUtils.setString("CHIP_MSR_FALLBACK", "false");
        try (AcquirerHost host = new AcquirerHost(0, 100000)) {
            ParamsUtils.setString("COMM_PORT", String.valueOf(host.getPort()));
            // Each chip error has its own switch: tech uses CHIP_MSR_TECH_FALLBACK, scheme uses
            // CHIP_MSR_SCHEME_FALLBACK; off fails the read, on lets the same card go through.
            for (String error : new String[]{"tech", "scheme"}) {
                String key = error.equals("tech") ? "CHIP_MSR_TECH_FALLBACK" : "CHIP_MSR_SCHEME_FALLBACK";
                presentCard("entry=chip\nservice_code=201\npin=\nchip_error=" + error);
                ParamsUtils.setString(key, "false");
                TransActivity refused = start("PreAuth", 10);
                assertEquals(error, refused.getString(R.string.core_card_read_fail), resultText(refused));
                mController.pause().stop().destroy();

                ParamsUtils.setString(key, "true");
                TransActivity approved = start("PreAuth", 10);
                await(() -> current(approved) instanceof ResultBillFragment);
                mController.pause().stop().destroy();
                // Already destroyed above, so tearDown must not destroy it again.
                mController = null;
            }
        }
        List<Record> preAuths = AcquireDatabase.getInstance(RuntimeEnvironment.getApplication()).recordDao().findByTransType("PreAuth");
        // One approved pre-auth per error, both stored as fallbacks with 801.
        assertEquals(2, preAuths.size());
        assertEquals("801", preAuths.get(0).getField22());
        assertEquals("801", preAuths.get(1).getField22());
    }

    @Test
    public void keyedCardAsksThePinWhenPinForManual() throws Exception {
        // No card is presented, so the manual entry button is used.
        presentCard("entry=none");
        ParamsUtils.setString("PIN_FOR_MANUAL", "true");
        try (AcquirerHost host = new AcquirerHost(0, 100000)) {
            ParamsUtils.setString("COMM_PORT", String.valueOf(host.getPort()));
            TransActivity activity = start("Topup", 10);
            // await returns the button once it exists, and it is clicked.
            await(() -> activity.<View>findViewById(R.id.manual)).performClick();
            await(() -> activity.findViewById(R.id.et_card_no));
            // Card number and expiry are each typed and ended with enter, then the PIN screen
            // follows.
            press(activity, "4761739001010119");
            press(activity, "3012");
            await(() -> current(activity) instanceof PinFragment);
            press(activity, "1234");
            RecordDao records = AcquireDatabase.getInstance(RuntimeEnvironment.getApplication()).recordDao();
            List<Record> topups = await(() -> records.findByTransType("Topup").isEmpty() ? null : records.findByTransType("Topup"));
            // The keyed record keeps field 22 as 011 and is not marked PIN-free.
            assertEquals("011", topups.get(0).getField22());
            assertFalse(topups.get(0).isFreePin());
        }
    }

    /** Digits on the visible keyboard, then enter. */
    private static void press(TransActivity activity, String digits) {
        int[] keys = {R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9};
        for (char digit : digits.toCharArray()) {
            // digit - '0' turns '7' into index 7, the id of key7; only the characters 0 to 9 map
            // to a key.
            activity.findViewById(keys[digit - '0']).performClick();
        }
        activity.findViewById(R.id.keyEnter).performClick();
    }

    private static void presentCard(String lines) throws Exception {
        try (FileWriter out = new FileWriter(CardFile.file(RuntimeEnvironment.getApplication()))) {
            // Every card gets the same PAN, expiry and AID after the test's own lines.
            out.write(lines + "\npan=4761739001010119\nexpiry=3012\naid=A0000000031010\n");
        }
    }

    private static void voidTrace(TransActivity activity, String trace) throws InterruptedException {
        // Waits for the trace input field to exist before its text is set.
        TextView input = await(() -> activity.findViewById(R.id.et_input_info));
        input.setText(trace);
        assertNotNull(activity.findViewById(R.id.tv_done));
        activity.findViewById(R.id.tv_done).performClick();
    }
}
