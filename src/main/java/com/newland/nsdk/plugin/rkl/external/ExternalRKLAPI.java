/*
 * Implements NewlandAPI for remote key loading by forwarding to three external NSDK modules that
 * the constructor fetches. The device manager supplies the serial number, the key manager handles
 * certificates, key injection and atomic sessions, and crypto handles random bytes, signing and
 * verification. Caller IDs are narrowed to bytes in AsymmetricKey and SymmetricKey descriptors.
 * Unsupported type codes fail with -6 before any device call. Module failures are rethrown as
 * NSDKDeviceException with the cause kept, except in verify, which returns false. Certificate text
 * comes from assets and location from LocationUtils.
 */
package com.newland.nsdk.plugin.rkl.external;

import android.content.Context;
import android.text.TextUtils;

import com.newland.nsdk.core.api.common.crypto.AsymAlgorithmParameters;
import com.newland.nsdk.core.api.common.crypto.AsymEncodingMode;
import com.newland.nsdk.core.api.common.crypto.MessageDigestType;
import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.keymanager.AsymKeyType;
import com.newland.nsdk.core.api.common.keymanager.AsymKeyUsage;
import com.newland.nsdk.core.api.common.keymanager.AsymmetricKey;
import com.newland.nsdk.core.api.common.keymanager.KeyGenerateMethod;
import com.newland.nsdk.core.api.common.keymanager.KeyInfoID;
import com.newland.nsdk.core.api.common.keymanager.KeyType;
import com.newland.nsdk.core.api.common.keymanager.KeyUsage;
import com.newland.nsdk.core.api.common.keymanager.SymmetricKey;
import com.newland.nsdk.core.api.external.ExtNSDKModuleManager;
import com.newland.nsdk.core.api.external.crypto.ExtCrypto;
import com.newland.nsdk.core.api.external.devicemanager.ExtDeviceManager;
import com.newland.nsdk.core.api.external.keymanager.ExtKeyManager;
import com.newland.nsdk.plugin.rkl.common.DeviceType;
import com.newland.nsdk.plugin.rkl.common.NSDKDeviceException;
import com.newland.nsdk.plugin.rkl.common.utils.FileUtils;
import com.newland.nsdk.plugin.rkl.common.utils.NSDKEnumUtils;
import com.newland.rkl.api.NewlandAPI;
import com.newland.rkl.communicator.nl.INewlandHostCommunicator;
import com.newland.rkl.communicator.nl.v1.NewlandHostCommunicator;
import com.newland.rkl.config.LocationType;
import com.newland.rkl.exception.DeviceException;
import com.newland.rkl.processor.nl.LocationUtils;

public class ExternalRKLAPI implements NewlandAPI {

    /**
     * A single certificate file name serves both environments; only its folder differs in
     * getSSLCert.
     */
    private static final String CERT_NAME = "RKMS_TLS_SubCA.crt";

    private Context context;

    private ExtNSDKModuleManager moduleManager;
    private ExtDeviceManager deviceManager;
    private ExtKeyManager keyManager;
    private ExtCrypto crypto;

    private DeviceType deviceType = DeviceType.DEV;

    public ExternalRKLAPI(Context context, ExtNSDKModuleManager moduleManager,
                          DeviceType deviceType) {
        this.context = context;
        this.moduleManager = moduleManager;
        this.deviceType = deviceType;

        // Modules are looked up once and every later call reuses these references; a wrong module
        // type fails the cast here.
        this.deviceManager = (ExtDeviceManager) moduleManager.getModule("EXT_DEVICE_MANAGER");
        this.keyManager = (ExtKeyManager) moduleManager.getModule("EXT_KEY_MANAGER");
        this.crypto = (ExtCrypto) moduleManager.getModule("EXT_CRYPTO");
    }

