/*
 * Checks how ResultCode sorts host answer codes: 00 and 10 count as approved, 51 as an acquirer
 * decline and not approved, FL as a custom code, and UC not as a decline.
 */
package acquire.core.constant;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The host's answer codes: approved, custom (signature / failure) and declined.
 */
public class ResultCodeTest {

    @Test
    public void approvedCustomAndDeclinedAreApart() {
        assertTrue(ResultCode.isApproved("00"));
        assertTrue(ResultCode.isApproved("10"));
        assertFalse(ResultCode.isAcquirerDeclined("UC"));
        assertTrue(ResultCode.isCustomCode("FL"));
        assertTrue(ResultCode.isAcquirerDeclined("51"));
        assertFalse(ResultCode.isApproved("51"));
    }
}
