/*
 * Packs a 0200 sale, then unpacks it with a second instance and compares each field, so both
 * directions follow the same table. It also checks that fixed fields are padded, that variable
 * ones keep their value, and that bad values make pack throw. initPack must run before setField.
 */
package acquire.base.utils.iso8583;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import acquire.base.utils.StringUtils;

/**
 * A 0200 sale with the fields acquire.app.TestDirectMessageSender sets packs and unpacks by the
 * table of 8583.xml.
 */
@RunWith(RobolectricTestRunner.class)
public class ISO8583Test {
    /**
     * Field number and value pairs, with 0 as the MTI; each fixed field is given at its full
     * length.
     */
    private static final String[][] SALE = {
            {"0", "0200"}, {"2", "4111111111111111"}, {"3", "000000"}, {"4", "000000001500"},
            {"11", "123456"}, {"12", "235959"}, {"13", "1231"}, {"14", "2512"}, {"22", "012"},
            {"25", "00"}, {"41", "12345678"}, {"42", "900890089008900"}, {"49", "840"}, {"62", "000001"}};

    @Test
    public void saleRoundTrip() throws Exception {
        ISO8583 iso = ISO8583.getDefault();
        iso.initPack();
        for (String[] f : SALE) {
            iso.setField(Integer.parseInt(f[0]), f[1]);
        }
        byte[] packed = iso.pack();
        // MTI in BCD, then the bitmap: fields 2 3 4 / 11 12 13 14 / 22 / 25 / 41 42 / 49 / 62
        assertEquals("0200703C048000C08004", StringUtils.hexString(packed).substring(0, 20));

        ISO8583 read = ISO8583.getDefault();
        read.unpack(packed);
        for (String[] f : SALE) {
            assertEquals("field " + f[0], f[1], read.getField(Integer.parseInt(f[0])));
        }
        // Field 35 was never set, so it is absent after unpacking.
        assertNull(read.getField(35));
    }

    @Test
    public void shortValuesArePaddedAndBadOnesRejected() throws Exception {
        ISO8583 iso = ISO8583.getDefault();
        iso.initPack();
        iso.setField(0, "0400");
        iso.setField(4, "1500");
        iso.setField(41, "T1");
        iso.setField(35, "4111111111111111=2512101");
        iso.setField(55, "9F02060000000015005A0841111111111111");
        ISO8583 read = ISO8583.getDefault();
        read.unpack(iso.pack());
        // Numeric field 4 is padded on the left with zeros to 12 digits; field 41 is padded on the
        // right with spaces to 8 characters.
        assertEquals("000000001500", read.getField(4));
        assertEquals("T1      ", read.getField(41));
        // Variable-length fields 35 and 55 come back as set.
        assertEquals("4111111111111111=2512101", read.getField(35));
        assertEquals("9F02060000000015005A0841111111111111", read.getField(55));

        iso.setField(13, "235959"); // six digits in the MMDD field
        assertThrows(IllegalArgumentException.class, iso::pack);
        iso.setField(13, "12AB");
        assertThrows(IllegalArgumentException.class, iso::pack);
        // Clearing field 13 leaves field 100, above 64, as the only cause of the last failure.
        iso.setField(13, null);
        iso.setField(100, "1");
        assertThrows(IllegalArgumentException.class, iso::pack);
    }
}
