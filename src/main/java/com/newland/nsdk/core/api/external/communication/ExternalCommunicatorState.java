package com.newland.nsdk.core.api.external.communication;

/**
 * 各种 通讯 状态
 */
public enum ExternalCommunicatorState {
    /**
     * 断开
     */
    DISCONNECTED,
    /**
     * 连接中
     */
    CONNECTTING,
    /**
     * 连接 成功
     */
    CONNECTED,
    /**
     * 断开中
     */
    DISCONNECTTING
}
