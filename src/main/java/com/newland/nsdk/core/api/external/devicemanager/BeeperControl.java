package com.newland.nsdk.core.api.external.devicemanager;

/**
 * Sets when the beeper may sound, from every event down to silent.
 */
public enum BeeperControl {
    /**
     * Beeper sound is on
     */
    NORMAL,
    /**
     * Only key events will sound beepers (no sound on system events)
     */
    KEY_PAD_ONLY,
    /**
     * Turns the beeper off completely
     */
    OFF
}
