package com.newland.nsdk.core.api.common.led;

/**
 * Stand-in for the vendor SDK enum LEDColor (absent from the tree): the terminal's four LEDs.
 */
public enum LEDColor {
    BLUE, YELLOW, GREEN, RED
}
