package com.newland.nsdk.core.api.common.led;

/**
 * Stand-in for the vendor SDK enum LEDState (absent from the tree).
 */
public enum LEDState {
    ON, OFF
}
