/*
 * Holds one AID configuration record as plain fields with getters and setters and no logic between
 * them. The arrays start at fixed sizes of 16, 8 and 50 bytes, but every array setter swaps in the
 * caller's own array, so the length is whatever the caller passed.
 */
package com.newland.sdk.emvl3.api.common.configuration;

/**
 * AID条目
 */
public class AIDEntry {
    private byte[] aid = new byte[16];
    /**
     * Kept apart from the aid array and never checked against it or against 16.
     */
    private int aidLen;
    private int externCheckFlag;
    private int externStrLen;
    private byte[] kernelId = new byte[8];
    private byte transactionType;
    private byte[] externString = new byte[50];

    /*************** getter *****************/
    public byte[] getAid() {
        return aid;
    }

    public int getAidLen() {
        return aidLen;
    }

    public int getExternCheckFlag() {
        return externCheckFlag;
    }

    public int getExternStrLen() {
        return externStrLen;
    }

    public byte[] getExternString() {
        return externString;
    }

    public byte[] getKernelId() {
        return kernelId;
    }

    public byte getTransactionType() {
        return transactionType;
    }

    /*************** setter *****************/
    public void setAid(byte[] aid) {
        this.aid = aid;
    }

    public void setAidLen(int aidLen) {
        this.aidLen = aidLen;
    }

    /**
     * 设置外部校验标志
     *
     * @param externCheckFlag 外部校验标志
     */
    public void setExternCheckFlag(int externCheckFlag) {
        this.externCheckFlag = externCheckFlag;
    }

    public void setExternStrLen(int externStrLen) {
        this.externStrLen = externStrLen;
    }

    public void setExternString(byte[] externString) {
        this.externString = externString;
    }

    public void setKernelId(byte[] kernelId) {
        this.kernelId = kernelId;
    }

    public void setTransactionType(byte transactionType) {
        this.transactionType = transactionType;
    }
}
