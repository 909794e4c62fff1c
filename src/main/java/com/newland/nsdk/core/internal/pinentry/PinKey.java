package com.newland.nsdk.core.internal.pinentry;

public enum PinKey {
    /**
     * pin key.
     */
    PIN,

    /**
     * backspace key.
     */
    BACKSPACE,

    /**
     * clear key
     */
    CLEAR,

    /**
     * enter key
     */
    ENTER,

    /**
     * esc key
     */
    ESC,

    NULL,

    /**
     * The lone semicolon ends the constant list, so fields or methods could follow the constants.
     */
    ;
}
