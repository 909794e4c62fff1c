/*
 * Plain payload holding an error code, a message and an error type, in the shape the exception
 * classes serialize in their toJson methods.
 */
package com.newland.rkl.exception;

/**
 * 基础异常错误
 */
public class RKLError {
    /**
     * 异常错误码
     */
    protected int detailErrorCode;
    /**
     * 异常消息
     */
    protected String message;
    /**
     * 异常类型
     */
    protected String errorType;

    public RKLError(int detailErrorCode, String message) {
        this.detailErrorCode = detailErrorCode;
        this.message = message;
        // Subclasses overwrite this after calling super, so their own tag wins.
        this.errorType = "RKL";
    }

    public int getDetailErrorCode() {
        return detailErrorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setDetailErrorCode(int detailErrorCode) {
        this.detailErrorCode = detailErrorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
