package com.newland.sdk.emvl3.internal.transaction;

/**
 * The EMV L3 library's access to the terminal's LEDs and beeper (absent from the tree), written
 * from its callers: EmvL3Impl names the classes (Peripherals.LedController, BeepHelper),
 * TransactionProcessor the instances (Peripherals.led, beeper); both hand on to
 * app.peripheral.LedController and BeepHelper.
 */
final class Peripherals {

    static final class LedController extends app.peripheral.LedController {
    }

    static final class BeepHelper extends app.peripheral.BeepHelper {
    }

    static final LedController led = new LedController();
    static final BeepHelper beeper = new BeepHelper();

    private Peripherals() {
    }
}
