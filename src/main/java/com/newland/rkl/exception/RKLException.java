/*
 * Base checked exception of the module. It defines the numeric error codes and keeps its own code
 * and message fields next to Throwable's. It turns those fields into JSON through an RKLError
 * payload. Constructors that take no code leave code at its default. Subclasses change the payload
 * by overriding toJson or by hiding the static toJson.
 */
package com.newland.rkl.exception;

import com.newland.rkl.utils.GsonUtils;

/**
 * 基础Exception
 */
public class RKLException extends Exception {

    /**
     * Common Code
     */
    public static final int CONFIG_PATH_EMPTY = 101;

    public static final int CONFIG_READ_ERROR = 102;

    public static final int CONFIG_NULL = 103;

    public static final int UNSUPPORTED_PROTOCOL = 104;

    public static final int RKL_API_NULL = 2;

    public static final int UNSUPPORTED_RKL_API = 3;

    public static final int SSL_CONFIG_NULL = 4;

    public static final int UNSUPPORTED_KEY_TYPE = 5;

    public static final int HASH_ALGORITHM_ERROR = 6;

    public static final int SIGN_DATA_VERIFY_ERROR = 7;

    public static final int E_CERT_EMPTY = 205;

    public static final int S_CERT_EMPTY = 206;

    public static final int BUSY = 1;

    /**
     * RKL 服务器请求错误
     */
    /**
     * 网络连接不成功
     */
    public static final int COMM_FAILED = 202;

    public static final int HANDSHAKE_ERROR = 201;
    /**
     * 发送网络数据失败
     */
    public static final int COMM_SEND_ERROR = 203;

    /**
     * 接收网络数据失败
     */
    public static final int COMM_RECEIVE_ERROR = 204;

    /**
     * 设备安全策略异常
     */
    public static final int SESSION_KEY_TYPE_ERROR = 301;

    public static final int SESSION_KEY_KCV_ERROR = 302;

    /**
     * 异常错误码
     */
    protected int code = 6;
    /**
     * 异常消息
     */
    protected String message;

    public RKLException() {
    }

    public int getCode() {
        return code;
    }

    public String toJson() {
        return GsonUtils.toString(new RKLError(code, message));
    }

    /**
     * Builds the same JSON without an exception instance, for reporting a code and message
     * directly.
     */
    public static String toJson(int code, String message) {
        return GsonUtils.toString(new RKLError(code, message));
    }

    public RKLException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
        this.message = message;
    }

    public RKLException(String message, Throwable cause) {
        super(message, cause);
        this.message = message;
    }

    public RKLException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }

    public RKLException(String message) {
        super(message);
        this.message = message;
    }

    /**
     * Only the cause is stored and this class's message field stays null, so toJson reports a null
     * message. Throwable's getMessage still describes the cause.
     */
    public RKLException(Throwable cause) {
        super(cause);
    }

}
