/*
 * Calls LedController and BeepHelper and compares the messages logged under the NSDKStandIn tag,
 * in order, with the expected lists. For each mask tested, the ON call is logged before the OFF
 * call.
 */
package app.peripheral;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/**
 * LED masks and the double beep reach the device's LED and beeper modules (stand-ins that log).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PeripheralsTest {

    @Before
    public void clearLog() {
        // Empties the log so each test's expected list covers only its own calls.
        ShadowLog.clear();
    }

    private static List<String> deviceLog() {
        return ShadowLog.getLogsForTag("NSDKStandIn").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void onBitsLightInOneCallOffBitsSwitchOffAfter() {
        // 0x55 sets bits 0, 2, 4 and 6 and switches every colour on; 0xAA sets the odd bits and
        // switches them all off.
        LedController.applyLedMask(0x55);
        LedController.applyLedMask(0xAA);
        assertEquals(List.of("LED ON [BLUE, YELLOW, GREEN, RED]", "LED OFF [BLUE, YELLOW, GREEN, RED]"), deviceLog());
    }

    @Test
    public void bothBitsOfAColourEndOffAndNoBitsDoNothing() {
        // 0x30 sets both green bits, so green is switched on and then off and ends off; the 0x00
        // mask that follows logs nothing.
        LedController.applyLedMask(0x30);
        LedController.applyLedMask(0x00);
        LedController.applyLedMask(0x09);
        assertEquals(List.of("LED ON [GREEN]", "LED OFF [GREEN]", "LED ON [RED]", "LED OFF [YELLOW]"), deviceLog());
    }

    @Test
    public void beepDoubleBeepsTwice() {
        BeepHelper.beepDouble();
        assertEquals(List.of("beep 750 ms, delay 200", "beep 750 ms, delay 200"), deviceLog());
    }
}
