package com.newland.toms.client.api;

import android.os.ParcelFileDescriptor;

/**
 * 参数包监听
 *
 */
@Deprecated
public interface IAppParameterListener {

    /**
     * 获取app参数文件成功
     *
     * @param parameterFileDescriptor 文件描述符
     */
    void onGetParameterFileSuccess(ParcelFileDescriptor parameterFileDescriptor);

    /**
     * 获取app参数文件失败
     *
     * @param errorCode 错误码
     * @param errorMsg  错误信息
     */
    void onError(int errorCode, String errorMsg);

    /**
     * 参数已更新
     */
    void onUpdate();
}
