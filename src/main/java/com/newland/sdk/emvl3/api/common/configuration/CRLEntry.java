/*
 * Holds one CRL record: an RID, an int index, and 3-byte csn and rfu arrays, each exposed by a
 * getter and setter. Setters keep the caller's array reference rather than copying into the
 * preallocated arrays.
 */
package com.newland.sdk.emvl3.api.common.configuration;

/**
 * CRL条目
 */
public class CRLEntry {
    private byte[] rid = new byte[5];
    private int index;
    private byte[] csn = new byte[3];
    private byte[] rfu = new byte[3];

    /********* getter *************/
    public byte[] getCsn() {
        return csn;
    }

    public int getIndex() {
        return index;
    }

    public byte[] getRfu() {
        return rfu;
    }

    public byte[] getRid() {
        return rid;
    }

    /********* setter *************/
    public void setCsn(byte[] csn) {
        this.csn = csn;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setRfu(byte[] rfu) {
        this.rfu = rfu;
    }

    public void setRid(byte[] rid) {
        this.rid = rid;
    }
}
