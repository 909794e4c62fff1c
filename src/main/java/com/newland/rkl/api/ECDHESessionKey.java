/*
 * Holds the details of one session key from ECDHE negotiation: type, usage, length, a single-byte
 * id and the check value bytes. An instance is the first argument of
 * NewlandAPIV2.generateECHDESessionKey.
 */
package com.newland.rkl.api;

/**
 * ECDHE协商产生的会话密钥信息
 *
 */
public class ECDHESessionKey {
    private int skType;
    private int skUsage;
    /**
     * The setter and getter share the array reference with the caller, and nothing is copied.
     */
    private byte[] kcv;
    private int skLen;
    private byte skId;

    public byte[] getKCV() {
        return kcv;
    }

    public byte getSKID() {
        return skId;
    }

    public int getSKLen() {
        return skLen;
    }

    public int getSKType() {
        return skType;
    }

    public int getSKUsage() {
        return skUsage;
    }

    public void setKCV(byte[] kcv) {
        this.kcv = kcv;
    }

    public void setSKID(byte skId) {
        this.skId = skId;
    }

    public void setSKLen(int skLen) {
        this.skLen = skLen;
    }

    public void setSKType(int skType) {
        this.skType = skType;
    }

    public void setSKUsage(int skUsage) {
        this.skUsage = skUsage;
    }
}