    @Override
    public byte[] getRandom(int randomLen) throws DeviceException {
        try {
            // randomLen is passed to the crypto module without any range check here.
            return crypto.getRandom(randomLen);
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), e.getMessage(), e);
        }
    }

    @Override
    public String getDeviceSN() throws DeviceException {
        try {
            // Only the first 12 characters of the device serial number are returned.
            return deviceManager.getSerialNumber().substring(0, 12);
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), e.getMessage(), e);
        }
    }

    @Override
    public String getDeviceCert(int keyID) throws DeviceException {
        // Describes the RSA authentication key at slot keyID, and the certificate bytes read for
        // it are decoded with the platform default charset. IDs are narrowed with a byte cast, so
        // 300 becomes 44.
        AsymmetricKey key = new AsymmetricKey();
        key.setKeyID((byte) keyID);
        key.setKeyUsage(AsymKeyUsage.AUTH);
        key.setKeyType(AsymKeyType.RSA);
        try {
            return new String(keyManager.getKeyInfo(KeyInfoID.CERTIFICATE, key));
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), e.getMessage(), e);
        }
    }

    @Override
    public String getLocationInfo(int type) throws DeviceException {
        // Only 0 and 1 are accepted; any other value fails with -6 before location is touched.
        if (type != 0 && type != 1) {
            throw new NSDKDeviceException(-6,
                    String.format("Unsupported location type: %d", type));
        }

        // 1 selects GPS; 0 falls through to cell location.
        if (type == 1) {
            return LocationUtils.getInstance(context).getLocationInfo(LocationType.GPS);
        }

        return LocationUtils.getInstance(context).getLocationInfo(LocationType.CELL_LOCATION);
    }

    @Override
    public void resetCertStatus() throws DeviceException {
        try {
            keyManager.resetCertStatus();
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), e.getMessage(), e);
        }
    }

    @Override
    public void loadTrustedCert(boolean isCA, int certId, int certType, String cert) throws DeviceException {
        // Null or empty certificate text is rejected with -6.
        if (TextUtils.isEmpty(cert)) {
            throw new NSDKDeviceException(-6,
                    "Cert shall not be empty.");
        }

        byte[] certData = cert.getBytes();

        byte[] publicKeyData;
        try {
            // First the key manager takes the certificate bytes and returns public key data; the
            // second step then stores that data as an RSA key under certId.
            publicKeyData = keyManager.loadTrustedCert(isCA, certData);
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), e.getMessage(), e);
        }

        AsymmetricKey publicKey = new AsymmetricKey();
        publicKey.setKeyType(AsymKeyType.RSA);
        publicKey.setKeyID((byte) certId);
        publicKey.setKeyData(publicKeyData);
        // The key length is set to the number of bytes returned.
        publicKey.setKeyLen(publicKeyData.length);
        // Type 0 marks an authentication key; every other value, not just 1, becomes a key
        // distribution key.
        if (certType == 0) {
            publicKey.setKeyUsage(AsymKeyUsage.AUTH);
        } else {
            publicKey.setKeyUsage(AsymKeyUsage.KEY_DISTRIBUTION);
        }

        try {
            // CLEAR generation with no source key; the certificate bytes are passed as the last
            // argument.
            keyManager.generateKey(KeyGenerateMethod.CLEAR,
                    null, null, publicKey, certData);
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), e.getMessage(), e);
        }
    }

    @Override
    public byte[] generateSKEncryptedByTrustedCert(int certId, int skId, int skType, int skLen) throws DeviceException {
        // Matches the RSA KEY_DISTRIBUTION key that loadTrustedCert stores under certId when
        // certType is not 0; only its ID, type and usage are set, with no key data.
        AsymmetricKey kdhDistributionKey = new AsymmetricKey();
        kdhDistributionKey.setKeyType(AsymKeyType.RSA);
        kdhDistributionKey.setKeyUsage(AsymKeyUsage.KEY_DISTRIBUTION);
        kdhDistributionKey.setKeyID((byte) certId);

        SymmetricKey sk = new SymmetricKey();
        sk.setKeyID((byte) skId);
        sk.setKeyUsage(KeyUsage.TR31_KEK);
        // skLen is forwarded as given, and the session key is described as a TR31 KEK under skId,
        // so a later loadTR31KeyBlock can name skId as its kekID.
        sk.setKeyLen(skLen);
        if (skType == 0) {
            sk.setKeyType(KeyType.DES);
        } else if (skType == 1) {
            sk.setKeyType(KeyType.AES);
        } else {
            throw new NSDKDeviceException(-6,
                    String.format("Unsupported session key type: %s", skType));
        }

        // Uses PKCS_V21 encoding with SHA256 here, unlike sign and verify, which use PKCS_V15.
        AsymAlgorithmParameters parameters = new AsymAlgorithmParameters();
        parameters.setMessageDigestType(MessageDigestType.SHA256);
        parameters.setEncodingMode(AsymEncodingMode.PKCS_V21);

        try {
            // The byte array from generateKeyWithAsymKey is returned unchanged.
            return keyManager.generateKeyWithAsymKey(KeyGenerateMethod.RANDOM_OUT,
                    parameters, kdhDistributionKey, sk);
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), e.getMessage(), e);
        }
    }

    @Override
    public void loadTR31KeyBlock(int kekID, int kekType, int keyId, int keyType, int keyUsage, String tr31String) throws DeviceException {
        // Null or empty key block text is rejected with -6.
        if (TextUtils.isEmpty(tr31String)) {
            throw new NSDKDeviceException(-6,
                    "Key content shall not be empty.");
        }

        SymmetricKey srcKey = new SymmetricKey();
        srcKey.setKeyID((byte) kekID);
        if (kekType == 0) {
            srcKey.setKeyType(KeyType.DES);
        } else if (kekType == 1) {
            srcKey.setKeyType(KeyType.AES);
        } else {
            // kekType follows the same rule as skType (0 gives DES, 1 gives AES); any other value
            // fails with -6.
            throw new NSDKDeviceException(-6,
                    String.format("Unsupported KEK type: %s", kekType));
        }
        srcKey.setKeyUsage(KeyUsage.TR31_KEK);

        SymmetricKey dstKey = new SymmetricKey();
        // The target key's type and usage are looked up by numeric code through NSDKEnumUtils.
        dstKey.setKeyType(NSDKEnumUtils.getKeyType(keyType));
        dstKey.setKeyUsage(NSDKEnumUtils.getKeyUsage(keyUsage));
        dstKey.setKeyID((byte) keyId);

        // The block string itself is the key data, as bytes in the platform default charset, so an
        // 80-character ASCII block gives a keyLen of 80.
        byte[] keyData = tr31String.getBytes();
        dstKey.setKeyLen(keyData.length);
        dstKey.setKeyData(keyData);

        try {
            // With the TR31 method, srcKey names the KEK that protects the block, and dstKey
            // carries the block and the slot to store it in.
            keyManager.generateKey(KeyGenerateMethod.TR31,
                    null, srcKey, dstKey, null);
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), e.getMessage(), e);
        }
    }

    @Override
    public byte[] sign(int certId, byte[] hash) throws DeviceException {
        // Signing uses the RSA authentication key at certId with SHA256 and PKCS_V15; the hash is
        // passed as given.
        AsymmetricKey key = new AsymmetricKey();
        key.setKeyID((byte) certId);
        key.setKeyType(AsymKeyType.RSA);
        key.setKeyUsage(AsymKeyUsage.AUTH);

        AsymAlgorithmParameters parameters = new AsymAlgorithmParameters();
        parameters.setMessageDigestType(MessageDigestType.SHA256);
        parameters.setEncodingMode(AsymEncodingMode.PKCS_V15);

        try {
            return crypto.signAsym(key, parameters, hash);
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), e.getMessage(), e);
        }
    }

    @Override
    public boolean verify(int certId, byte[] hash, byte[] signedData) throws DeviceException {
        AsymmetricKey key = new AsymmetricKey();
        key.setKeyID((byte) certId);
        key.setKeyType(AsymKeyType.RSA);
        key.setKeyUsage(AsymKeyUsage.AUTH);

        AsymAlgorithmParameters parameters = new AsymAlgorithmParameters();
        parameters.setMessageDigestType(MessageDigestType.SHA256);
        parameters.setEncodingMode(AsymEncodingMode.PKCS_V15);

        try {
            // Any NSDKException, including device errors unrelated to the signature, is reported
            // as false; true only means verifyAsym returned without throwing.
            crypto.verifyAsym(key, parameters, hash, signedData);
            return true;
        } catch (NSDKException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void initAtomic() throws DeviceException {
        try {
            // Both atomic calls only forward to the key manager, and commitAtomic passes
            // isSuccessful through unchanged.
            keyManager.initAtomic();
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), e.getMessage(), e);
        }
    }

    @Override
    public void commitAtomic(boolean isSuccessful) throws DeviceException {
        try {
            keyManager.commitAtomic(isSuccessful);
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), e.getMessage(), e);
        }
    }

    @Override
    public String getSSLCert() throws DeviceException {
        String certPath;
        // Only DEV reads the dev folder; PRO and a null type both read the pro folder, the
        // opposite default to ExternalFutureXRKLAPI.
        if (deviceType == DeviceType.DEV) {
            certPath = String.format("dev/newland/%s", CERT_NAME);
        } else {
            certPath = String.format("pro/newland/%s", CERT_NAME);
        }

        return FileUtils.readFromAssets(context, certPath);
    }

    @Override
    public INewlandHostCommunicator getHostCommunicator() throws DeviceException {
        // Returns whatever NewlandHostCommunicator.getInstance gives; nothing is configured here.
        return NewlandHostCommunicator.getInstance();
    }
}
