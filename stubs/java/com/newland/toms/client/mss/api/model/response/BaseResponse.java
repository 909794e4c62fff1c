package com.newland.toms.client.mss.api.model.response;

/**
 * Stand-in for the MSS client library's response base: every MSS answer carries retCode ("SUCC"
 * on success) and retMsg.
 */
public class BaseResponse {
    private String retCode;
    private String retMsg;

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }
}
