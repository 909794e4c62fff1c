/*
 * Error payload for server request failures, tagged with the SERVER error type.
 */
package com.newland.rkl.exception;

/**
 * 服务器请求异常
 */
public class ServerError extends RKLError {
    public ServerError(int detailErrorCode, String message) {
        super(detailErrorCode, message);
        this.errorType = "SERVER";
    }
}
