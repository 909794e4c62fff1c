package com.newland.sdk.emvl3.internal.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The EMV L3 library reaches the terminal's LEDs through Peripherals: ending a transaction
 * switches them all off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EmvL3ImplTest {

    @Test
    public void terminateTransactionSwitchesLedsOff() {
        assertEquals(0, new EmvL3Impl().terminateTransaction());
        assertTrue(ShadowLog.getLogsForTag("NSDKStandIn").stream()
                .anyMatch(l -> l.msg.equals("LED OFF [BLUE, YELLOW, GREEN, RED]")));
    }
}
