/*
 * Implements the version-2 remote key loading device API on NSDK modules. Host signature checks go
 * to the CRYPTO module, and key agreement goes through one ECDHEImpl held in the ecdhe field. That
 * field carries state across initECDHE, generateECHDEKeyPair, generateECHDESessionKey and
 * releaseECDHE. Device failures arrive as NSDKException and are rethrown as NSDKDeviceException
 * with the same code and message. verify is the exception: there they become a false result.
 */
package com.newland.nsdk.plugin.rkl.internal;

import android.content.Context;

import com.newland.nsdk.core.api.common.crypto.AsymAlgorithmParameters;
import com.newland.nsdk.core.api.common.crypto.AsymEncodingMode;
import com.newland.nsdk.core.api.common.crypto.MessageDigestType;
import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.keymanager.AsymKeyType;
import com.newland.nsdk.core.api.common.keymanager.AsymKeyUsage;
import com.newland.nsdk.core.api.common.keymanager.AsymmetricKey;
import com.newland.nsdk.core.api.common.keymanager.ECCType;
import com.newland.nsdk.core.api.common.keymanager.KDFInfo;
import com.newland.nsdk.core.api.common.keymanager.KDFType;
import com.newland.nsdk.core.api.common.keymanager.KeyInfoID;
import com.newland.nsdk.core.api.common.keymanager.KeyType;
import com.newland.nsdk.core.api.common.keymanager.KeyUsage;
import com.newland.nsdk.core.api.common.keymanager.SymmetricKey;
import com.newland.nsdk.core.api.internal.NSDKModuleManager;
import com.newland.nsdk.core.api.internal.crypto.Crypto;
import com.newland.nsdk.core.api.internal.ecdhe.ECDHE;
import com.newland.nsdk.core.api.internal.keymanager.KeyManager;
import com.newland.nsdk.core.internal.ecdhe.ECDHEImpl;
import com.newland.nsdk.plugin.rkl.common.NSDKDeviceException;
import com.newland.rkl.api.ECDHESessionKey;
import com.newland.rkl.api.NewlandAPIV2;
import com.newland.rkl.communicator.nl.INewlandHostCommunicator;
import com.newland.rkl.communicator.nl.v2.NewlandHostCommunicatorV2;
import com.newland.rkl.exception.DeviceException;
import com.newland.rkl.utils.ByteUtils;

public class InternalRKLAPIV2 extends InternalRKLAPI implements NewlandAPIV2 {
    /**
     * Created directly rather than fetched from the module manager, so every key-agreement call on
     * this object shares this one ECDHE instance.
     */
    private ECDHE ecdhe = new ECDHEImpl();
    private KeyManager keyManager;

    public InternalRKLAPIV2(Context context, NSDKModuleManager moduleManager) {
        super(context, moduleManager);
        // Looked up once at construction and used only to read back the KCV of a derived session
        // key.
        this.keyManager = (KeyManager) moduleManager.getModule("KEY_MANAGER");
    }

    @Override
    public INewlandHostCommunicator getHostCommunicator() throws DeviceException {
        return NewlandHostCommunicatorV2.getInstance();
    }

