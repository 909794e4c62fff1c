package com.newland.toms.client.mss.api.inter;

public interface IMSSListener {

    /**
     * 成功回调
     *
     * @param message message
     */
    void onSuccess(String message);

    /**
     * 失败回调
     *
     * @param code    错误码
     * @param message 错误信息
     */
    void onFailed(int code,String message);
}
