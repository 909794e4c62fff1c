package org.jpos.iso;

/**
 * Stand-in for jPOS's ISOException (jPOS is not used here): a message that can't be packed or
 * unpacked.
 */
public class ISOException extends Exception {

    public ISOException(String message) {
        super(message);
    }
}
