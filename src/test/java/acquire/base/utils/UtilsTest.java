/*
 * Plain JUnit without Robolectric, covering the base helpers. TLV packing and parsing round trip,
 * amounts in minor units are formatted and card numbers masked, and track 2 splits and rejoins.
 * Key check values come from the hex key, an HTTP GET runs against a local server started per
 * test, and Locker waits for a result from another thread.
 */
package acquire.base.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.io.IOException;
import java.net.InetSocketAddress;

import acquire.base.utils.card.Track2;
import acquire.base.utils.card.Track2Utils;
import acquire.base.utils.crypto.KcvUtil;
import acquire.base.utils.emv.EmvTlv;
import acquire.base.utils.network.HttpOkHelper;
import acquire.base.utils.thread.Locker;

/**
 * TLV, amounts, card numbers, track 2, key check values, HTTP GET and the waiting lock.
 */
public class UtilsTest {

    @Test
    public void tlvPackThenParse() {
        // Longer than 127 bytes, the most a one-byte BER-TLV length holds, so the round trip
        // covers a longer length field.
        byte[] longValue = new byte[200];
        byte[] data = TlvUtils.newPackTlv()
                .append(0x5A, BytesUtils.str2bcd("411111111111111", 'F', false))
                .append(0x9F8111, new byte[]{0x01})
                .append(0xDF01, longValue)
                .pack();
        // 28 hex digits are 14 bytes: 5A, length 08, the 15 digits packed as BCD and padded with F
        // to 8 bytes, the three-byte tag 9F8111 and its length 01.
        assertEquals("5A08411111111111111F9F811101", StringUtils.hexString(data).substring(0, 28));
        EmvTlv[] list = TlvUtils.getTlvList(data);
        assertEquals(3, list.length);
        assertEquals(0x5A, list[0].getTag());
        assertEquals("411111111111111F", StringUtils.hexString(list[0].getValue()));
        assertEquals(0x9F8111, list[1].getTag());
        assertEquals(0xDF01, list[2].getTag());
        assertArrayEquals(longValue, list[2].getValue());
        // a length past the end of the data
        assertThrows(IllegalArgumentException.class, () -> TlvUtils.getTlvList(new byte[]{0x5A, 0x05, 0x01}));
    }

    @Test
    public void amountsAndCardNumbers() {
        // formatAmount takes minor units: 1500 gives 15.00, and 5 gives 0.05 with a leading zero.
        assertEquals("15.00", FormatUtils.formatAmount(1500));
        assertEquals("0.05", FormatUtils.formatAmount(5));
        assertEquals("$1234.56", FormatUtils.formatAmount(123456, 2, "$"));
        // Masking keeps the first 6 and last 4 digits of 16; a 10-digit number is returned
        // unmasked.
        assertEquals("411111******1111", FormatUtils.maskCardNo("4111111111111111"));
        assertEquals("1234567890", FormatUtils.maskCardNo("1234567890"));
        assertEquals("2026/12/31 23:59:58", FormatUtils.formatTimeStamp("20261231235958"));
        assertEquals("9999.99", StringUtils.doubelToStr(9999.99));
        assertEquals("100", StringUtils.doubelToStr(100.0));
        assertEquals(Long.valueOf(10000), StringUtils.trimLeadingZeros("000000010000"));
        // All zeros give 0.
        assertEquals(Long.valueOf(0), StringUtils.trimLeadingZeros("000"));
    }

    @Test
    public void track2ParseAndPack() {
        // After '=': expiry 2512 as YYMM, service code 101, and the rest, 123, as discretionary
        // data.
        Track2 track2 = Track2Utils.parse("4111111111111111=2512101123");
        assertEquals("4111111111111111", track2.getCardNumber());
        assertEquals("2512", track2.getExpiryDate());
        assertEquals("101", track2.getServiceCode());
        assertEquals("123", track2.getDiscretionaryData());
        assertEquals("4111111111111111D2512101123", Track2Utils.pack(track2, 'D'));
        // No '=' separator, so the string is rejected.
        assertThrows(IllegalArgumentException.class, () -> Track2Utils.parse("4111x2512"));
    }

    @Test
    public void kcvOfDoubleAndSingleLengthKeys() {
        byte[] key = com.newland.rkl.utils.ByteUtils.hex2byte("0123456789ABCDEFFEDCBA9876543210");
        assertEquals("08D7B4", KcvUtil.calculateKcv(key, 6));
        // A key of 5 bytes yields an empty string rather than an exception.
        assertEquals("", KcvUtil.calculateKcv(new byte[5], 6));
    }

    @Test
    public void httpGetGivesTheBodyAndFailsOnAnErrorStatus() throws Exception {
        // Port 0 takes a free port; /ok answers 200 and any other path 404, both with the same
        // body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "params".getBytes();
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/ok") ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            assertEquals("params", new HttpOkHelper(base + "/ok", 5).httpGetString());
            // The 404 carries a body, yet httpGetByte throws, so the status decides.
            assertThrows(IOException.class, () -> new HttpOkHelper(base + "/missing", 5).httpGetByte());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void lockerWaitsForTheResultOrTheTimeout() throws Exception {
        Locker<Boolean> locker = new Locker<>(Boolean.FALSE);
        new Thread(() -> {
            locker.setResult(true);
            locker.wakeUp();
        }).start();
        // Returns when the thread wakes it, well before 10 s, with the result already set.
        locker.waiting(10000);
        assertEquals(Boolean.TRUE, locker.getResult());
        long start = System.currentTimeMillis();
        locker.waiting(100);
        // The earlier wake is not kept: this wait runs its full 100 ms.
        assertTrue(System.currentTimeMillis() - start >= 100);
    }
}
