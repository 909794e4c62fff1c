package com.newland.nsdk.core.api.common.keymanager;

/**
 * Stand-in for the vendor SDK description of an asymmetric key (absent from the tree), written
 * from its callers: a {@link Key} with its algorithm and usage.
 */
public class AsymmetricKey extends Key {

    private AsymKeyType keyType;
    private AsymKeyUsage keyUsage;

    public AsymKeyType getKeyType() {
        return keyType;
    }

    public void setKeyType(AsymKeyType keyType) {
        this.keyType = keyType;
    }

    public AsymKeyUsage getKeyUsage() {
        return keyUsage;
    }

    public void setKeyUsage(AsymKeyUsage keyUsage) {
        this.keyUsage = keyUsage;
    }
}
