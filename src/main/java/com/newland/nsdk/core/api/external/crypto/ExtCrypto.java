package com.newland.nsdk.core.api.external.crypto;

import com.newland.nsdk.core.api.common.Module;
import com.newland.nsdk.core.api.common.crypto.AsymAlgorithmParameters;
import com.newland.nsdk.core.api.common.crypto.CipherOutput;
import com.newland.nsdk.core.api.common.crypto.CipherType;
import com.newland.nsdk.core.api.common.crypto.MACOutput;
import com.newland.nsdk.core.api.common.crypto.MACType;
import com.newland.nsdk.core.api.common.crypto.PaddingMode;
import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.keymanager.AsymmetricKey;
import com.newland.nsdk.core.api.common.keymanager.SymmetricKey;

/**
 * Symmetric calls take whole key objects, but generateMAC selects its key by a single-byte keyId.
 */
public interface ExtCrypto extends Module {

    /**
     * 获取长度为n的随机数
     * @param n
     * @return
     * @throws NSDKException
     */
    byte[] getRandom(int n) throws NSDKException;

    /**
     * 使用秘钥通过加密算法加密数据
     *
     * @param encryptKey    用于加密的秘钥
     * @param type          加密算法
     * @param paddingMode   分组模式
     * @param iv            加密向量
     * @param data          需要加密的数据
     * @return 加密后的数据
     * @throws NSDKException
     */
    CipherOutput encrypt(SymmetricKey encryptKey, CipherType type,
                         PaddingMode paddingMode, byte[] iv, byte[] data)
            throws NSDKException;
    /**
     * 使用秘钥通过加密算法解密数据
     *
     * @param encryptKey    用于解密的秘钥
     * @param type          加密算法
     * @param paddingMode   分组模式
     * @param iv            加密向量
     * @param data          需要解密的数据
     * @return 解密后的数据
     * @throws NSDKException
     */
    CipherOutput decrypt(SymmetricKey encryptKey, CipherType type,
                         PaddingMode paddingMode, byte[] iv, byte[] data)
            throws NSDKException;
    /**
     * 生成MAC
     *
     * @param keyId MAC KeyId
     * @param macType MAC的算法类型
     * @param data
     * @param iv 初始向量
     * @return MAC输出
     * @throws NSDKException
     */
    MACOutput generateMAC(byte keyId, MACType macType, byte[] data, byte[] iv)
            throws NSDKException;

    /**
     * Same key plus algorithmParam pairing applies here and in decryptAsym; both return the
     * resulting bytes.
     */
    byte[] encryptAsym(AsymmetricKey encryptKey,
                            AsymAlgorithmParameters algorithmParam, byte[] data)
            throws NSDKException;

    byte[] decryptAsym(AsymmetricKey decryptKey,
                            AsymAlgorithmParameters algorithmParam, byte[] data)
            throws NSDKException;

    /**
     * The returned signature is what verifyAsym takes as sig, with the same algorithmParam and
     * data.
     */
    byte[] signAsym(AsymmetricKey sigKey,
                         AsymAlgorithmParameters algorithmParam, byte[] data)
            throws NSDKException;

    /**
     * Returns nothing, so a signature that fails to verify is reported through NSDKException.
     */
    void verifyAsym(AsymmetricKey sigKey,
                    AsymAlgorithmParameters algorithmParam, byte[] data, byte[] sig)
            throws NSDKException;
}
