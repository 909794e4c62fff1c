/*
 * Checks OnlineCaller from two sides. pack must map a sale PubBean onto ISO 8583 fields, and leave
 * out the card-only fields when building a reversal. call must keep a reversal record when no
 * answer arrives, move the trace number on, and clear a kept reversal before the next request goes
 * out. The reversal test walks one caller through a closed port, a port out of range and a local
 * AcquirerHost whose limit makes the third sale decline; the database is closed after each test.
 */
package acquire.core.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import acquire.base.utils.ParamsUtils;
import acquire.base.utils.iso8583.ISO8583;
import acquire.core.bean.PubBean;
import acquire.core.constant.CallerResult;
import acquire.database.AcquireDatabaseTest;
import acquire.database.model.ReversalData;
import acquire.database.service.impl.ReversalDataServiceImpl;
import acquire.stubs.host.AcquirerHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

/**
 * The ISO 8583 request of a sale, and the reversal rule: kept while no answer came, sent before
 * the next request.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineCallerTest {

    /**
     * A complete sale with fixed values, so every packed field can be compared with a literal; the
     * amount is in minor units.
     */
    private static PubBean sale(long amount) {
        PubBean bean = new PubBean();
        bean.setTransType("Sale");
        bean.setMessageId("0200");
        bean.setProcessCode("000000");
        bean.setServerCode("00");
        bean.setAmount(amount);
        bean.setCardNo("4111111111111111");
        bean.setTrack2("4111111111111111=3012101123456");
        bean.setExpDate("3012");
        bean.setEntryMode(1);
        bean.setPinBlock(new byte[]{1, 2, 3, 4, 5, 6, 7, 8});
        bean.setMid("900890089008900");
        bean.setTid("90080005");
        bean.setBatchNo("000001");
        bean.setCurrencyCode("840");
        bean.setDate("20261216");
        bean.setTime("142530");
        bean.setTraceNo("000042");
        return bean;
    }

    @After
    public void tearDown() throws Exception {
        AcquireDatabaseTest.closeDatabase();
    }

    @Test
    public void saleRequestFields() throws Exception {
        ISO8583 iso = ISO8583.getDefault();
        // Packing to bytes and unpacking again checks the encoded form, not just the values set in
        // memory.
        iso.unpack(OnlineCaller.pack(sale(1500), false).pack());
        assertEquals("0200", iso.getField(0));
        assertEquals("4111111111111111", iso.getField(2));
        assertEquals("000000", iso.getField(3));
        // Field 4 is the amount as 12 zero-padded digits: 1500 becomes 000000001500.
        assertEquals("000000001500", iso.getField(4));
        assertEquals("000042", iso.getField(11));
        assertEquals("142530", iso.getField(12));
        // Field 12 is the time as hhmmss and field 13 the month and day taken from the date.
        assertEquals("1216", iso.getField(13));
        // The separator in track 2 is compared as 'D' whichever of '=' or 'D' comes back.
        assertEquals("4111111111111111D3012101123456", iso.getField(35).replace('=', 'D'));
        assertEquals("90080005", iso.getField(41));
        assertEquals("900890089008900", iso.getField(42));
        assertEquals("840", iso.getField(49));
        // Field 52 is the PIN block bytes as hex: bytes 1 to 8 give 0102030405060708.
        assertEquals("0102030405060708", iso.getField(52));
        assertEquals("000001", iso.getField(62));
        // Field 56 carries text with a quoted SN key; the value itself is not checked.
        assertTrue(iso.getField(56), iso.getField(56).contains("\"SN\""));

        // Built with the reversal flag, without unpacking: track 2, PIN block and field 56 are all
        // left out.
        ISO8583 reversal = OnlineCaller.pack(sale(1500), true);
        assertNull(reversal.getField(35));
        assertNull(reversal.getField(52));
        assertNull(reversal.getField(56));
    }

    @Test
    public void reversalKeptUntilAnswered() throws Exception {
        ParamsUtils.setString("COMM_SERVER_ADDRESS", "127.0.0.1");
        ParamsUtils.setString("COMM_TIMEOUT", "5");
        ParamsUtils.setString("BASE_TRACE_NO", "000100");
        OnlineCaller caller = new OnlineCaller();
        ReversalDataServiceImpl reversals = new ReversalDataServiceImpl();

        // unreachable host: the sale's reversal stays
        int closedPort;
        // A socket on port 0 is opened and closed at once, giving a free port with nothing
        // listening.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        ParamsUtils.setString("COMM_PORT", String.valueOf(closedPort));
        assertEquals(CallerResult.FAIL_NET_CONNECT, caller.call(sale(800)));
        ReversalData kept = reversals.getReverseRecord();
        assertNotNull(kept);
        // The kept reversal holds the trace of the failed request, and BASE_TRACE_NO still moved
        // from 000100 to 000101.
        assertEquals("000100", kept.getTraceNo());
        assertEquals("000101", ParamsUtils.getString("BASE_TRACE_NO"));
        // a port the socket cannot take ends the same way
        ParamsUtils.setString("COMM_PORT", "70000");
        assertEquals(CallerResult.FAIL_NET_CONNECT, caller.call(sale(800)));

        // Limit 1000 is 10.00, and each sale here is 800; the first call succeeds and afterwards
        // no reversal is left.
        try (AcquirerHost host = new AcquirerHost(0, 1000)) {
            ParamsUtils.setString("COMM_PORT", String.valueOf(host.getPort()));
            PubBean first = sale(800);
            assertEquals(CallerResult.OK, caller.call(first));
            assertEquals("00", first.getResultCode());
            assertNull(reversals.getReverseRecord());

            // the host's approval is kept for reversal (e.g. the card refused it): the next
            // request reverses it first, so the host's limit of 10.00 has room for 8.00 again
            caller.keepReversal(first);
            PubBean second = sale(800);
            assertEquals(CallerResult.OK, caller.call(second));
            assertEquals("00", second.getResultCode());
            // An approval fills the auth code and a reference number of 12 characters.
            assertNotNull(second.getAuthCode());
            assertEquals(12, second.getReferNo().length());
            assertNull(reversals.getReverseRecord());

            // The second 8.00 was not reversed, so 8.00 + 8.00 = 16.00 exceeds 10.00 and the host
            // answers 51.
            PubBean third = sale(800);
            caller.call(third);
            assertEquals("51", third.getResultCode());
        }
    }
}
