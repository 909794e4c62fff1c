package com.newland.nsdk.core.api.external.communication;

import com.newland.nsdk.core.api.common.exception.NSDKException;

/**
 * 具体底层驱动通讯类的接口
 * @see NSDKException
 */
public interface NSDKCommunicator extends ExternalCommunicator{
    /**
     * 开启连接
     * @param timeout 超时时间
     * @throws NSDKException
     */
    void open(int timeout) throws NSDKException;

    /**
     * 关闭连接
     * @param timeout 超时时间
     * @throws NSDKException
     */
    void close(int timeout) throws NSDKException;

    /**
     *
     * @return 是否连接成功
     */
    boolean isConnected();

}
