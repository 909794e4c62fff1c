package com.newland.toms.client.api;

import android.os.ParcelFileDescriptor;

/**
 * Exactly one outcome applies: success with a file descriptor, or onError with a code and message.
 */
public interface IAppParameterFileListener {
    /**
     * 获取app参数文件成功
     *
     */

    void onGetParameterFileSuccess(ParcelFileDescriptor parameterFileDescriptor);
    /**
     * 获取app参数文件失败
     *
     * @param errorCode 错误码
     * @param errorMsg  错误信息
     */
    void onError(int errorCode, String errorMsg);
}
