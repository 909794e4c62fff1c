package com.newland.toms.client.api;

/**
 * AuthManager passes the token on to auth and forwards errors to its listener unchanged.
 */
public interface IGetTokenListener {

    /**
     * 获取token成功
     *
     * @param token token
     */
    void onSuccess(String token);

    /**
     * 获取token失败
     *
     * @param errorCode 错误码
     * @param errorMsg  错误信息
     */
    void onError(int errorCode, String errorMsg);
}