    /**
     * Checks the host's RSA (SHA-256, PKCS#1 v1.5) signature with the certificate loaded under
     * certId; a device error counts as a bad signature.
     */
    @Override
    public boolean verify(int certId, byte[] hash, byte[] signedData) throws DeviceException {
        // certId is narrowed to a byte, so values above 255 wrap: 256 becomes key ID 0 and 257
        // becomes 1.
        AsymmetricKey key = new AsymmetricKey();
        key.setKeyID((byte) certId);
        key.setKeyType(AsymKeyType.RSA);
        key.setKeyUsage(AsymKeyUsage.AUTH);
        AsymAlgorithmParameters parameters = new AsymAlgorithmParameters();
        parameters.setMessageDigestType(MessageDigestType.SHA256);
        parameters.setEncodingMode(AsymEncodingMode.PKCS_V15);
        try {
            ((Crypto) moduleManager.getModule("CRYPTO")).verifyAsym(key, parameters, hash, signedData);
            // Reached only when verifyAsym returns without throwing, which is how a matching
            // signature is signalled.
            return true;
        } catch (NSDKException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void initECDHE() throws DeviceException {
        try {
            this.ecdhe.init();
        } catch (NSDKException nsdkExcp) {
            nsdkExcp.printStackTrace();
            DeviceException exp = new NSDKDeviceException(nsdkExcp.getCode(), nsdkExcp.getMessage(), nsdkExcp);
            throw exp;
        }
    }

    @Override
    public void releaseECDHE() throws DeviceException {
        try {
            this.ecdhe.release();
        } catch (NSDKException nsdkExcp) {
            nsdkExcp.printStackTrace();
            DeviceException exp = new NSDKDeviceException(nsdkExcp.getCode(), nsdkExcp.getMessage(), nsdkExcp);
            throw exp;
        }
    }

    @Override
    public byte[] generateECHDEKeyPair(int eccType) throws DeviceException {
        // Codes 0, 1 and 2 select P-256, P-384 and P-521. Any other value leaves type null, and
        // that null is passed straight to generateKeyPair.
        ECCType type = null;
        if (eccType == 0) {
            type = ECCType.P_256;
        } else if (eccType == 1) {
            type = ECCType.P_384;
        } else if (eccType == 2) {
            type = ECCType.P_521;
        }
        try {
            byte[] keyData = this.ecdhe.generateKeyPair(type);
            // Prefix with 0x04 (uncompressed EC point marker)
            byte[] pubkey = new byte[keyData.length + 1];
            pubkey[0] = 4;
            // The prefix shifts the device output one byte right. For example, a 64-byte keyData
            // becomes a 65-byte array with 0x04 at index 0.
            System.arraycopy(keyData, 0, pubkey, 1, keyData.length);
            return pubkey;
        } catch (NSDKException nsdkExcp2) {
            nsdkExcp2.printStackTrace();
            DeviceException exp2 = new NSDKDeviceException(nsdkExcp2.getCode(), nsdkExcp2.getMessage(), nsdkExcp2);
            throw exp2;
        }
    }

    @Override
    public void generateECHDESessionKey(ECDHESessionKey skInfo, byte[] salt, byte[] info, byte[] publicKey) throws DeviceException {
        byte[] sData;
        SymmetricKey sk = new SymmetricKey();
        // Type 0 maps to DES and 1 to AES. Any other value fails with code -6 before the device is
        // touched.
        if (skInfo.getSKType() == 0) {
            sk.setKeyType(KeyType.DES);
        } else if (skInfo.getSKType() == 1) {
            sk.setKeyType(KeyType.AES);
        } else {
            throw new NSDKDeviceException(-6, String.format("Unsupported session key type: %s", Integer.valueOf(skInfo.getSKType())));
        }
        // The derived key is stored as a TR-31 KEK under the caller's key ID and length, so it
        // lands in the device key store rather than being returned.
        sk.setKeyUsage(KeyUsage.TR31_KEK);
        sk.setKeyID(skInfo.getSKID());
        sk.setKeyLen(skInfo.getSKLen());
        KDFInfo hkdfInfo = new KDFInfo();
        // HKDF with SHA-256 derives the key from the ECDH secret, using the caller's salt and info
        // unchanged.
        hkdfInfo.setKDFType(KDFType.HKDF);
        hkdfInfo.setMessageDigestType(MessageDigestType.SHA256);
        hkdfInfo.setSalt(salt);
        hkdfInfo.setInfo(info);
        try {
            this.ecdhe.generateSessionKey(sk, hkdfInfo, publicKey);
            // The KCV is read back using the same SymmetricKey descriptor, so it describes the key
            // just stored under that ID.
            sData = this.keyManager.getKeyInfo(KeyInfoID.KCV, sk);
        } catch (NSDKException nsdkExcp) {
            nsdkExcp.printStackTrace();
            DeviceException exp = new NSDKDeviceException(nsdkExcp.getCode(), nsdkExcp.getMessage(), nsdkExcp);
            throw exp;
        }
        // Both KCVs are compared as hex strings, and a null on either side becomes "", which fails
        // the check. For example, device "A1B2C3" against server "A1B2" passes, while against
        // "A1B3" it throws -1009.
        String wDataString = "";
        String sDataString;
        if (sData == null) {
            sDataString = "";
        } else {
            sDataString = ByteUtils.hexString(sData);
        }
        if (skInfo.getKCV() != null) {
            wDataString = ByteUtils.hexString(skInfo.getKCV());
        }
        // Either KCV may be truncated, so a prefix match is accepted; both must be present
        if (sDataString.isEmpty() || wDataString.isEmpty()
                || (!sDataString.startsWith(wDataString) && !wDataString.startsWith(sDataString))) {
            throw new NSDKDeviceException(-1009, String.format("Session key kcv: %s, server kcv: %s", sDataString, wDataString));
        }
    }
}
