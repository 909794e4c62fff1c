package com.newland.rkl;

/**
 * RKL流程状态变更监听器
 *
 */
public interface RKLListener {
    /**
     * RKL流程状态变更回调
     * @param status RKL流程状态
     * @param responseCode 响应码
     * @param message 状态描述信息，正常时为成功描述信息，异常时为异常信息，可以转换为RKLException，key:value
     * 对形式的json字符串
     */
    void onStatusChanged(RKLStatus status, int responseCode, String message);
}
