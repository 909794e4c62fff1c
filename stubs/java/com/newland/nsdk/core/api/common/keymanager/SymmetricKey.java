package com.newland.nsdk.core.api.common.keymanager;

/**
 * Stand-in for the vendor SDK description of a symmetric key (absent from the tree), written
 * from its callers: a {@link Key} with its algorithm and usage.
 */
public class SymmetricKey extends Key {

    private KeyType keyType;
    private KeyUsage keyUsage;

    public KeyType getKeyType() {
        return keyType;
    }

    public void setKeyType(KeyType keyType) {
        this.keyType = keyType;
    }

    public KeyUsage getKeyUsage() {
        return keyUsage;
    }

    public void setKeyUsage(KeyUsage keyUsage) {
        this.keyUsage = keyUsage;
    }
}
