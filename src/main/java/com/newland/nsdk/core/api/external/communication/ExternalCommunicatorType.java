package com.newland.nsdk.core.api.external.communication;

/**
 * 通讯 类型
 */
public enum ExternalCommunicatorType {
    /**
     * 3-Wire Full-Duplex UART
     */
    UART3PORT,
    /**
     * USB通信
     */
    USB,
    /**
     * 普通的蓝牙类型
     */
    BLUETOOTH_CLASSIC,
    /**
     * 低功耗蓝牙类型
     */
    BLUETOOTH_LOW_ENERGY
}
