package com.newland.nsdk.core.api.common.keymanager;

/**
 * Stand-in for the vendor SDK base of key descriptions (absent from the tree), written from its
 * callers: a key's slot id, its length and, when loaded in the clear, its data.
 */
public class Key {

    private byte keyID;
    private int keyLen;
    private byte[] keyData;

    public byte getKeyID() {
        return keyID;
    }

    public void setKeyID(byte keyID) {
        this.keyID = keyID;
    }

    public int getKeyLen() {
        return keyLen;
    }

    public void setKeyLen(int keyLen) {
        this.keyLen = keyLen;
    }

    public byte[] getKeyData() {
        return keyData;
    }

    public void setKeyData(byte[] keyData) {
        this.keyData = keyData;
    }
}
