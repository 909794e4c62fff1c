package com.newland.toms.client.mss.api.model.response;

/**
 * 结算信息提交后的响应
 */

public class SettleResponse extends BaseResponse {
}
