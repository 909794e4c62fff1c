/*
 * Declares the external PIN pad's key calls without any implementation, so every result comes from
 * whatever class implements this interface.
 */
package com.newland.nsdk.core.api.external.keymanager;

import com.newland.nsdk.core.api.common.Module;
import com.newland.nsdk.core.api.common.crypto.AlgorithmParameters;
import com.newland.nsdk.core.api.common.crypto.AsymAlgorithmParameters;
import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.keymanager.AsymmetricKey;
import com.newland.nsdk.core.api.common.keymanager.Key;
import com.newland.nsdk.core.api.common.keymanager.KeyGenerateMethod;
import com.newland.nsdk.core.api.common.keymanager.KeyInfoID;
import com.newland.nsdk.core.api.common.keymanager.SymmetricKey;

/**
 * Stand-in for the external PIN pad's key manager interface (absent from the tree), written from
 * its callers: the same calls as the terminal's own KeyManager.
 */
public interface ExtKeyManager extends Module {

    void initAtomic() throws NSDKException;

    void commitAtomic(boolean commit) throws NSDKException;

    void resetCertStatus() throws NSDKException;

    byte[] loadTrustedCert(boolean deleteExist, byte[] cert) throws NSDKException;

    void generateKey(KeyGenerateMethod method, AlgorithmParameters params, SymmetricKey option,
            Key target, byte[] value) throws NSDKException;

    byte[] generateKeyWithAsymKey(KeyGenerateMethod method, AsymAlgorithmParameters params,
            AsymmetricKey key, SymmetricKey target) throws NSDKException;

    byte[] getKeyInfo(KeyInfoID infoID, Key target) throws NSDKException;
}
