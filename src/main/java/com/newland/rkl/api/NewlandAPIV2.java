package com.newland.rkl.api;

import com.newland.rkl.exception.DeviceException;

/**
 * 新大陆密钥加载商户端API的V2版本，支持公钥协商方式
 *
 */
public interface NewlandAPIV2 extends NewlandAPI {
    /**
     * 初始化ECDHE，在生成秘钥前调用
     * @throws DeviceException 设备操作异常
     */
    void initECDHE() throws DeviceException;

    /**
     * 终止ECDHE，成功完成密钥协商后调用
     * @throws DeviceException 设备操作异常
     */
    void releaseECDHE() throws DeviceException;

    /**
     * 生成ECDHE密钥对
     * @param curveLevel 密钥对应的椭圆曲线级别
     * @throws DeviceException 设备操作异常
     */
    byte[] generateECHDEKeyPair(int curveLevel) throws DeviceException;

    /**
     * 密钥协商
     * @param key0 密钥信息
     * @param sign 后台公钥签名
     * @param verifyType 签名证书或公钥索引号（可信证书库的位置）
     * @param pubKey 客户端椭圆曲线公钥
     * @throws DeviceException 设备操作异常
     */
    void generateECHDESessionKey(ECDHESessionKey key0, byte[] sign, byte[] verifyType, byte[] pubKey) throws DeviceException;
}
