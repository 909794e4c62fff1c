package com.newland.nsdk.core.api.internal.keymanager;

import com.newland.nsdk.core.api.common.Module;
import com.newland.nsdk.core.api.common.crypto.AlgorithmParameters;
import com.newland.nsdk.core.api.common.crypto.AsymAlgorithmParameters;
import com.newland.nsdk.core.api.common.crypto.TR34EncodingMode;
import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.keymanager.AsymmetricKey;
import com.newland.nsdk.core.api.common.keymanager.KDFInfo;
import com.newland.nsdk.core.api.common.keymanager.Key;
import com.newland.nsdk.core.api.common.keymanager.KeyGenerateMethod;
import com.newland.nsdk.core.api.common.keymanager.KeyInfoID;
import com.newland.nsdk.core.api.common.keymanager.SymmetricKey;

import java.util.Map;

/**
 * The key manager interface.
 *
 */
public interface KeyManager extends Module {
    /**
     * Commit atomic handle to file
     * @param mode commit mode
     * @throws NSDKException if the operation failed.
     */
    void commitAtomic(boolean mode) throws NSDKException;

    /**
     * Delete the specified key.
     * @param key A key instance that uniquely identifies the key to be deleted.
     * @throws NSDKException
     */
    void deleteKey(Key key) throws NSDKException ;

    /**
     * Generate a symmetric key.
     *
     * @param method
     *          The key generating method. It must be one of the following values:
     *          {@link KeyGenerateMethod#RANDOM} - Generate from random number.
     *          {@link KeyGenerateMethod#USER_INSERTED} - User-inserted.
     * @param params
     *          The key generating algorithm parameters.
     * @param option
     *          The generated key's option.
     * @param target
     *          The target key whose identifier is to be used for storing the generated key.
     * @param value
     *          The value of the key to generate. If the key is to be generated from random
     *          number, the value pass in by this parameter will be ignored.
     * @throws NSDKException
     *          if the operation failed.
     */
    void generateKey(
            KeyGenerateMethod method,
            AlgorithmParameters params,
            SymmetricKey option,
            Key target,
            byte[] value) throws NSDKException;

    /**
     * Generate a symmetric key.
     *
     * @param method
     *          The key generating method. It must be one of the following values:
     *          {@link KeyGenerateMethod#RANDOM} - Generate from random number.
     *          {@link KeyGenerateMethod#USER_INSERTED} - User-inserted.
     * @param params
     *          The key generating algorithm parameters.
     * @param option
     *          The generated key's option.
     * @param target
     *          The target key whose identifier is to be used for storing generated key.
     * @throws NSDKException
     *          if the operation failed.
     */
    void generateKey(
            KeyGenerateMethod method,
            AlgorithmParameters params,
            SymmetricKey option,
            Key target) throws NSDKException;

    /**
     * Generate a symmetric key. The final key is randomly generated or specified by user.
     *
     * @param method
     *          The key generating method. It must be one of the following values:
     *          {@link KeyGenerateMethod#RANDOM} - Generate from random number.
     *          {@link KeyGenerateMethod#USER_INSERTED} - User-inserted.
     * @param option
     *          The generated key's option.
     * @param target
     *          The target key whose identifier is to be used for storing the generated key.
     * @throws NSDKException
     *          if the operation failed.
     */
    void generateKey(
            KeyGenerateMethod method,
            SymmetricKey option,
            Key target) throws NSDKException;

    /**
     * Generate a symmetric key using one of the following methods: RSA, SM2.
     *
     * @param method
     *          The key generating method. It must be one of the following values:
     *          {@link KeyGenerateMethod#RSA} - Generate by RSA algorithm.
     *          {@link KeyGenerateMethod#SM2} - Generate by SM2 algorithm.
     * @param params
     *          The key generating algorithm parameters.
     * @param key
     *          Public key or private key.
     * @param target
     *          The value of the key to generate.
     * @return
     *         The data exported by using private key encryption or public key decryption.
     * @throws NSDKException
     *          if the operation failed.
     */
    byte[] generateKeyWithAsymKey(
            KeyGenerateMethod method,
            AsymAlgorithmParameters params,
            AsymmetricKey key,
            SymmetricKey target) throws NSDKException;

