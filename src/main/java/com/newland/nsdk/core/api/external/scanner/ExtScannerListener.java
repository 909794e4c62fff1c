package com.newland.nsdk.core.api.external.scanner;

/**
 * 外置扫码器监听器
 */
public interface ExtScannerListener {

    /**
     * 扫码成功
     * @param trackData 扫码内容
     */
    void onSuccess(final String trackData);

    /**
     * 扫码超时
     */
    void onTimeout();

    /**
     * 扫码错误回调
     * @param errorCode 错误码
     * @param detailMessage message
     */
    void onError(final int errorCode, final String detailMessage);
}
