/*
 * Plain holder: each setter keeps the array it is given, uncopied, and ExternalCapkModule files
 * every entry under its RID and index as they stand when it is loaded.
 */
package com.newland.nsdk.core.external.command.emv.capk;

/**
 * Stand-in for the external-reader SDK's CA public key entry (absent from the tree), written
 * from its caller ExtCapkImpl.
 */
public class ExtCapkEntry {

    private byte[] rid;
    private int index;
    private byte[] modulus;
    private byte[] exponent;
    private byte[] hash;
    private byte[] expiredDate;
    private byte hashAlgorithm;
    private byte algorithmIndicator;

    public byte[] getRid() {
        return rid;
    }

    public void setRid(byte[] rid) {
        this.rid = rid;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public byte[] getModulus() {
        return modulus;
    }

    public void setModulus(byte[] modulus) {
        this.modulus = modulus;
    }

    public byte[] getExponent() {
        return exponent;
    }

    public void setExponent(byte[] exponent) {
        this.exponent = exponent;
    }

    public byte[] getHash() {
        return hash;
    }

    public void setHash(byte[] hash) {
        this.hash = hash;
    }

    public byte[] getExpiredDate() {
        return expiredDate;
    }

    public void setExpiredDate(byte[] expiredDate) {
        this.expiredDate = expiredDate;
    }

    public byte getHashAlgorithm() {
        return hashAlgorithm;
    }

    public void setHashAlgorithm(byte hashAlgorithm) {
        this.hashAlgorithm = hashAlgorithm;
    }

    public byte getAlgorithmIndicator() {
        return algorithmIndicator;
    }

    public void setAlgorithmIndicator(byte algorithmIndicator) {
        this.algorithmIndicator = algorithmIndicator;
    }
}
