package com.newland.toms.client.mss.api.model.response;

/**
 * 凭证上送响应
 */

public class VouchUpResponse extends BaseResponse {
}