    /**
     * Generate a key using the specified parameters of HMAC-based Key Derivation Function (HKDF).
     *
     * @param keyGenerateMethod
     *          The key generating method. It must be following values:
     *          {@link KeyGenerateMethod#HKDF} - Generate HKDF key.
     * @param algorithmParameters
     *          The key generating algorithm parameters. It indicates which algorithm will be used to generate TR_31 key. This must be following value:
     *          {@link KeyGenTR31Params#DES} - Generate TR_31 key using 3DES algorithm.
     *          {@link KeyGenTR31Params#AES_CMAC} - Generate TR_31 key using AES algorithm.
     *          {@link KeyGenTR31Params#AES_HMAC} - Generate TR_31 key using HMAC_AES algorithm.
     * @param params
     *          The key generation parameters of HKDF algorithm.
     * @param option
     *          The generated key's option.
     * @param target
     *          The target key whose identifier is to be used for storing generated key.
     * @throws NSDKException
     *          if the operation failed.
     */
    void generateKeyWithHKDF(
            KeyGenerateMethod keyGenerateMethod,
            AlgorithmParameters algorithmParameters,
            KDFInfo params,
            SymmetricKey option,
            Key target) throws NSDKException;


    /**
     * Generate a random number hex string for TR34 by using the specified length of hex string.
     *
     * @param length
     *          The length of the hex string to apply.
     * @return
     *          Returns the randomly generated hex string byte array of the specified length.
     * @throws NSDKException
     *          If failed to generate key block.
     */
    byte[] generateTR34Random(int length) throws NSDKException;

    /**
     * Get the information of the specified key.
     *
     * @param infoID
     *          The information identifier.
     * @param target
     *          The target of the key.
     * @return
     *          Key information data.
     * @throws NSDKException
     *          if the operation failed.
     */
    byte[] getKeyInfo(KeyInfoID infoID, Key target) throws NSDKException;

    /**
     * Get key owner name.
     *
     * @return
     *          The key owner's name.
     * @throws NSDKException
     *          if the operation failed.
     */
    String getKeyOwner() throws NSDKException;

    /**
     * The system ID is a signed Java byte, the same type that increaseKSN(byte) takes. IDs above
     * 127 must be cast from int and read back as negative values; for example, (byte) 200 is -56.
     * The result comes back as an array of SymmetricKey entries. Any failure is reported through
     * NSDKException rather than through the return value.
     */
    SymmetricKey[] getSymmKeyInfoByID(byte systemID) throws NSDKException;

    /**
     * Both keys and values are boxed Integer. Calling get on a key that is absent returns null,
     * and unboxing that null straight into an int throws NullPointerException. Check containsKey
     * first, or read the value into an Integer. Failures to read the counts surface as
     * NSDKException, the same as every other method in this interface.
     */
    Map<Integer, Integer> getSymmKeyNums() throws NSDKException;

    /**
     * Increase Key Serial Number (KSN).
     *
     * @param systemID
     *          The specified system ID.
     * @throws NSDKException
     *          if the operation failed.
     */
    void increaseKSN(byte systemID) throws NSDKException;

    /**
     * Increase current Key Serial Number (KSN) used in DUKPT algorithm.
     *
     * @param dukptKey
     *          The DUKPT key which contains a KSN initial value, base derivation key index and base
     *          derivation key type.
     * @throws NSDKException
     *          if the operation failed.
     */
    void increaseKSN(SymmetricKey dukptKey) throws NSDKException;

    /**
     * Init and delete atomic.
     * @throws NSDKException if the operation failed.
     */
    void initAtomic() throws NSDKException;

    /**
     * Load the host's trusted certification.
     * @param deleteExist
     *          Whether to delete or not.
     * @param cert
     *          The certification data.
     * @throws NSDKException
     *          if the operation failed.
     */
    byte[] loadTrustedCert(boolean deleteExist, byte[] cert) throws NSDKException;

    /**
     * Process TR-34 key block data structure.
     * @param mode
     *          Encoding mode.
     * @param privateKey
     *          De-restriction option, information of private key.
     * @param target
     *          Derestricted symmetric key option.
     * @throws NSDKException
     *          if data cannot be decrypted or imported correctly into the specified key location.
     */
    void processTR34KeyBlock(
            TR34EncodingMode mode,
            AsymmetricKey privateKey,
            SymmetricKey target) throws NSDKException;

    /**
     * Reset certificate status.
     * @throws NSDKException if the operation failed.
     */
    void resetCertStatus() throws NSDKException;

    /**
     * Set key owner name.
     *
     * @param name
     *          Key owner name.
     * @throws NSDKException
     *          if the operation failed.
     */
    void setKeyOwner(String name) throws NSDKException;
}
