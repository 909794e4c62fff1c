package com.newland.rkl;

/**
 * 密钥分发流程状态
 *
 */
public enum RKLStatus {
    /**
     * RKL流程开始处理
     */
    STARTED,

    /**
     * 与密钥协商服务器连通
     */
    CONNECTED,

    /**
     * 密钥下载进行中
     */
    LOADING_IN_PROGRESS,

    /**
     * RKL流程结束
     */
    ENDED
}
