package com.newland.nsdk.core.api.common.keymanager;

import com.newland.nsdk.core.api.common.crypto.MessageDigestType;

/**
 * Stand-in for the vendor SDK key-derivation parameters (absent from the tree), written from its
 * callers: the function, its digest, salt and info.
 */
public class KDFInfo {

    private KDFType kdfType;
    private MessageDigestType messageDigestType;
    private byte[] salt;
    private byte[] info;

    public KDFType getKDFType() {
        return kdfType;
    }

    public void setKDFType(KDFType kdfType) {
        this.kdfType = kdfType;
    }

    public MessageDigestType getMessageDigestType() {
        return messageDigestType;
    }

    public void setMessageDigestType(MessageDigestType messageDigestType) {
        this.messageDigestType = messageDigestType;
    }

    public byte[] getSalt() {
        return salt;
    }

    public void setSalt(byte[] salt) {
        this.salt = salt;
    }

    public byte[] getInfo() {
        return info;
    }

    public void setInfo(byte[] info) {
        this.info = info;
    }
}
