package com.newland.nsdk.core.api.internal.card.contact;

import com.newland.nsdk.core.api.common.card.Card;
import com.newland.nsdk.core.api.common.exception.NSDKException;

/**
 * IC卡接口.
 */
public interface ContactCard extends Card {
    /**
     * 打开IC卡电源
     *
     * @return 打开IC卡电源后复位接收到的数据.
     * @throws NSDKException 打开电源异常时抛出
     */
    byte[] powerUp() throws NSDKException;

    /**
     * 关闭IC卡电源
     *
     * @throws NSDKException 关闭电源异常时抛出
     */
    void powerDown() throws NSDKException;
}
