/*
 * Checks TransUtils. getName maps a type to its menu name and returns an unknown type unchanged.
 * getParamsKey maps each type to the switch parameter of its family, so voids, completions and QR
 * refunds share their family's key, while Settings and null have none.
 */
package acquire.core.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The menu's names and the support switches that hide its items.
 */
@RunWith(RobolectricTestRunner.class)
public class TransUtilsTest {

    @Test
    public void namesAndSwitches() {
        assertEquals("Sale", TransUtils.getName("Sale"));
        assertEquals("Void Sale", TransUtils.getName("VoidSale"));
        assertEquals("NoSuchType", TransUtils.getName("NoSuchType"));

        assertEquals("TRANS_SALE", TransUtils.getParamsKey("Sale"));
        assertEquals("TRANS_VOID", TransUtils.getParamsKey("VoidInstallment"));
        assertEquals("TRANS_PREAUTH", TransUtils.getParamsKey("AuthComplete"));
        assertEquals("TRANS_MOBILE_PAY", TransUtils.getParamsKey("QrCode"));
        assertEquals("TRANS_REFUND", TransUtils.getParamsKey("QrRefund"));
        assertNull(TransUtils.getParamsKey("Settings"));
        assertNull(TransUtils.getParamsKey(null));
    }
}
