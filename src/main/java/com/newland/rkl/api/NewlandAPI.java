package com.newland.rkl.api;

import com.newland.rkl.communicator.nl.INewlandHostCommunicator;
import com.newland.rkl.exception.DeviceException;

/**
 * 新大陆密钥加载商户端API
 *
 */
public interface NewlandAPI extends RKLAPI {
    /**
     * 获取设备SN号
     * @return 设备SN号
     * @throws DeviceException 设备操作异常
     */
    String getDeviceSN() throws DeviceException;

    /**
     * 清除证书状态
     * @throws DeviceException 设备操作异常
     */
    void resetCertStatus() throws DeviceException;

    /**
     * 获取设备证书
     * @param certIndex 证书索引号
     * @return 设备证书内容
     * @throws DeviceException 设备操作异常
     */
    String getDeviceCert(int certIndex) throws DeviceException;

    /**
     * 获取SSL证书，用作证书认证链接
     * @return 证书信息
     * @throws DeviceException 设备操作异常
     */
    String getSSLCert() throws DeviceException;

    /**
     * 加载受信证书
     * @param clearAll true: 涉及公钥存储区域全部擦除后操作；false: 仅按索引操作
     * @param certIndex 证书索引号
     * @param dataFmt 证书数据方式
     * @param cert 证书数据
     * @throws DeviceException 设备操作异常
     */
    void loadTrustedCert(boolean clearAll, int certIndex, int dataFmt, String cert) throws DeviceException;

    /**
     * 位置信息获取
     * @param locationType 位置信息类型
     *                     01：基站信息；
     *                     02：MAC地址列表；
     *                     04：GPS位置信息；
     * @return 位置信息，JSON格式
     * @throws DeviceException 设备操作异常
     */
    String getLocationInfo(int locationType) throws DeviceException;

    /**
     * 获取设备生成的随机数据
     * @param length 随机数据长度
     * @return 随机数据
     * @throws DeviceException 设备操作异常
     */
    byte[] getRandom(int length) throws DeviceException;

    /**
     * 使用可信证书对应私钥，产生指定长度的会话密钥
     * @param certIndex 证书索引号
     * @param skType 产生的会话密钥类型：00（对称明文会话密钥）；01（对称 TLK 加密的 SK）
     * @param tlkType 类型：通过密钥类型获取：当密钥类型为对称明文会话密钥时，填写为空白；当密钥类型为对
     *                称 的 SK 时，此项填写与 SK 相同的密钥类型。
     * @param length 会话密钥的长度
     * @return 公钥加密后得到的会话密钥密文
     * @throws DeviceException 设备操作异常
     */
    byte[] generateSKEncryptedByTrustedCert(int certIndex, int skType, int tlkType, int length) throws DeviceException;

    /**
     * 加载TR-31格式的密钥
     * @param tlkType TLK密钥类型
     * @param skIndex 加载密钥的索引号
     * @param skType 加载密钥的类型
     * @param skUsage 加载密钥的用途
     * @param checkValueLen 加载密钥的磨平数据长度
     * @param tr31KeyBlock TR-31密钥包
     * @throws DeviceException 设备操作异常
     */
    void loadTR31KeyBlock(int tlkType, int skIndex, int skType, int skUsage, int checkValueLen, String tr31KeyBlock) throws DeviceException;

    /**
     * 初始化原子交易
     * @throws DeviceException 设备操作异常
     */
    void initAtomic() throws DeviceException;

    /**
     * 提交/回滚原子交易
     * @param defaultKey 是否使用不报错的默认密钥。defaultKey填写为true：会跳过本次不存在的密钥，解析并加载其他密钥组内的密钥时不会因为此处“找不到密钥”报错；defaultKey填写为false：若不存在此密钥则中断解析并加载其他密钥组内的密钥，同时功能将返回为失败
     * @throws DeviceException 设备操作异常
     */
    void commitAtomic(boolean defaultKey) throws DeviceException;

    /**
     * 获取客户端交互封装类实例
     * @return 客户端交互封装类实例
     * @throws DeviceException 设备操作异常
     */
    INewlandHostCommunicator getHostCommunicator() throws DeviceException;

    /**
     * 签名
     * @param verType 签名证书或公钥索引号（可信证书库的位置）
     * @param inData 被签名数据串
     * @return 签名后数据串
     * @throws DeviceException 设备异常
     */
    byte[] sign(int verType, byte[] inData) throws DeviceException;

    /**
     * 验签
     * @param verType 签名证书或公钥索引号（可信证书库的位置）
     * @param unSignedData 原始字符串
     * @param signData 签名后字符串
     * @return true-验签通过，false-验签失败
     * @throws DeviceException 设备异常
     */
    boolean verify(int verType, byte[] unSignedData, byte[] signData) throws DeviceException;
}
