package org.jpos.iso;

/**
 * Stand-in for jPOS's ISOPackager (jPOS is not used here): turns an {@link ISOMsg} into bytes and
 * back.
 */
public interface ISOPackager {

    byte[] pack(ISOMsg msg) throws ISOException;

    /**
     * Reads one message from the start of {@code data} into {@code msg}; returns the bytes used.
     */
    int unpack(ISOMsg msg, byte[] data) throws ISOException;
}
