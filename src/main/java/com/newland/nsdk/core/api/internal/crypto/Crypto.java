package com.newland.nsdk.core.api.internal.crypto;

import com.newland.nsdk.core.api.common.Module;
import com.newland.nsdk.core.api.common.crypto.AsymAlgorithmParameters;
import com.newland.nsdk.core.api.common.crypto.CipherOutput;
import com.newland.nsdk.core.api.common.crypto.CipherType;
import com.newland.nsdk.core.api.common.crypto.MACOutput;
import com.newland.nsdk.core.api.common.crypto.MACType;
import com.newland.nsdk.core.api.common.crypto.PaddingMode;
import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.keymanager.AsymmetricKey;
import com.newland.nsdk.core.api.common.keymanager.DUKPTDerivateKey;
import com.newland.nsdk.core.api.common.keymanager.SymmetricKey;

/**
 * 该服务提供多种加密方法，包括加密、解密、签名、验签、生成MAC，获取随机数.
 */
public interface Crypto extends Module {
    /**
     * 利用对称密钥加密
     *
     * @param key         对称密钥.
     * @param cipherType  加密算法类型.
     * @param paddingMode 填充模式.
     * @param IV          初始化向量,仅在以cipher_block_chaining开头的加密算法类型下生效.
     * @param data        待加密数据.
     * @return 加密结果，包括加密数据、IV向量。其中IV非加密算法生成，而是Newland SDK生成的随机数.
     * @throws NSDKException 加密异常时抛出
     */
    CipherOutput encrypt(final SymmetricKey key, final CipherType cipherType, final PaddingMode paddingMode,
                         final byte[] IV, final byte[] data) throws NSDKException;

    /**
     * 利用对称密钥解密
     *
     * @param key         对称密钥.
     * @param cipherType  加密算法类型.
     * @param paddingMode 填充模式.
     * @param IV          初始化向量
     * @param data        待解密数据.
     * @return 解密结果，包括解密数据、IV向量。其中IV非解密算法重新生成，而为输入IV（建议输入和输出均采用IV管理）.
     * @throws NSDKException 解密异常时抛出
     */
    CipherOutput decrypt(final SymmetricKey key, final CipherType cipherType, final PaddingMode paddingMode,
                         final byte[] IV, final byte[] data) throws NSDKException;

    /**
     * 非对称加密
     *
     * @param key             非对称密钥.
     * @param algorithmParams 加密参数.
     * @param data            待加密数据.
     * @return 加密数据.
     * @throws NSDKException 加密异常时抛出
     */
    byte[] encryptAsym(final AsymmetricKey key, final AsymAlgorithmParameters algorithmParams,
                       final byte[] data) throws NSDKException;
    
    
    /**
     * 非对称解密
     *
     * @param key             非对称密钥.
     * @param algorithmParams 加密参数.
     * @param data            待解密数据.
     * @return 解密结果.
     * @throws NSDKException 解密异常时抛出
     */
    byte[] decryptAsym(final AsymmetricKey key, final AsymAlgorithmParameters algorithmParams,
                       final byte[] data) throws NSDKException;

  
    /**
     * 非对称签名
     *
     * @param key             私钥.
     * @param algorithmParams 签名参数.
     * @param data            待签名数据.
     * @return 签名结果.
     * @throws NSDKException 签名异常时抛出
     */
    byte[] signAsym(final AsymmetricKey key, final AsymAlgorithmParameters algorithmParams,
                    final byte[] data) throws NSDKException;

    
    /**
     * 非对称验签
     *
     * @param key             公钥.
     * @param algorithmParams 签名参数.
     * @param data            待验签数据.
     * @param signature       签名数据.
     * @throws NSDKException 验签异常时抛出
     */
    void verifyAsym(final AsymmetricKey key, final AsymAlgorithmParameters algorithmParams,
                    final byte[] data, final byte[] signature) throws NSDKException;
    
    /**
     * 生成MAC.
     *
     * @param keyId    密钥索引.
     * @param macType  MAC类型.
     * @param data     待计算MAC数据.
     * @param IV       初始化向量,生成ANSI9.19类型MAC时必须指定.
     * @return MAC计算结果，包括KSN和MAC数据。
     * @throws NSDKException 计算MAC异常时抛出
     */
    MACOutput generateMAC(final byte keyId, final MACType macType, final byte[] data,
                          final byte[] IV) throws NSDKException;

    /**
     * 生成MAC.
     *
     * @param key      DUKPT衍生密钥.
     * @param macType  MAC类型.
     * @param data     待计算MAC数据.
     * @param IV       初始化向量,生成ANSI9.19类型MAC时必须指定.
     * @return MAC计算结果，包括KSN和MAC数据。
     * @throws NSDKException 计算MAC异常时抛出
     */
    MACOutput generateMAC(final DUKPTDerivateKey key, final MACType macType, final byte[] data,
                          final byte[] IV) throws NSDKException;

    /**
     * 获取随机数
     *
     * @param length 随机数长度.
     * @return 指定长度的随机数.
     * @throws NSDKException 获取异常时抛出
     */
    byte[] getRandom(final int length) throws NSDKException;

}
