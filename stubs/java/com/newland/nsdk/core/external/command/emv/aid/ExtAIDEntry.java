package com.newland.nsdk.core.external.command.emv.aid;

/**
 * Stand-in for the external-reader SDK's AID key (absent from the tree), written from its caller
 * ExtAidImpl: the fields that pick one AID configuration.
 */
public class ExtAIDEntry {

    private byte[] aid;
    private int externCheckFlag;
    private byte[] kernelId;
    private byte transactionType;

    public byte[] getAid() {
        return aid;
    }

    public void setAid(byte[] aid) {
        this.aid = aid;
    }

    public void setExternCheckFlag(int externCheckFlag) {
        this.externCheckFlag = externCheckFlag;
    }

    public byte[] getKernelId() {
        return kernelId;
    }

    public void setKernelId(byte[] kernelId) {
        this.kernelId = kernelId;
    }

    public void setTransactionType(byte transactionType) {
        this.transactionType = transactionType;
    }
}
