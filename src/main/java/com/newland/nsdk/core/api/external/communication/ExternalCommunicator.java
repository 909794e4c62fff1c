package com.newland.nsdk.core.api.external.communication;

import com.newland.nsdk.core.api.common.exception.NSDKException;

/**
 * 客户程序直接设置通讯类型,不用再统一传入具体的通讯类型,统一由该类封装
 * @see ExternalCommunicatorState
 */
public interface ExternalCommunicator {
    /**
     * 设置超时时间
     * @param rxTimeOut 接收超时时间
     * @param txTimeOut 发送超时时间
     */
    void setCommunicationTimeout(int rxTimeOut, int txTimeOut);

    /**
     * 数据发送
     * @param sendBuffer 要发送的数据
     * @param timeout 发送超时时间
     * @throws NSDKException
     */
    void send(byte[] sendBuffer, int timeout) throws NSDKException;

    /**
     * 数据接收
     * @param timeout
     * @return 接收数据
     * @throws NSDKException
     */
    byte[] receive(int timeout) throws NSDKException;
}
