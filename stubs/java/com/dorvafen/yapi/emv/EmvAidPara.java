/*
 * Stand-in for the terminal's YSDK device service API: com.dorvafen.yapi.emv.EmvAidPara, a data type
 * written from its callers in acquire.sdk.
 */
package com.dorvafen.yapi.emv;

/**
 * An AID parameter set held by the EMV kernel, as the TLV it was added with.
 */
public class EmvAidPara {
    private final byte[] tlv;

    public EmvAidPara(byte[] tlv) {
        this.tlv = tlv;
    }

    public byte[] getTlv() {
        return tlv;
    }
}
