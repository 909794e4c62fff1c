package com.newland.nsdk.core.api.internal.emvl2.type;

/**
 * CRL信息结构体
 *
 */
public class crlEntry {
    /**
     * RID
     */
    public byte rid[] = new byte[5];
    /**
     * CAPK index
     */
    public int  capkIndex;
    /**
     * CSN
     */
    public byte csn[] = new byte[3];
}
