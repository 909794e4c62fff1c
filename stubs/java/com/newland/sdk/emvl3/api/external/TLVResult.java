package com.newland.sdk.emvl3.api.external;

/**
 * Stand-in for the EMV L3 library's data answer (absent from the tree), written from its caller
 * ExtEMVL3Impl: a status, the data length and the data.
 */
public class TLVResult {

    private int dataStatus;
    private int actualDataLen;
    private byte[] data;

    public int getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(int dataStatus) {
        this.dataStatus = dataStatus;
    }

    public int getActualDataLen() {
        return actualDataLen;
    }

    public void setActualDataLen(int actualDataLen) {
        this.actualDataLen = actualDataLen;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
