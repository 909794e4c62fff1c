package com.newland.nsdk.core.api.internal.card.contactless;

import com.newland.nsdk.core.api.common.exception.NSDKException;

/**
 * CPU卡接口.
 */
public interface CPUContactlessCard extends ContactlessCard {
    /**
     * 在选定的CPU卡中执行APDU指令.
     *
     * @param apdu 输入APDU指令.
     * @return 卡片返回指令数据.
     * @throws NSDKException 执行异常时抛出
     */
    byte[] performAPDU(final byte[] apdu) throws NSDKException;
}
