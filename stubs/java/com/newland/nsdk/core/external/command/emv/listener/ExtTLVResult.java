package com.newland.nsdk.core.external.command.emv.listener;

/**
 * Stand-in for the external-reader SDK's data answer (absent from the tree): a status, the
 * length of the data and the data.
 */
public class ExtTLVResult {

    private final int dataStatus;
    private final byte[] data;

    public ExtTLVResult(int dataStatus, byte[] data) {
        this.dataStatus = dataStatus;
        this.data = data;
    }

    public int getDataStatus() {
        return dataStatus;
    }

    public int getActualDataLen() {
        return data == null ? 0 : data.length;
    }

    public byte[] getData() {
        return data;
    }
}
