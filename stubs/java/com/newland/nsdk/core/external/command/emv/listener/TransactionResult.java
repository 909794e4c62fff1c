/*
 * Immutable outcome; getActualDataLen is worked out from the TLV array and gives 0 when that array
 * is null.
 */
package com.newland.nsdk.core.external.command.emv.listener;

/**
 * Stand-in for the external-reader SDK's transaction outcome (absent from the tree), written
 * from its reader ExtEMVL3Impl.
 */
public class TransactionResult {

    private final int errorCode;
    private final int result;
    private final int cvmStatus;
    private final int tlvDataStatus;
    private final byte[] tlvListData;

    public TransactionResult(int errorCode, int result, int cvmStatus, int tlvDataStatus, byte[] tlvListData) {
        this.errorCode = errorCode;
        this.result = result;
        this.cvmStatus = cvmStatus;
        this.tlvDataStatus = tlvDataStatus;
        this.tlvListData = tlvListData;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getResult() {
        return result;
    }

    public int getCVMStatus() {
        return cvmStatus;
    }

    public int getTLVDataStatus() {
        return tlvDataStatus;
    }

    public int getActualDataLen() {
        return tlvListData == null ? 0 : tlvListData.length;
    }

    public byte[] getTLVListData() {
        return tlvListData;
    }
}
