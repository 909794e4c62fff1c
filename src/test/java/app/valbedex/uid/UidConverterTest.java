package app.valbedex.uid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.newland.nsdk.rfic.RFICCardException;

import org.junit.Test;

/**
 * Card UIDs are normalised to four bytes: a 7-byte UID keeps its last four, other lengths fail.
 */
public class UidConverterTest {

    @Test
    public void sevenByteUidKeepsLastFourFourByteUidStays() throws Exception {
        byte[] four = {1, 2, 3, 4};
        assertArrayEquals(new byte[]{4, 5, 6, 7}, UidConverter.normalizeUid(new byte[]{1, 2, 3, 4, 5, 6, 7}));
        assertArrayEquals(four, UidConverter.normalizeUid(four));
    }

    @Test
    public void otherLengthsAreRejected() {
        RFICCardException e = assertThrows(RFICCardException.class,
                () -> UidConverter.normalizeUid(new byte[]{1, 2, 3, 4, 5}));
        assertEquals(-6, e.getCode());
    }
}
