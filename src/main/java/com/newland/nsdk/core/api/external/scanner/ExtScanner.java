package com.newland.nsdk.core.api.external.scanner;

import com.newland.nsdk.core.api.common.Module;
import com.newland.nsdk.core.api.common.exception.NSDKException;

/**
 * 外置扫码器接口
 */
public interface ExtScanner extends Module {
    /**
     * 启动扫码
     * @param timeout 超时时间
     * @param listener 监听器内部对象
     * @throws NSDKException 打开失败异常
     */
    void startScan(final int timeout, final ExtScannerListener listener) throws NSDKException;

    /**
     * 停止扫码
     * @throws NSDKException 异常
     */
    void stopScan() throws NSDKException;
}
