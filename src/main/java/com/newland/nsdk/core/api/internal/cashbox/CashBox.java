package com.newland.nsdk.core.api.internal.cashbox;

import com.newland.nsdk.core.api.common.Module;
import com.newland.nsdk.core.api.common.exception.NSDKException;

/**
 * 带控制功能的钱箱抽象接口.
 */
public interface CashBox extends Module {
    /**
     * 打开无钥匙钱箱.
     *
     * @throws NSDKException 打开异常时抛出
     */
    void open() throws NSDKException;

    /**
     * 打开有钥匙或带一个控制口的钱箱.
     *
     * @param value 控制口编号.
     * @throws NSDKException 打开异常时抛出
     */
    void open(final int value) throws NSDKException;

    /**
     * 打开钱箱并在指定延时时间后关闭.
     *
     * @param value  控制口编号.
     * @param millis 打开钱箱后,保持打开状态的延时时间.
     * @throws NSDKException 打开异常时抛出
     */
    void open(final int value, final long millis) throws NSDKException;
}
