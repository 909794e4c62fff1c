package com.newland.rkl.api;

import com.newland.rkl.KeyInfo;
import com.newland.rkl.communicator.futurex.IFutureXHostCommunicator;
import com.newland.rkl.exception.DeviceException;
import com.newland.rkl.utils.ssl.SSLConfig;

import java.util.List;

/**
 * 付换信密钥加载商户端API
 *
 */
public interface FutureXAPI extends RKLAPI {
    /**
     * 获取已安装的密钥信息
     * @return 密钥信息列表
     * @throws DeviceException 设备操作异常
     */
    List<KeyInfo> getInstalledKeyInfo() throws DeviceException;

    /**
     * 获取已安装密钥数量
     * @return 密钥数量
     * @throws DeviceException 设备操作异常
     */
    int getInstalledKeyNum() throws DeviceException;

    /**
     * 获取系统主密钥信息
     * @return 系统主密钥信息
     * @throws DeviceException 设备操作异常
     */
    String getPEDK() throws DeviceException;

    /**
     * 设置系统主密钥信息
     * @param pedk 系统主密钥
     * @throws DeviceException 设备操作异常
     */
    void setPEDK(String pedk) throws DeviceException;

    /**
     * 获取系统PEDV信息
     * @return PEDV信息
     * @throws DeviceException 设备操作异常
     */
    String getPEDV() throws DeviceException;

    /**
     * 设置系统PEDV信息
     * @param pedv PEDV信息
     * @throws DeviceException 设备操作异常
     */
    void setPEDV(String pedv) throws DeviceException;

    /**
     * 获取系统PEDI信息
     * @return PEDI信息
     * @throws DeviceException 设备操作异常
     */
    String getPEDI() throws DeviceException;

    /**
     * 设置系统PEDI信息
     * @param pedi PEDI信息
     * @throws DeviceException 设备操作异常
     */
    void setPEDI(String pedi) throws DeviceException;

    /**
     * 获取SSL证书，用作证书认证链接
     * @return 证书信息
     * @throws DeviceException 设备操作异常
     */
    SSLConfig getSSLConfig() throws DeviceException;

    /**
     * 获取与后台交互的通信器
     * @return 通信器对象
     * @throws DeviceException 设备操作异常
     */
    public IFutureXHostCommunicator getHostCommunicator() throws DeviceException;

    /**
     * 设置签名证书索引
     * @param certIndex 索引号
     * @throws DeviceException 设备操作异常
     */
    void setDeviceSignCertIndex(byte certIndex) throws DeviceException;
}
