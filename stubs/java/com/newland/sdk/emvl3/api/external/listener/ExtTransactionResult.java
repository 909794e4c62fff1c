package com.newland.sdk.emvl3.api.external.listener;

/**
 * Stand-in for the EMV L3 library's transaction outcome (absent from the tree), written from its
 * caller ExtEMVL3Impl, which fills it for ExtTransResultListener.
 */
public class ExtTransactionResult {

    private int errorCode;
    private int result;
    private int cvmStatus;
    private int tlvDataStatus;
    private int actualDataLen;
    private byte[] tlvListData;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getCVMStatus() {
        return cvmStatus;
    }

    public void setCVMStatus(int cvmStatus) {
        this.cvmStatus = cvmStatus;
    }

    public int getTLVDataStatus() {
        return tlvDataStatus;
    }

    public void setTLVDataStatus(int tlvDataStatus) {
        this.tlvDataStatus = tlvDataStatus;
    }

    public int getActualDataLen() {
        return actualDataLen;
    }

    public void setActualDataLen(int actualDataLen) {
        this.actualDataLen = actualDataLen;
    }

    public byte[] getTLVListData() {
        return tlvListData;
    }

    public void setTLVListData(byte[] tlvListData) {
        this.tlvListData = tlvListData;
    }
}
