package com.newland.nsdk.core.api.internal.led;

import com.newland.nsdk.core.api.common.Module;
import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.led.LEDColor;
import com.newland.nsdk.core.api.common.led.LEDState;

/**
 * The LED module interface.
 *
 */
public interface LED extends Module {
    /**
     * Start blinking LED with the specified colors
     * @param colors LED colors.
     * @param onTime The led will be on when it's time to blink.
     * @param offTime The led will be off when it's time to blink.
     * @throws NSDKException If the operation failed.
     */
    public void blink(LEDColor[] colors, int onTime, int offTime) throws NSDKException;

    /**
     * Set the state of the specified LEDs.
     *
     * @param colors
     *          LED colors for setting state.
     * @param state
     *          LED state.
     * @throws NSDKException
     *          If failed to set the state of the specified LEDs.
     */
    void setState(LEDColor[] colors, LEDState state) throws NSDKException;

    /**
     * Set the state of the LEDs.
     * @param leds
     *          LED state information.
     * @throws NSDKException
     *          If failed to set the state of the specified LEDs.
     */
    void setState(LEDLight[] leds) throws NSDKException;
}
