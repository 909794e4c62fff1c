/*
 * Drives the LEDs from a bitmask: applyLedMask looks up the LED module, switches on every colour
 * whose on-bit is set in one setState call, then switches off every colour whose off-bit is set. A
 * colour with both bits set ends up off.
 */
package app.peripheral;

import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.led.LEDColor;
import com.newland.nsdk.core.api.common.led.LEDState;
import com.newland.nsdk.core.api.internal.led.LED;
import com.newland.nsdk.core.internal.NSDKModuleManagerImpl;
import com.newland.sdk.emvl3.api.common.util.LoggerUtils;

import java.util.Arrays;

public class LedController {

    private static LED led;
    private static NSDKModuleManagerImpl moduleManager = NSDKModuleManagerImpl.getInstance();

    // Bits 0x40/0x04/0x10/0x01 switch blue/yellow/green/red on, bits 0x80/0x08/0x20/0x02 switch them off
    public static void applyLedMask(int ledMask) {
        led = (LED) moduleManager.getModule("LED");

        // Each pass checks four bits, so four slots suffice; index counts the filled slots, and
        // only that prefix is copied into an exact-length array for setState.
        LEDColor[] leds = new LEDColor[4];
        int index = 0;
        if ((ledMask & 0x40) != 0) {
            leds[index++] = LEDColor.BLUE;
        }
        if ((ledMask & 0x04) != 0) {
            leds[index++] = LEDColor.YELLOW;
        }
        if ((ledMask & 0x10) != 0) {
            leds[index++] = LEDColor.GREEN;
        }
        if ((ledMask & 0x01) != 0) {
            leds[index++] = LEDColor.RED;
        }
        if (0 < index) {
            LEDColor[] ledColors = new LEDColor[index];
            for(int i = 0; i < index; i++){
                ledColors[i] = leds[i];
            }
            try {
                led.setState(ledColors, LEDState.ON);
            } catch (NSDKException e) {
                e.printStackTrace();
                LoggerUtils.d("Led excetion, code:" + e.getMessage());
                // If switching on fails, the off pass is not attempted.
                return;
            }
        }
        // Refilling only clears leftovers; the off pass writes from index 0 and copies just its
        // own prefix. Example: mask 0x42 turns blue on in the first pass and red off here.
        Arrays.fill(leds, LEDColor.BLUE);
        index = 0;
        if ((ledMask & 0x80) != 0) {
            leds[index++] = LEDColor.BLUE;
        }
        if ((ledMask & 0x08) != 0) {
            leds[index++] = LEDColor.YELLOW;
        }
        if ((ledMask & 0x20) != 0) {
            leds[index++] = LEDColor.GREEN;
        }
        if ((ledMask & 0x02) != 0) {
            leds[index++] = LEDColor.RED;
        }
        if (0 < index) {
            LEDColor[] ledColors = new LEDColor[index];
            for(int i = 0; i < index; i++){
                ledColors[i] = leds[i];
            }
            try {
                led.setState(ledColors, LEDState.OFF);
            } catch (NSDKException e) {
                e.printStackTrace();
                LoggerUtils.d("Led excetion, code:" + e.getMessage());
            }
        }
    }
}
