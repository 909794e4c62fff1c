/*
 * Callback reporting the integer result of adding a notification listener.
 */
package com.newland.toms.client.api;

public interface IAddUpdateAppNotificationListener {
    /**
     * 添加监听结果
     * @param result
     */
    void onResult(int result);
}
