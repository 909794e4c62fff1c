/*
 * Stand-in for the terminal's YSDK device service API: com.dorvafen.yapi.emv.EmvCapk, a data type
 * written from its callers in acquire.sdk.
 */
package com.dorvafen.yapi.emv;

/**
 * A CA public key held by the EMV kernel, as the TLV it was added with.
 */
public class EmvCapk {
    private final byte[] tlv;

    public EmvCapk(byte[] tlv) {
        this.tlv = tlv;
    }

    public byte[] getTlv() {
        return tlv;
    }
}
