package com.newland.nsdk.core.api.internal.ecdhe;

import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.keymanager.ECCType;
import com.newland.nsdk.core.api.common.keymanager.KDFInfo;
import com.newland.nsdk.core.api.common.keymanager.SymmetricKey;

/**
 * Stand-in for the vendor SDK's ECDHE key agreement interface (absent from the tree), written
 * from its callers: make a key pair on a curve, then derive a session key into the key store from
 * the host's public key.
 */
public interface ECDHE {

    void init() throws NSDKException;

    void release() throws NSDKException;

    byte[] generateKeyPair(ECCType type) throws NSDKException;

    void generateSessionKey(SymmetricKey target, KDFInfo kdfInfo, byte[] publicKey) throws NSDKException;
}
