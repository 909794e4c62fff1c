package com.newland.toms.client.mss.api.model.response;

/**
 * 法人认证信息提交后的响应
 */

public class AuthResponse extends BaseResponse {
}
