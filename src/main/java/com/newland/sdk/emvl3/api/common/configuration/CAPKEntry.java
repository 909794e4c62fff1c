/*
 * Holds one CAPK record as independent fields read and written through getters and setters. Arrays
 * start at fixed sizes, such as 5 bytes for the RID and 248 for the modulus. Each array setter
 * keeps the caller's array by reference, so sizes and sharing follow the caller. The modulus
 * length lives in its own int and is not tied to the modulus array.
 */
package com.newland.sdk.emvl3.api.common.configuration;

/**
 * CAPK条目
 */
public class CAPKEntry {
    private byte[] rid = new byte[5];
    private int index;
    private byte algorithmIndicator;
    private int pkModulusLen;
    private byte[] modulus = new byte[248];
    private byte[] exponent = new byte[3];
    private byte[] hash = new byte[20];
    private byte hashAlgorithm;
    private byte[] expiredDate = new byte[4];
    private byte[] rfu = new byte[4];

    /************* getter *******************/
    public byte getAlgorithmIndicator() {
        return algorithmIndicator;
    }

    public byte[] getExpiredDate() {
        return expiredDate;
    }

    public byte[] getExponent() {
        return exponent;
    }

    public byte[] getHash() {
        return hash;
    }

    public byte getHashAlgorithm() {
        return hashAlgorithm;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Reads pkModulusLen, while the getter and setter use the name ModuleLen, so search for both
     * names when changing this field.
     */
    public int getModuleLen() {
        return pkModulusLen;
    }

    public byte[] getModulus() {
        return modulus;
    }

    public byte[] getRID() {
        return rid;
    }

    /************* setter *******************/
    public void setAlgorithmIndicator(byte algorithmIndicator) {
        this.algorithmIndicator = algorithmIndicator;
    }

    public void setExpiredDate(byte[] expiredDate) {
        this.expiredDate = expiredDate;
    }

    public void setExponent(byte[] exponent) {
        this.exponent = exponent;
    }

    public void setHash(byte[] hash) {
        this.hash = hash;
    }

    public void setHashAlgorithm(byte hashAlgorithm) {
        this.hashAlgorithm = hashAlgorithm;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setModuleLen(int pkModulusLen) {
        this.pkModulusLen = pkModulusLen;
    }

    public void setModulus(byte[] modulus) {
        this.modulus = modulus;
    }

    public void setRID(byte[] rid) {
        this.rid = rid;
    }
}
